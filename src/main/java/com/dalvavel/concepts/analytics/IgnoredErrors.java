/*
 * Holds the list of checks that BugsnagXKt.ignoreError runs against a Bugsnag event; each check
 * looks only at the event's original throwable. Five checks test its class, including subclasses,
 * against a network or cancellation exception type, and one matches an IOException by its message.
 * The list is built once during static initialization and shared through the INSTANCE singleton's
 * getList().
 */
package com.dalvavel.concepts.analytics;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

import com.bugsnag.android.Event;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Predicates over Event; BugsnagXKt.ignoreError returns true when any predicate in the list
 * matches.
 */
public final class IgnoredErrors {

  public static final IgnoredErrors INSTANCE =
      new IgnoredErrors();

  // Each dispatcher delegates to one of the checks below.
  private static final List<Function1<Event, Boolean>> list =
      CollectionsKt.listOf(new Function1[]{
          (Function1<Event, Boolean>) IgnoredErrors::isSocketTimeout,
          (Function1<Event, Boolean>) IgnoredErrors::isSocketException,
          (Function1<Event, Boolean>) IgnoredErrors::isUnknownHostException,
          (Function1<Event, Boolean>) IgnoredErrors::isConnectException,
          (Function1<Event, Boolean>) IgnoredErrors::isCancellationError,
          (Function1<Event, Boolean>) IgnoredErrors::isNetworkError});

  public static final int $stable;

  static {
    $stable = 8;
  }

  private IgnoredErrors() {
  }

  /**
   * These public wrappers let the list hold method references; each calls one private check.
   */
  public static boolean isCancellationError(Event event) {
    return list$lambda$4(event);
  }

  public static boolean isConnectException(Event event) {
    return list$lambda$3(event);
  }

  public static boolean isNetworkError(Event event) {
    return list$lambda$5(event);
  }

  public static boolean isSocketTimeout(Event event) {
    return list$lambda$0(event);
  }

  public static boolean isSocketException(Event event) {
    return list$lambda$1(event);
  }

  public static boolean isUnknownHostException(Event event) {
    return list$lambda$2(event);
  }

  private static final boolean list$lambda$0(Event it) {
    it.getClass();
    // instanceof is false for a null original error, so an event without one matches none of the
    // type checks.
    return it.getOriginalError() instanceof SocketTimeoutException;
  }

  private static final boolean list$lambda$1(Event it) {
    it.getClass();
    return it.getOriginalError() instanceof SocketException;
  }

  private static final boolean list$lambda$2(Event it) {
    it.getClass();
    return it.getOriginalError() instanceof UnknownHostException;
  }

  private static final boolean list$lambda$3(Event it) {
    it.getClass();
    return it.getOriginalError() instanceof ConnectException;
  }

  private static final boolean list$lambda$4(Event it) {
    it.getClass();
    return it.getOriginalError() instanceof CancellationException;
  }

  private static final boolean list$lambda$5(Event it) {
    it.getClass();
    final Throwable exception = it.getOriginalError();
    if (exception instanceof IOException) {
      // Matches only the exact message "NetworkError"; a null or differently worded message gives
      // false, because areEqual handles null.
      if (Intrinsics.areEqual(((IOException) exception).getMessage(), "NetworkError")) return true;
    }
    return false;
  }

  public final List<Function1<Event, Boolean>> getList() {
    return list;
  }
}
