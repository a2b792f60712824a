package com.dalvavel.concepts.analytics;

import java.util.List;

import kotlin.jvm.functions.Function1;

import com.bugsnag.android.Event;

public final class BugsnagXKt {
  /**
   * Returns false straight away when the event's config is flagged ignored. Otherwise returns true
   * as soon as any predicate from IgnoredErrors matches, and false if none do.
   */
  public static final boolean ignoreError(Event $this$ignoreError) {
    if ($this$ignoreError.event.config.ignored) return false;
    List<Function1<Event, Boolean>> list = IgnoredErrors.INSTANCE.getList();
    if (list != null && list.isEmpty()) return false;
    for (final Function1<Event, Boolean> it : list)
      if (it.invoke($this$ignoreError).booleanValue()) return true;
    return false;
  }
}
