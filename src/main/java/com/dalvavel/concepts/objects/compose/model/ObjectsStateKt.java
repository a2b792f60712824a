/*
 * Turns a screen width into grid column counts and gaps, and a pack's purchase status and price
 * into the buy button's model. toPackPurchaseButton maps the status to a PackPurchaseButton
 * variant. buyButtonState then takes the enabled flag and colours for that variant from
 * getPurchaseEnabled and buttonColors. showAsButton separately decides whether a variant appears
 * as a button at all.
 */
package com.dalvavel.concepts.objects.compose.model;

import com.dalvavel.concepts.compose.Sizes;
import com.dalvavel.concepts.core.PurchaseStatus;
import com.dalvavel.concepts.view.extensions.AppColors;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

public final class ObjectsStateKt {
    /**
     * Counts how many items of imageSize fit across the width after padding on both sides,
     * truncating the quotient. For example, width 400, padding 16 and size 90 give (400 - 32) / 90
     * = 4.08, so 4.
     */
    private static final int calculateMaxColumns_3ABfNKs(int width, float imageSize) {
        Sizes sizes = Sizes.INSTANCE;
        return (int) ((width - (sizes.getContentPadding_D9Ej5fM() * 2.0F)) / imageSize);
    }

    /**
     * Spreads what is left of the width, after both paddings and all the full cells, over the
     * columns - 1 gaps. For example, width 400, padding 16, cell 80 and 4 columns give (368 - 320)
     * / 3 = 16. A negative result means the cells do not fit, and one column divides by zero,
     * giving infinity or NaN.
     */
    public static final float calculateObjectCellGapForColumns(int width, int columns) {
        Sizes sizes = Sizes.INSTANCE;
        return ((width - (sizes.getContentPadding_D9Ej5fM() * 2.0F)) - (columns * sizes.getObjectCell_D9Ej5fM())) / (columns - 1);
    }

    public static final int calculateObjectImageMaxColumns(int width) {
        return calculateMaxColumns_3ABfNKs(width, Sizes.INSTANCE.getObjectImage_D9Ej5fM());
    }

    /**
     * Enabled takes white and the buy colour; disabled takes the subdued colour and null for the
     * second colour.
     */
    public static final ButtonColors buttonColors(boolean enabled, AppColors appColors) {
        if (enabled) {
            return new ButtonColors(appColors.getWhite(), appColors.getBuy());
        }
        if (!enabled) {
            return new ButtonColors(appColors.getSubdued(), null);
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Only a ToPurchase with a price that is neither null nor blank (empty or whitespace) counts
     * as enabled; every other variant is disabled.
     */
    public static final boolean getPurchaseEnabled(PackPurchaseButton packPurchaseButton) {
        if (!(packPurchaseButton instanceof PackPurchaseButton.ToPurchase)) {
            return false;
        }
        String price = ((PackPurchaseButton.ToPurchase) packPurchaseButton).getPrice();
        return (price == null || StringsKt.isBlank(price)) ? false : true;
    }

    /**
     * Free, Purchased, Subscribed and Trial never show as a button, ToPurchase shows only when
     * icloudAvailable is true, and any other variant throws.
     */
    public static final boolean showAsButton(PackPurchaseButton packPurchaseButton, boolean icloudAvailable) {
        if (packPurchaseButton.equals(PackPurchaseButton.Free.INSTANCE) || packPurchaseButton.equals(PackPurchaseButton.Purchased.INSTANCE) || packPurchaseButton.equals(PackPurchaseButton.Subscribed.INSTANCE) || packPurchaseButton.equals(PackPurchaseButton.Trial.INSTANCE)) {
            return false;
        }
        if (packPurchaseButton instanceof PackPurchaseButton.ToPurchase) {
            return icloudAvailable;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * An Unpurchased pack with no price yields null rather than a button; the other statuses map
     * to their singleton variants whatever str holds.
     */
    public static final PackPurchaseButton toPackPurchaseButton(PurchaseStatus purchaseStatus, String str) {
        switch (purchaseStatus) {
            case Unpurchased:
                if (str != null) {
                    return new PackPurchaseButton.ToPurchase(str);
                }
                return null;
            case Purchased:
                return PackPurchaseButton.Purchased.INSTANCE;
            case Subscribed:
                return PackPurchaseButton.Subscribed.INSTANCE;
            case Trial:
                return PackPurchaseButton.Trial.INSTANCE;
            case Free:
                return PackPurchaseButton.Free.INSTANCE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Null exactly when toPackPurchaseButton is null; an Unpurchased pack with a blank price still
     * gets a state, but a disabled one.
     */
    public static final BuyButtonState buyButtonState(PurchaseStatus purchaseStatus, String str, AppColors appColors) {
        PackPurchaseButton packPurchaseButton = toPackPurchaseButton(purchaseStatus, str);
        if (packPurchaseButton != null) {
            return new BuyButtonState(packPurchaseButton, getPurchaseEnabled(packPurchaseButton), buttonColors(getPurchaseEnabled(packPurchaseButton), appColors));
        }
        return null;
    }
}
