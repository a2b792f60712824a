/*
 * Turns an Android Display's rotation and physical mode into two observable values, rotation and
 * orientation, held in VarProperty objects. The constructor seeds them with None and Landscape,
 * then calls update() at once so they match the display. Nothing here listens for display changes,
 * so a caller must call update() again after a rotation.
 */
package com.dalvavel.concepts.core;

import android.view.Surface;

import timber.log.Timber;

public final class AppDisplayWindow implements Window {
    private final android.view.Display display;
    private final VarProperty<Orientation> orientation;
    private final VarProperty<RotationTurn> rotation;

    @Override
    public VarProperty<Orientation> orientation() {
        return this.orientation;
    }

    @Override
    public VarProperty<RotationTurn> rotation() {
        return this.rotation;
    }

    public AppDisplayWindow(final android.view.Display display) {
        super();
        this.display = display;
        this.orientation = new VarProperty<Orientation>(Orientation.Landscape);
        this.rotation = new VarProperty<RotationTurn>(RotationTurn.None);
        this.update();
    }

    public final void update() {
        Timber.d("update " + this.display.getRotation());
        final VarProperty<RotationTurn> rotation = this.rotation;
        final int displayRotation = this.display.getRotation();
        // getRotation() returns 0 to 3 for 0, 90, 180 and 270 degrees. Value 1 maps to
        // QuarterCounterClockwise and value 3 to QuarterClockwise; any other value falls back to
        // None.
        switch (displayRotation) {
            case Surface.ROTATION_0: {
                rotation.update(RotationTurn.None);
                break;
            }
            case Surface.ROTATION_90: {
                rotation.update(RotationTurn.QuarterCounterClockwise);
                break;
            }
            case Surface.ROTATION_180: {
                rotation.update(RotationTurn.Half);
                break;
            }
            case Surface.ROTATION_270: {
                rotation.update(RotationTurn.QuarterClockwise);
                break;
            }
            default: {
                rotation.update(RotationTurn.None);
                break;
            }
        }
        final android.view.Display.Mode mode = this.display.getMode();
        final int physicalWidth = mode.getPhysicalWidth();
        final int physicalHeight = mode.getPhysicalHeight();
        // Worked example: a 1600x2560 mode is naturally portrait. At rotation 1 sideways is true,
        // so portrait = true != true = false, which gives Landscape. At rotation 0 the same mode
        // gives Portrait.
        final boolean naturalPortrait = physicalWidth < physicalHeight;
        final boolean sideways = this.display.getRotation() == Surface.ROTATION_90 || this.display.getRotation() == Surface.ROTATION_270;
        final boolean portrait = naturalPortrait != sideways;
        final VarProperty<Orientation> orientation = this.orientation;
        final Orientation value = portrait ? Orientation.Portrait : Orientation.Landscape;
        orientation.update(value);
    }
}
