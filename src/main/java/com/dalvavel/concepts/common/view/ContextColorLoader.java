/*
 * Maps each ColorName to a color resource and returns its value through Context.getColor, so
 * callers choose colors by role. Several names share one resource. DarkModeUnselected,
 * DarkModeTabUnselected and LightModeUnselected all resolve to dark_gray. BuyOneOffLight reuses
 * the light secondary background, and BuyOneOffDark reuses the dark overlay background.
 */
package com.dalvavel.concepts.common.view;

import android.content.Context;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.view.extensions.ColorLoader;
import com.dalvavel.concepts.view.extensions.ColorName;

import kotlin.jvm.internal.Intrinsics;

public final class ContextColorLoader implements ColorLoader {
    /**
     * Held for the loader's lifetime, since every lookup reads its resources.
     */
    private final Context context;

    public ContextColorLoader(Context context) {
        this.context = context;
    }

    @Override
    public int loadColor(ColorName name) {
        Context context = this.context;
        int colorRes;
        // Each enum constant needs its own case. A constant without one falls to the default
        // branch and gets no color resource.
        switch(name) {
            case OverlayBackgroundLight:
                colorRes = R.color.overlayBackgroundLight;
                break;
            case OverlayBackgroundDark:
                colorRes = R.color.overlayBackgroundDark;
                break;
            case SecondardBackgroundDark:
                colorRes = R.color.darkUISecondaryBackground;
                break;
            case SecondardBackgroundLight:
                colorRes = R.color.lightUISecondaryBackground;
                break;
            case DarkModeSelected:
                colorRes = R.color.white;
                break;
            case DarkModeUnselected:
                colorRes = R.color.dark_gray;
                break;
            case DarkModeDisabled:
                colorRes = R.color.darkish_gray;
                break;
            case DarkModeTabUnselected:
                colorRes = R.color.dark_gray;
                break;
            case LightModeSelected:
                colorRes = R.color.black;
                break;
            case LightModeUnselected:
                colorRes = R.color.dark_gray;
                break;
            case LightModeDisabled:
                colorRes = R.color.light_disabled;
                break;
            case LightModeTabUnselected:
                colorRes = R.color.light_tab_unselected;
                break;
            case DarkModePlaceholder:
                colorRes = R.color.dark_placeholder_full;
                break;
            case LightModePlaceholder:
                colorRes = R.color.light_placeholder_full;
                break;
            case Buy:
                colorRes = R.color.colored_button;
                break;
            case BuyOneOffLight:
                colorRes = R.color.lightUISecondaryBackground;
                break;
            case BuyOneOffDark:
                colorRes = R.color.overlayBackgroundDark;
                break;
            case Offer:
                colorRes = R.color.notification_highlight;
                break;
            case Warning:
                colorRes = R.color.warning;
                break;
            case Danger:
                colorRes = R.color.danger;
                break;
            case Success:
                colorRes = R.color.success;
                break;
            case InputHighlight:
                colorRes = R.color.link_color;
                break;
            case BorderFocus:
                colorRes = R.color.border_focus;
                break;
            default:
                Intrinsics.throwIllegalState();
                return 0;
        }

        // The color is resolved through this context's resources, so configuration-specific color
        // values apply. An id missing from those resources throws Resources.NotFoundException.
        return context.getColor(colorRes);
    }
}
