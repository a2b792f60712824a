/*
 * Translates between store product IDs and the app's Sku objects, and opens the app's store
 * listing or the in-app review flow. A store ID is resolved by a fixed switch first, then an
 * object pack prefix check, then the brush pack table. A Sku is mapped back by its type, and by
 * free-trial type for subscriptions, by pack market ID, or through the reverse brush table.
 * Unknown values in either direction are logged as an IllegalStateException and yield null. The
 * review flow requests review info from the Play service, launches the review dialog when that
 * succeeds, and opens the store listing instead when it fails.
 */
package com.dalvavel.concepts.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import java.util.HashMap;
import java.util.Locale;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import timber.log.Timber;
import unnamed.PlayCoreLogger;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;
import kotlin.text.StringsKt;
import unnamed.TextHelpers;

public final class GooglePlayProductsKt {
    /**
     * Logs the message as an IllegalStateException and returns null, so a failed lookup can be
     * written as a single expression.
     */
    public static final Sku logErrorSku(String message) {
        Timber.e(new IllegalStateException(message), message);
        return null;
    }

    /**
     * String-typed twin of logErrorSku with the same log-then-null behaviour.
     */
    public static final String logErrorString(String message) {
        Timber.e(new IllegalStateException(message), message);
        return null;
    }

    /**
     * Several store IDs collapse onto one Sku: the three yearly IDs all give SubYearly and the
     * three monthly IDs all give SubMonthly, so the free-trial variant is lost in this direction.
     */
    public static final Sku storeSkuIdToSku(String skuId) {
        switch (skuId) {
            case "com.dalvavel.concepts.propack":
                return Product.Essentials.INSTANCE;
            case "com.dalvavel.concepts.subscription.1year.freetrial30":
                return Subscription.SubYearly.INSTANCE;
            case "com.dalvavel.concepts.subscription.1year":
                return Subscription.SubYearly.INSTANCE;
            // The platform's static test product ID also maps to Essentials.
            case "android.test.purchased":
                return Product.Essentials.INSTANCE;
            case "com.dalvavel.concepts.subscription.1month":
                return Subscription.SubMonthly.INSTANCE;
            case "com.dalvavel.concepts.pdf":
                return Product.Pdf.INSTANCE;
            case "com.dalvavel.concepts.subscription.1month.freetrial7":
                return Subscription.SubMonthly.INSTANCE;
            case "com.dalvavel.concepts.subscription.1year.freetrial7":
                return Subscription.SubYearly.INSTANCE;
            case "com.dalvavel.concepts.subscription.1month.freetrial30":
                return Subscription.SubMonthly.INSTANCE;
            default:
                break;
        }
        // Object pack IDs match the prefix ignoring case, and the prefix is then rewritten to the
        // form with a capitalized Concepts segment. For example, the prefix followed by ".trees"
        // becomes the same ID with only that segment changed.
        if (StringsKt.startsWith(skuId, "com.dalvavel.concepts.market", true)) {
            return new ObjectPackSku(StringsKt.replace(skuId, "com.dalvavel.concepts.market", "com.dalvavel.Concepts.market", false));
        }
        // Anything else must be a brush pack store ID. A miss is logged and returns null, so
        // callers must handle a null Sku.
        BrushPack brushPack = GooglePlayProducts.INSTANCE.getBrushPackIdMap$app().get(skuId);
        return brushPack != null ? brushPack : logErrorSku("Unmapped store product: ".concat(skuId));
    }

    /**
     * Reverse of storeSkuIdToSku. freeTrialType only matters for the two subscriptions: None picks
     * the plain ID, Week the freetrial7 ID and Month the freetrial30 ID.
     */
    public static final String toStoreSkuId(Sku sku, Store.FreeTrialType freeTrialType) {
        if (sku instanceof Product.Essentials) {
            return "com.dalvavel.concepts.propack";
        }
        if (sku instanceof Product.Pdf) {
            return "com.dalvavel.concepts.pdf";
        }
        if (sku instanceof Subscription.SubMonthly) {
            // freeTrialType must be non-null for a subscription, because switching on a null enum
            // throws NullPointerException.
            switch (freeTrialType) {
                case None:
                    return "com.dalvavel.concepts.subscription.1month";
                case Week:
                    return "com.dalvavel.concepts.subscription.1month.freetrial7";
                case Month:
                    return "com.dalvavel.concepts.subscription.1month.freetrial30";
                default:
                    Intrinsics.throwIllegalState();
                    return null;
            }
        } else if (!(sku instanceof Subscription.SubYearly)) {
            if (sku instanceof ObjectPackSku) {
                // Undoes the prefix rewrite from storeSkuIdToSku, restoring the lowercase store
                // form.
                return StringsKt.replace(((ObjectPackSku) sku).getPackMarketId(), "com.dalvavel.Concepts.market", "com.dalvavel.concepts.market", false);
            }
            // Every remaining Sku is looked up as a brush pack; an unknown one is logged and gives
            // null.
            String skuId = GooglePlayProducts.INSTANCE.getBrushPackSkuMap$app().get(sku);
            return skuId == null ? logErrorString("Unmapped sku: " + sku) : skuId;
        } else {
            switch (freeTrialType) {
                case None:
                    return "com.dalvavel.concepts.subscription.1year";
                case Week:
                    return "com.dalvavel.concepts.subscription.1year.freetrial7";
                case Month:
                    return "com.dalvavel.concepts.subscription.1year.freetrial30";
                default:
                    Intrinsics.throwIllegalState();
                    return null;
            }
        }
    }

    /**
     * Unlike the other lookups, a miss here returns an empty string and logs nothing.
     */
    public static final String mapBrushAssetPackIdToSku(String assetPackId) {
        String skuId = GooglePlayProducts.INSTANCE.getBrushPackSkuIdMap$app().get(assetPackId);
        return skuId == null ? "" : skuId;
    }

    /**
     * Builds the listing URI from the application's package name. It targets the Play Store app
     * when an activity resolves for that intent, and otherwise starts a plain VIEW intent for the
     * same URI so any handler, such as a browser, can open it.
     */
    public static final void openAppListing(Context context) {
        Uri parse = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(parse);
        intent.setPackage("com.android.vending");
        Intent intent2 = new Intent("android.intent.action.VIEW", parse);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent2 = intent;
        }
        context.startActivity(intent2);
    }

    /**
     * Uses the application context for the review service, falling back to the activity itself
     * only when that is null. Both the failed and the pending request task end up with the same
     * completion listener, which holds the manager and the activity.
     */
    public static final void openReviewFlow(Activity activity) {
        Context applicationContext = activity.getApplicationContext();
        Context context = applicationContext == null ? activity : applicationContext;
        // The review manager binds the Play Store review service; when it cannot be bound the
        // task fails with ReviewException(-1), and the one listener handles both outcomes.
        ReviewManager reviewManager = ReviewManagerFactory.create(context);
        Task reviewTask = reviewManager.requestReviewFlow();
        reviewTask.addOnCompleteListener(task -> onReviewFlowResult(reviewManager, activity, task));
    }

    /**
     * Only logs; the task itself is not inspected.
     */
    private static final void onReviewFlowCompleted(Task task) {
        Timber.d("Review Flow completed");
    }

    /**
     * On success, a no-op review info completes at once without starting an activity. Otherwise
     * the dialog is started through a wrapper activity given the confirmation intent, the current
     * system UI visibility flags and a receiver that completes source.task. Either flow task gets
     * an ErrorSink listener. On failure the error is logged and the store listing is opened, so
     * the user can still leave a review.
     */
    private static final void onReviewFlowResult(ReviewManager reviewManager, Activity activity, Task task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            // A no-op review info completes at once; otherwise the dialog runs in the library's
            // wrapper activity and the task completes when it closes.
            Task flowTask = reviewManager.launchReviewFlow(activity, reviewInfo);
            flowTask.addOnCompleteListener(flowResult -> onReviewFlowCompleted(flowResult));
            return;
        }
        Timber.Forest logger = Timber.Forest;
        Throwable f = task.getException();
        logger.w(TextHelpers.concatTwo("Review flow request unsuccessful, ", f == null ? null : f.getLocalizedMessage()));
        openAppListing(activity);
    }

    /**
     * Public static entry points that forward to the private review handlers above, so code
     * outside this class can reach them.
     */
    public static void onReviewFlowCompleted$handleReviewFlowResult(ReviewManager reviewManager, Activity activity, Task task) {
        onReviewFlowResult(reviewManager, activity, task);
    }

    public static void onReviewFlowCompleted$handleReviewFlowResult$1(Task task) {
        onReviewFlowCompleted(task);
    }
}
