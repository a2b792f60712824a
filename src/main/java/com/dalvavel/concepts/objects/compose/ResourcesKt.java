/*
 * Maps a pack purchase-button state to the PriceDisplay shown for it, reading localized strings
 * through the passed Composer. Each state is tested in turn. The trial and subscribed states give
 * identical output, and in the three owned states the minimal flag swaps the text label for a tick
 * icon. A ToPurchase state shows its own price. Every branch opens and closes matching replace
 * groups, so the composer's group structure stays balanced whichever branch runs.
 */
package com.dalvavel.concepts.objects.compose;

import com.dalvavel.concepts.accounts.R;
import com.dalvavel.concepts.objects.compose.model.PackPurchaseButton;
import com.dalvavel.concepts.objects.compose.model.PriceDisplay;

import java.util.Locale;
import java.util.Objects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;
import unnamed.StringResources;

public final class ResourcesKt {

    public static final PriceDisplay priceDisplay(PackPurchaseButton button, boolean isMinimal, Composer $composer, int $changed) {
        // Gives a tick icon when minimal and otherwise the uppercased pro label, with false as the
        // second argument in both cases.
        if (button.equals(PackPurchaseButton.Trial.INSTANCE)) {
            Composer composer = (Composer) $composer;
            composer.startReplaceGroup(-1754126115);
            PriceDisplay priceDisplay;
            if (isMinimal) {
                // The empty inner group still gives each branch its own group key, so the composer
                // can tell the icon layout and the text layout apart across recompositions.
                composer.startReplaceGroup(-1754125776);
                composer.endReplaceGroup();
                priceDisplay = new PriceDisplay.Icon(R.drawable.confirm_tick, false);
            } else {
                composer.startReplaceGroup(-1754124131);
                // Locale.ROOT makes the uppercasing independent of the device locale's casing
                // rules.
                priceDisplay = new PriceDisplay.Text(Objects.requireNonNull(StringResources.stringResource(com.dalvavel.concepts.objects.R.string.object_ownership_pro,
                        composer).toUpperCase(Locale.ROOT)), false);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            return priceDisplay;
        }
        if (button.equals(PackPurchaseButton.Subscribed.INSTANCE)) {
            Composer composer = (Composer) $composer;
            composer.startReplaceGroup(-1754119971);
            PriceDisplay priceDisplay2;
            if (isMinimal) {
                composer.startReplaceGroup(-1754119632);
                composer.endReplaceGroup();
                priceDisplay2 = new PriceDisplay.Icon(R.drawable.confirm_tick, false);
            } else {
                composer.startReplaceGroup(-1754117987);
                priceDisplay2 = new PriceDisplay.Text(Objects.requireNonNull(StringResources.stringResource(com.dalvavel.concepts.objects.R.string.object_ownership_pro,
                        composer).toUpperCase(Locale.ROOT)), false);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            return priceDisplay2;
        }
        // Differs from the two branches above only in using the purchased label.
        if (button.equals(PackPurchaseButton.Purchased.INSTANCE)) {
            Composer composer = (Composer) $composer;
            composer.startReplaceGroup(-1754113853);
            PriceDisplay priceDisplay3;
            if (isMinimal) {
                composer.startReplaceGroup(-1754113520);
                composer.endReplaceGroup();
                priceDisplay3 = new PriceDisplay.Icon(R.drawable.confirm_tick, false);
            } else {
                composer.startReplaceGroup(-1754111869);
                priceDisplay3 = new PriceDisplay.Text(Objects.requireNonNull(StringResources.stringResource(com.dalvavel.concepts.objects.R.string.object_ownership_purchased,
                        composer).toUpperCase(Locale.ROOT)), false);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            return priceDisplay3;
        }
        // Matched by type rather than against a singleton, because each instance carries its own
        // price. A null price is shown as an empty string. The flag is true only for a non-blank
        // price: null or "  " gives false, and "4.99" gives true.
        if (button instanceof PackPurchaseButton.ToPurchase) {
            Composer composer = (Composer) $composer;
            composer.startReplaceGroup(-1754107539);
            composer.endReplaceGroup();
            PackPurchaseButton.ToPurchase toPurchase = (PackPurchaseButton.ToPurchase) button;
            String str4 = toPurchase.getPrice();
            String displayedPrice = str4 == null ? "" : str4;
            String str5 = toPurchase.getPrice();
            return new PriceDisplay.Text(displayedPrice, !(str5 == null || StringsKt.isBlank(str5)));
        }
        // Ignores isMinimal and always shows the uppercased free label.
        if (button.equals(PackPurchaseButton.Free.INSTANCE)) {
            Composer composer = (Composer) $composer;
            composer.startReplaceGroup(-1754105168);
            PriceDisplay.Text text = new PriceDisplay.Text(Objects.requireNonNull(StringResources.stringResource(com.dalvavel.concepts.objects.R.string.object_ownership_free,
                    composer).toUpperCase(Locale.ROOT)), false);
            composer.endReplaceGroup();
            return text;
        }
        // Reached only for a button that matches none of the checks above; it closes an empty
        // group and throws NoWhenBranchMatchedException.
        Composer composer = (Composer) $composer;
        composer.startReplaceGroup(-1754126959);
        composer.endReplaceGroup();
        throw new NoWhenBranchMatchedException();
    }
}
