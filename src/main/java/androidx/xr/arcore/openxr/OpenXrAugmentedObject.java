/*
 * Abstract base for trackable objects; declares nothing beyond the Trackable interface.
 */
package androidx.xr.arcore.openxr;

import androidx.xr.arcore.runtime.Trackable;

public abstract class OpenXrAugmentedObject implements Trackable {
}
