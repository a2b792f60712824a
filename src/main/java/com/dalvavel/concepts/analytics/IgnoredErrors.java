package com.dalvavel.concepts.analytics;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

import unnamed.ErrorReport;
import unnamed.ListFactory;
import unnamed.ObjectUtils;
import unnamed.ReferenceDispatcher;

/**
 * Predicates over ErrorReport; BugsnagXKt.ignoreError returns true when any predicate in the list
 * matches.
 */
public final class IgnoredErrors {

  public static final IgnoredErrors INSTANCE =
      new IgnoredErrors();

  // Each dispatcher delegates to one of the checks below.
  private static final List<Function1<ErrorReport, Boolean>> list =
      ListFactory.listOf(new Function1[]{
          new ReferenceDispatcher(12),
          new ReferenceDispatcher(13),
          new ReferenceDispatcher(14),
          new ReferenceDispatcher(15),
          new ReferenceDispatcher(16),
          new ReferenceDispatcher(17)});

  public static final int $stable;

  static {
    $stable = 8;
  }

  private IgnoredErrors() {
  }

  /**
   * Each public check calls the same private predicate its dispatcher in the list uses, so the two
   * cannot drift apart.
   */
  public static boolean isCancellationError(ErrorReport $this$isCancellationError) {
    return list$lambda$4($this$isCancellationError);
  }

  public static boolean isConnectException(ErrorReport $this$isConnectException) {
    return list$lambda$3($this$isConnectException);
  }

  public static boolean isNetworkError(ErrorReport $this$isNetworkError) {
    return list$lambda$5($this$isNetworkError);
  }

  public static boolean isSocketTimeout(ErrorReport $this$isSocketTimeout) {
    return list$lambda$0($this$isSocketTimeout);
  }

  public static boolean isSocketException(ErrorReport $this$isSocketException) {
    return list$lambda$1($this$isSocketException);
  }

  public static boolean isUnknownHostException(ErrorReport $this$isUnknownHostException) {
    return list$lambda$2($this$isUnknownHostException);
  }

  /**
   * Every check tests the exception's type with instanceof, so subclasses match too.
   * ConnectException extends SocketException, which means the SocketException check also covers
   * it.
   */
  private static final boolean list$lambda$0(ErrorReport it) {
    it.getClass();
    return it.event.exception instanceof SocketTimeoutException;
  }

  private static final boolean list$lambda$1(ErrorReport it) {
    it.getClass();
    return it.event.exception instanceof SocketException;
  }

  private static final boolean list$lambda$2(ErrorReport it) {
    it.getClass();
    return it.event.exception instanceof UnknownHostException;
  }

  private static final boolean list$lambda$3(ErrorReport it) {
    it.getClass();
    return it.event.exception instanceof ConnectException;
  }

  private static final boolean list$lambda$4(ErrorReport it) {
    it.getClass();
    return it.event.exception instanceof CancellationException;
  }

  /**
   * Matches only an IOException whose message is exactly "NetworkError". Any other message, or a
   * null message, does not match.
   */
  private static final boolean list$lambda$5(ErrorReport it) {
    it.getClass();
    final Throwable exception = it.event.exception;
    if (exception instanceof IOException) {
      if (ObjectUtils.equal(((IOException) exception).getMessage(), "NetworkError")) return true;
    }
    return false;
  }

  public final List<Function1<ErrorReport, Boolean>> getList() {
    return list;
  }
}
