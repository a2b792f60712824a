/*
 * Wraps one of two static calls on a DriveFolderBrowserDialogFragment as a no-argument Kotlin
 * function. The switch id given at construction picks the call, and invoke returns that call's
 * result.
 */
package unnamed;

import com.dalvavel.concepts.drive.DriveFolderBrowserDialogFragment;

import kotlin.jvm.functions.Function0;

public final class DriveFolderCallback implements Function0
{
    public final int switchId;
    public final DriveFolderBrowserDialogFragment fragment;
    
    public DriveFolderCallback(final DriveFolderBrowserDialogFragment fragment, final int switchId) {
        this.switchId = switchId;
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        // Id 0 runs notifyDriveFolderChosen; every other id, not just 1, falls to the default
        // branch and runs requireParentViewModelOwner.
        switch (this.switchId) {
            default: {
                return DriveFolderBrowserDialogFragment.requireParentViewModelOwner(this.fragment);
            }
            case 0: {
                return DriveFolderBrowserDialogFragment.notifyDriveFolderChosen(this.fragment);
            }
        }
    }
}
