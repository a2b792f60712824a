/*
 * Provides the main activity's UI pieces from its Context: an immersive-mode behavior picked per
 * device, a BlankingView with a fixed view id, a HeaderBar, and the drawing-name flow taken from
 * that header bar. provideImmersiveness and provideHeaderBar cast the Context to an activity type,
 * so they throw ClassCastException if given a non-activity Context.
 */
package com.dalvavel.concepts.di;

import android.app.Activity;
import android.content.Context;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.common.utility.ImmersiveBehavior;
import com.dalvavel.concepts.features.xr.XRFeature;
import com.dalvavel.concepts.gallery.effects.BlurBackground;
import com.dalvavel.concepts.utility.DevicesKt;
import com.dalvavel.concepts.utility.ImmersiveBehaviorDynamic;
import com.dalvavel.concepts.utility.ImmersiveBehaviorTabS3;
import com.dalvavel.concepts.view.BlankingView;
import com.dalvavel.concepts.view.HeaderBar;

import androidx.appcompat.app.AppCompatActivity;
import kotlinx.coroutines.flow.StateFlow;

public final class MainActivityUIModule {
    public static final int $stable = 0;
    public static final MainActivityUIModule INSTANCE = new MainActivityUIModule();

    public final ImmersiveBehavior provideImmersiveness(Context context, XRFeature xrFeature) {
        // The device check selects the tablet-specific behavior; otherwise the dynamic behavior
        // also receives the XR feature's spatial-active state.
        return DevicesKt.isSamsungTabS3() ? new ImmersiveBehaviorTabS3((AppCompatActivity)context) : new ImmersiveBehaviorDynamic((AppCompatActivity)context, xrFeature.getSpatialActive());
    }

    public final BlankingView provideBlankingView(Context context, BlurBackground blurBackground) {
        BlankingView view = new BlankingView(context, blurBackground);
        // The fixed id lets the view be found by id once it is added to a view hierarchy.
        view.setId(R.id.blankingView);
        return view;
    }

    // The fourth argument is HeaderBar's default, true
    public final HeaderBar provideHeaderBar(Context context, XRFeature xrFeature) {
        return new HeaderBar((Activity)context, xrFeature, true, true);
    }

    public final StateFlow provideDrawingName(HeaderBar headerBar) {
        // The flow comes from the HeaderBar passed in, so the drawing name follows that same
        // header bar instance.
        return headerBar.getDrawingNameFlow();
    }

    private MainActivityUIModule() {
    }
}
