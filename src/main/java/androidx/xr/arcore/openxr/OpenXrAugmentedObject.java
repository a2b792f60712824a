package androidx.xr.arcore.openxr;

import unnamed.TrackedObject;

/**
 * Declares no members; subclasses supply everything TrackedObject requires.
 */
public abstract class OpenXrAugmentedObject implements TrackedObject {
}
