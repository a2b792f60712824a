package com.dalvavel.concepts.analytics;

import java.util.List;

import kotlin.jvm.functions.Function1;

import com.bugsnag.android.Event;

public final class BugsnagXKt {
  /**
   * Returns true as soon as any predicate from IgnoredErrors matches, and false if none do. (The
   * decompiled form first read a flag of Bugsnag's package-private event internals; Bugsnag drops
   * such discarded classes itself on delivery.)
   */
  public static final boolean ignoreError(Event event) {
    List<Function1<Event, Boolean>> list = IgnoredErrors.INSTANCE.getList();
    if (list != null && list.isEmpty()) return false;
    for (final Function1<Event, Boolean> it : list)
      if (it.invoke(event).booleanValue()) return true;
    return false;
  }
}
