/*
 * Declares an element with readable state, accept, retry, close and report actions, and listeners
 * for state changes.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.Report;

public interface SubscribeElement {

    public interface Listener {
        void onStateChanged();
    }

    void accept();

    void addListener(Listener listener);

    void close();

    void removeListener(Listener listener);

    void report(Report report);

    void retry();

    SubscribeElementState state();
}
