/*
 * Adds hide_footer=true and hide_header=true query parameters to a URL string, keeping any query
 * that is already there.
 */
package com.dalvavel.concepts.dialog;

import android.net.Uri;

public final class InAppBrowserOverlayKt {
  static final String appendHideHeaderAndFooter(String url) {
    Uri parsed = Uri.parse(url);
    // appendQueryParameter adds rather than replaces, so ?hide_footer=false becomes
    // ?hide_footer=false&hide_footer=true&hide_header=true.
    return parsed.buildUpon().appendQueryParameter("hide_footer", "true").appendQueryParameter("hide_header", "true").build().toString();
  }
}
