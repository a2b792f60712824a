/*
 * Timber tree that forwards log output to Bugsnag only when enabled: INFO and WARN messages become
 * breadcrumbs, ERROR throwables are reported, and everything else is dropped.
 */
package com.dalvavel.concepts.analytics;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.bugsnag.android.Client;
import kotlin.text.Charsets;
import timber.log.Timber;
import com.bugsnag.android.Bugsnag;

@SuppressLint({"HardwareIds"})
public final class BugsnagTimberPlant extends Timber.Tree {
    public static final int $stable = 8;

    public BugsnagTimberPlant(String hash, String androidId) {
        hash.getClass();
        androidId.getClass();
        // The flag is fixed at construction: androidId is Base64-decoded with default flags and
        // read as UTF-8, and reporting is enabled only if that text equals hash exactly.
        byte[] did = Base64.decode(androidId.getBytes(Charsets.UTF_8), 0);
        did.getClass();
        String savedHash = new String(did, Charsets.UTF_8);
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
        if (priority == 4 || priority == 5) {
            Client client = Bugsnag.getClient();
            client.leaveBreadcrumb(message);
        } else if (priority == 6) {
            // An ERROR logged without a throwable sends nothing.
            if (t != null) {
                Bugsnag.getClient().notify(t, null, null);
            }
        }
    }
}
