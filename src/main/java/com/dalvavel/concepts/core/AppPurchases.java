/*
 * Holds the current entitlement flags and purchased package names, and answers feature and package
 * queries from them. A subscriber has every feature and package. Otherwise features depend on the
 * essentials flag, with PDF also unlocked by the pdf flag, and packages depend on the recorded
 * set. update replaces the flags, adds packages and notifies the callback only when something
 * changed.
 */
package com.dalvavel.concepts.core;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class AppPurchases implements Purchases {
    private boolean essentials;
    public final boolean getEssentials() {
        return essentials;
    }

    private boolean pdf;
    public final boolean getPdf() {
        return pdf;
    }

    private boolean subscriber;
    public final boolean getSubscriber() {
        return subscriber;
    }

    /**
     * Only grows: update adds names and nothing removes them, while LinkedHashSet ignores
     * duplicates and keeps insertion order.
     */
    private final Set<String> purchasedPackages = new LinkedHashSet<String>();

    @Override
    public boolean hasFeature(@NonNull PurchaseFeature feature) {
        // Non-subscribers never get DeepSearch, MakeYourOwnObjects or Sharing, and an unlisted
        // feature raises through IllegalStateThrower. With essentials false and pdf true, only PDF
        // is granted.
        if (!subscriber) {
            if (!switch (feature) {
                case Adjustments -> essentials;
                case CustomBrushes -> essentials;
                case DeepSearch -> false;
                case Export -> essentials;
                case LiveRecognition -> essentials;
                case MakeYourOwnObjects -> false;
                case PDF -> essentials || pdf;
                case ShapeGuides -> essentials;
                case UnlimitedLayers -> essentials;
                case PerspectiveGrids -> essentials;
                case Sharing -> false;
                case ShapeRecognition -> essentials;
                case GridCustomization -> essentials;
                default -> {
                    Intrinsics.throwIllegalState();
                    yield false;
                }
            }) {
                return false;
            }
        }
        return true;
    }

    @Override
    public PurchaseStatus purchaseStatus(@NonNull String packageName) {
        if (subscriber) {
            return PurchaseStatus.Subscribed;
        }
        // Essentials owners get the shapes pack even when it was never recorded in the package
        // set.
        if (essentials && packageName.equals(SHAPES_PACK)) {
            return PurchaseStatus.Purchased;
        }
        if (purchasedPackages.contains(packageName)) {
            return PurchaseStatus.Purchased;
        }
        return PurchaseStatus.Unpurchased;
    }

    private Function0<Unit> callback;

    @Override
    public void setCallback(@NonNull Function0<Unit> callback) {
        this.callback = callback;
    }

    @Deprecated
    public static final String SHAPES_PACK = "com.dalvavel.Concepts.market.shapes";

    /**
     * changed compares against the old flags before they are overwritten. added is true only when
     * a new name enters the set, so repeating an identical update fires nothing. The callback is
     * copied to a local and may be null if none was set.
     */
    public final void update(boolean essentials, boolean pdf, boolean subscriber, @NonNull Collection<String> packages) {
        final var changed = (essentials != this.essentials ||
                pdf != this.pdf ||
                subscriber != this.subscriber);

        this.essentials = essentials;
        this.pdf = pdf;
        this.subscriber = subscriber;
        final var added = purchasedPackages.addAll(packages);

        if (changed || added) {
            final var executableCallback = this.callback;
            if (executableCallback != null)
                executableCallback.invoke();
        }
    }
}
