/*
 * Wraps the inflated onboarding subscriptions layout and holds typed references to its
 * ConstraintLayout root and its seventeen required child views. Both inflate overloads lead into
 * the three-argument one. That one inflates the layout, attaches it if asked, and hands the root
 * to bind. bind looks each child up by id in field order and constructs the binding only when
 * every lookup returned a non-null view. Otherwise it reports the first id that was not found. The
 * fields are final and are set once, by the private constructor.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.store.view.ProductView;
import com.dalvavel.concepts.store.view.StoreBannerView;
import com.dalvavel.concepts.view.TouchInterceptorFrameLayout;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

/**
 * A view binding class for the layout <code>R.layout.onboarding_store_subscriptions</code>.
 */
public final class OnboardingStoreSubscriptionsBinding
    implements ViewBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout; it is private and is reached only through
     * getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Every public view field is non-null after construction, because bind is the only caller of
     * the private constructor and calls it only after each lookup succeeded.
     */
    public final ScrollView contentScrollView;

    public final Button freeMessage;

    public final TextView moreOptionsDescription;

    /**
     * Typed as TouchInterceptorFrameLayout, so the view with this id in the layout must be of that
     * class or the cast in bind fails with ClassCastException.
     */
    public final TouchInterceptorFrameLayout pleaseWait;

    public final TextView privacyPolicy;

    public final Button proShop;

    public final Button redeemCoupon;

    public final Button restoreButtonSubs;

    /**
     * The monthly and yearly entries share the ProductView type and are told apart only by the ids
     * used to look them up.
     */
    public final ProductView subscriptionMonthly;

    public final ProductView subscriptionYearly;

    public final TextView subscriptionsDetailsC;

    public final TextView subscriptionsDetailsD;

    public final TextView termsOfService;

    public final TextView title;

    public final TextView title2;

    public final TextView titleMessage;

    public final StoreBannerView trialBanner;

    /**
     * Stores the references as given, with no checks of its own, since bind has already checked
     * every one for null.
     */
    private OnboardingStoreSubscriptionsBinding(ConstraintLayout rootView,
                ScrollView contentScrollView, Button freeMessage,
                TextView moreOptionsDescription,
                TouchInterceptorFrameLayout pleaseWait, TextView privacyPolicy,
                Button proShop, Button redeemCoupon,
                Button restoreButtonSubs, ProductView subscriptionMonthly,
                ProductView subscriptionYearly, TextView subscriptionsDetailsC,
                TextView subscriptionsDetailsD, TextView termsOfService,
                TextView title, TextView title2, TextView titleMessage,
                StoreBannerView trialBanner) {
        this.rootView = rootView;
        this.contentScrollView = contentScrollView;
        this.freeMessage = freeMessage;
        this.moreOptionsDescription = moreOptionsDescription;
        this.pleaseWait = pleaseWait;
        this.privacyPolicy = privacyPolicy;
        this.proShop = proShop;
        this.redeemCoupon = redeemCoupon;
        this.restoreButtonSubs = restoreButtonSubs;
        this.subscriptionMonthly = subscriptionMonthly;
        this.subscriptionYearly = subscriptionYearly;
        this.subscriptionsDetailsC = subscriptionsDetailsC;
        this.subscriptionsDetailsD = subscriptionsDetailsD;
        this.termsOfService = termsOfService;
        this.title = title;
        this.title2 = title2;
        this.titleMessage = titleMessage;
        this.trialBanner = trialBanner;
    }

    /**
     * Returns the root that bind received, which is the view inflate created when the binding came
     * from inflate.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    public static OnboardingStoreSubscriptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because parent.addView is called on it.
     */
    public static OnboardingStoreSubscriptionsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root. Attaching
        // stays false here and is done by the next step, so that the call returns the layout's own
        // root rather than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.onboarding_store_subscriptions,   parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after any attach, so if a child is missing, the failure is raised with the
        // root already added to the parent.
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere. The root must be a ConstraintLayout, but that cast
     * happens only at the final construction, after all lookups pass.
     */
    public static OnboardingStoreSubscriptionsBinding bind(View rootView) {
        // Holds the id currently being looked up; when a lookup yields null, this is the value
        // left behind for the error message.
        int id;
        // Each level looks up one view and descends only if it is non-null, so the first null ends
        // the nesting with id still set to that view's id. If pleaseWait is absent,
        // contentScrollView, freeMessage and moreOptionsDescription are found, id equals
        // R.id.pleaseWait, and the later ids are never looked up.
        missingId: {
            id = R.id.contentScrollView;
            // Each result is cast before the null check, so a view with the right id but the wrong
            // class fails with ClassCastException instead of producing the missing-view message.
            ScrollView contentScrollView = (ScrollView) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (contentScrollView != null) {
                id = R.id.freeMessage;
                Button freeMessage = (Button) ViewModelUtils.findViewByIdRecursive(id, rootView);
                if (freeMessage != null) {
                    id = R.id.moreOptionsDescription;
                    TextView moreOptionsDescription = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                    if (moreOptionsDescription != null) {
                        id = R.id.pleaseWait;
                        TouchInterceptorFrameLayout pleaseWait = (TouchInterceptorFrameLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
                        if (pleaseWait != null) {
                            id = R.id.privacyPolicy;
                            TextView privacyPolicy = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                            if (privacyPolicy != null) {
                                id = R.id.proShop;
                                Button proShop = (Button) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                if (proShop != null) {
                                    id = R.id.redeemCoupon;
                                    Button redeemCoupon = (Button) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                    if (redeemCoupon != null) {
                                        id = R.id.restoreButtonSubs;
                                        Button restoreButtonSubs = (Button) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                        if (restoreButtonSubs != null) {
                                            id = R.id.subscriptionMonthly;
                                            ProductView subscriptionMonthly = (ProductView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                            if (subscriptionMonthly != null) {
                                                id = R.id.subscriptionYearly;
                                                ProductView subscriptionYearly = (ProductView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                                if (subscriptionYearly != null) {
                                                    id = R.id.subscriptionsDetailsC;
                                                    TextView subscriptionsDetailsC = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                                    if (subscriptionsDetailsC != null) {
                                                        id = R.id.subscriptionsDetailsD;
                                                        TextView subscriptionsDetailsD = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                                        if (subscriptionsDetailsD != null) {
                                                            id = R.id.termsOfService;
                                                            TextView termsOfService = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                                            if (termsOfService != null) {
                                                                id = R.id.title;
                                                                TextView title = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                                                if (title != null) {
                                                                    id = R.id.title2;
                                                                    TextView title2 = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                                                    if (title2 != null) {
                                                                        // The layout id here is title_message, not the
                                                                        // field's camel-case name, so the id and the field
                                                                        // have to be renamed separately.
                                                                        id = R.id.title_message;
                                                                        TextView titleMessage = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                                                        if (titleMessage != null) {
                                                                            id = R.id.trialBanner;
                                                                            StoreBannerView trialBanner = (StoreBannerView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                                                            if (trialBanner != null) {
                                                                                // Reached only when all seventeen lookups succeeded;
                                                                                // the root is cast here, so a root of another class
                                                                                // fails only at this point.
                                                                                return new OnboardingStoreSubscriptionsBinding((ConstraintLayout) rootView, contentScrollView, freeMessage, moreOptionsDescription, pleaseWait, privacyPolicy, proShop, redeemCoupon, restoreButtonSubs, subscriptionMonthly, subscriptionYearly, subscriptionsDetailsC, subscriptionsDetailsD, termsOfService, title, title2, titleMessage, trialBanner);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Leaves the labelled block on the failure path; the success path has already returned
            // above.
            break missingId;
        }
        // getResourceName turns the saved numeric id into its full resource name, so the message
        // names the first missing view before it goes to ProtoKeyDispatcher.throwNullPointer.
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Java requires a non-void method to end in a return or throw, so this line closes the
        // failure path after the call above.
        return null;
    }
    
}
