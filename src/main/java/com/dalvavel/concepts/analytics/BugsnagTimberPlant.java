package com.dalvavel.concepts.analytics;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.bugsnag.android.Breadcrumb;

import unnamed.BugsnagClient;
import unnamed.CharsetHolder;
import unnamed.TimberTree;
import unnamed.z17;

@SuppressLint({"HardwareIds"})
public final class BugsnagTimberPlant extends TimberTree {
    public static final int $stable = 8;

    // The Base64 text is decoded to bytes and then read as a string in the same charset. Reporting
    // is enabled only when that string equals hash exactly. Invalid Base64 makes Base64.decode
    // throw, so construction fails.
    public BugsnagTimberPlant(String hash, String androidId) {
        hash.getClass();
        androidId.getClass();
        byte[] did = Base64.decode(androidId.getBytes(CharsetHolder.charset), 0);
        did.getClass();
        String savedHash = new String(did, CharsetHolder.charset);
        this.enabled = savedHash.equals(hash);
    }

    // Reporting is only active when the decoded value matches the given hash.
    private final boolean enabled;

    @Override
    public void log(int priority,
            String tag,
            String message,
            Throwable t) {
        message.getClass();
        if (!this.enabled) {
            return;
        }
        // Uses the android.util.Log levels: INFO (4) and WARN (5) become breadcrumbs, and only
        // ERROR (6) is sent as a report. Other levels are dropped.
        if (priority == 4 || priority == 5) {
            BugsnagClient client = z17.j();
            client.breadcrumbs.add(new Breadcrumb(message, client.logger));
        } else if (priority == 6) {
            // An ERROR line with no throwable sends nothing.
            if (t != null) {
                z17.j().notify(t, null, null);
            }
        }
    }
}
