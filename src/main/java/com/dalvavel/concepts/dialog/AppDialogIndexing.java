/*
 * Builds the list of menu options to show from four flags, keeping the order of
 * AppMenuOption.getEntries(), and converts between options and positions in that filtered list.
 */
package com.dalvavel.concepts.dialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppDialogIndexing {

    public final static int $stable =  8;

    private final List<AppMenuOption> optionsToShow;

    public AppDialogIndexing() {
        // Mask 15 sets all four default bits, so every flag is false and the list starts empty.
        this(false, false, false, false, 15, null);
    }

    public AppDialogIndexing(boolean isWhatsNew, boolean isAnalytics, boolean isAccounts, boolean isDevilMode, int mask, DefaultConstructorMarker marker) {

      this((mask & 1) != 0 ? false : isWhatsNew, (mask & 2) != 0 ? false : isAnalytics, (mask & 4) != 0 ? false : isAccounts, (mask & 8) != 0 ? false : isDevilMode);
    }

    public AppDialogIndexing(boolean isWhatsNew, boolean isAnalytics, boolean isAccounts, boolean isDevilMode) {
        Iterable entries = AppMenuOption.getEntries();
        List<AppMenuOption> destination = new ArrayList<>();

        for (AppMenuOption option : (Iterable<AppMenuOption>) entries) {
          boolean show;
          // Each ordinal is tied to one flag. For example, with isAnalytics and isAccounts true,
          // the list is [entry 0, entry 2], and entry 2 maps to index 1. An added enum entry
          // reaches the default branch and throws.
          switch (option.ordinal()) {
          case 0:
             show = isAnalytics;
             break;
          case 1:
             show = isWhatsNew;
             break;
          case 2:
             show = isAccounts;
             break;
          case 3:
             show = isDevilMode;
             break;
          default:
             Intrinsics.throwIllegalState();
             throw null;
          }

          if (show) {
             destination.add(option);
          }
        }

        this.optionsToShow = destination;
    }

    public final int convertMenuOptionToIndex(AppMenuOption appMenuOption) {
      // Returns -1 for an option whose flag was false, since such an option is not in the list.
      return this.optionsToShow.indexOf(appMenuOption);
    }

    public final AppMenuOption convertPositionToMenuOption(int index) {
      // index must lie in 0 to size-1; otherwise List.get throws IndexOutOfBoundsException.
      return this.optionsToShow.get(index);
    }
}
