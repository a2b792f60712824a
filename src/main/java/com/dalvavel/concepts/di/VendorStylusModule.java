/*
 * A single shared instance builds a VendorStylii from a context and an AppStylusManager on each
 * call.
 */
package com.dalvavel.concepts.di;

import android.app.Activity;
import android.content.Context;

import com.dalvavel.concepts.stylus.AppStylusManager;
import com.dalvavel.concepts.stylus.VendorStylii;

public final class VendorStylusModule {
    public static final VendorStylusModule INSTANCE = new VendorStylusModule();
    
    private VendorStylusModule() {
        super();
    }
    
    public final VendorStylii providesVendorStylus(Context context, AppStylusManager appStylusManager) {
        // The context is cast to Activity, so a non-Activity context makes this throw
        // ClassCastException.
        return new VendorStylii((Activity) context, appStylusManager);
    }
}
