/*
 * Receives notices of account state, property and sign-in refresh changes.
 */
package com.dalvavel.concepts.core.Cloud;

public interface CloudAccountListener {
    void onStateChanged();
    void onPropertiesChanged();
    void onRefreshSignin();
}
