/*
 * Builds a read-only placeholder of the account screen for display while account data loads. The
 * fields and the newsletter switch are disabled, the sync status reads as busy, and five section
 * views carry animated shimmer backgrounds. The constructor inflates the binding before it touches
 * any of the three lazily built view lists, because each list reads the binding on first use.
 * Shimmer drawables are kept in a map so that window attach and detach can start and stop them and
 * tintContent can recolour them. Callers fill in text with setEmailAndName, wire the legal links
 * with setup, and recolour the view through Tintable.
 */
package com.dalvavel.concepts.accounts.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dalvavel.concepts.accounts.R;
import com.dalvavel.concepts.accounts.SyncStatus;
import com.dalvavel.concepts.accounts.databinding.AccountContentInitialisingBinding;
import com.dalvavel.concepts.extensions.ColorXKt;
import com.dalvavel.concepts.view.ShimmerDrawable;
import com.dalvavel.concepts.view.Tintable;
import com.dalvavel.concepts.view.extensions.CompoundButtonXKt;
import com.dalvavel.concepts.view.extensions.ImageViewXKt;
import com.dalvavel.concepts.view.extensions.TextViewXKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;

public final class AccountInitialisingView extends FrameLayout implements Tintable {

    // region Delegates

    private final Lazy titleViews$delegate;

    private final Lazy subtitleViews$delegate;

    private final Lazy shimmerViews$delegate;

    // endregion

    private final Map<Integer, ShimmerDrawable> shimmerDrawables = new LinkedHashMap<>();

    private final AccountContentInitialisingBinding binding;

    public AccountInitialisingView(Context context) {
        super(context);
        // These lambdas run only on first access to each list, which comes after binding is
        // assigned below; reading a list any earlier would find binding still null.
        this.titleViews$delegate = LazyKt.lazy(() -> createTitleViews(this));
        this.subtitleViews$delegate = LazyKt.lazy(() -> createSubtitleViews(this));
        this.shimmerViews$delegate = LazyKt.lazy(() -> createShimmerViews(this));
        // Inflated with this view as the parent and attached at once, so the layout's views become
        // children of this frame.
        AccountContentInitialisingBinding binding = AccountContentInitialisingBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = binding;

        // Disabling both fields and the switch keeps the placeholder from taking input, while
        // setEmailAndName can still put text into the fields.
        this.binding.nameField.setEnabled(false);
        this.binding.emailField.setEnabled(false);
        this.binding.newsletterSwitch.setEnabled(false);

        // Empty strings clear any text the layout itself supplies.
        this.binding.nameField.setText("");
        this.binding.emailField.setText("");

        SyncStatusView syncStatusView = this.binding.syncStatusView;
        SyncStatus status = SyncStatus.Busy;
        String syncingText = context.getString(R.string.sync_status_state_syncing);
        // A Busy status makes the sync view show its progress indicator and pulse, with the
        // localised syncing text as its summary.
        syncStatusView.update(status, syncingText);

        // Each shimmer view gets its own drawable, which starts at once and is started again on
        // every attach.
        Iterator<View> iterator = this.getShimmerViews().iterator();
        while (iterator.hasNext()) {
            View view = iterator.next();
            ShimmerDrawable shimmerDrawable = new ShimmerDrawable();
            // The map is keyed by view id, so it holds one drawable per distinct id; views that
            // share an id would leave only the last drawable there for later start, stop and
            // recolouring.
            this.shimmerDrawables.put(view.getId(), shimmerDrawable);
            view.setBackground(shimmerDrawable);
            shimmerDrawable.start();
        }

        EditText nameField = this.binding.nameField;
        // Both fields' compound drawables get the error colour at construction.
        TextViewXKt.setDrawableTintRelative(nameField, context.getColor(R.color.status_error));
        EditText emailField = this.binding.emailField;
        TextViewXKt.setDrawableTintRelative(emailField, context.getColor(R.color.status_error));
    }

    /**
     * Exposes the inflated binding so callers can reach the child views directly.
     */
    public final AccountContentInitialisingBinding getBinding() {
        return this.binding;
    }

    private final List<TextView> getTitleViews() {
        return (List<TextView>)this.titleViews$delegate.getValue();
    }

    private final List<TextView> getSubtitleViews() {
        return (List<TextView>)this.subtitleViews$delegate.getValue();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts every shimmer on attach, pairing with the stop in onDetachedFromWindow.
        Iterator<ShimmerDrawable> iterator = this.shimmerDrawables.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops every shimmer while the view is off the window.
        Iterator<ShimmerDrawable> iterator = this.shimmerDrawables.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().stop();
        }
    }

    private final List<View> getShimmerViews() {
        return (List<View>)this.shimmerViews$delegate.getValue();
    }

    // Views whose text takes the full content colour
    private static List<TextView> createTitleViews(AccountInitialisingView view) {
        AccountContentInitialisingBinding binding = view.binding;
        return CollectionsKt.listOf(new TextView[] { binding.accountTitle, binding.interestsTitle, binding.loginsTitle, binding.purchasesTitle, binding.newsletterTitle, binding.legalIntro });
    }

    // Views whose text takes a half transparent content colour
    private static List<TextView> createSubtitleViews(AccountInitialisingView view) {
        AccountContentInitialisingBinding binding = view.binding;
        return CollectionsKt.listOf(new TextView[] { binding.interestsQuestionsTime, binding.purchasesMessage, binding.newsletterDescription });
    }

    // Placeholder views that show a shimmer while the account is loading
    private static List<View> createShimmerViews(AccountInitialisingView view) {
        AccountContentInitialisingBinding binding = view.binding;
        return CollectionsKt.listOf(new View[] { binding.googleSection, binding.appleSection, binding.emailSection, binding.interestsButton, binding.purchasesButton });
    }

    public final void setEmailAndName(String email, String name) {
        // A null email or name becomes an empty string, and the text is stored as an editable
        // buffer even though the fields are disabled.
        this.binding.emailField.setText(email != null ? email : "", TextView.BufferType.EDITABLE);
        this.binding.nameField.setText(name != null ? name : "", TextView.BufferType.EDITABLE);
    }

    public final void setup(Function0<Unit> onTermsClick, Function0<Unit> onPrivacyClick) {
        // Each call replaces the previous listeners; the clicked view is dropped because the
        // callbacks take no arguments.
        this.binding.termsOfService.setOnClickListener(view -> onTermsClick.invoke());
        this.binding.privacyPolicy.setOnClickListener(view -> onPrivacyClick.invoke());
    }

    @Override
    public void tint(EditText editText, int color, boolean dark) {
        // Passes straight through to Tintable's default, as does tintAllContent below; neither
        // override adds behaviour.
        Tintable.super.tint(editText, color, dark);
    }

    @Override
    public void tintAllContent(ViewGroup viewGroup, int color, int primaryColor) {
        Tintable.super.tintAllContent(viewGroup, color, primaryColor);
    }

    @Override
    public void tintContent(int color, int primaryColor) {
        // primaryColor colours the text, icons, switch and shimmers; color is passed on to the
        // sync view and, below, decides whether the fields get the dark tint.
        Iterator<TextView> titleIterator = this.getTitleViews().iterator();
        while (titleIterator.hasNext()) {
            titleIterator.next().setTextColor(primaryColor);
        }
        Iterator<TextView> subtitleIterator = this.getSubtitleViews().iterator();
        while (subtitleIterator.hasNext()) {
            // An alpha of 127 out of 255 gives roughly half opacity, as the subtitle comment
            // states.
            subtitleIterator.next().setTextColor(ColorXKt.alpha(primaryColor, 127));
        }
        this.binding.syncStatusView.tintContent(color, primaryColor);
        Iterator<ImageView> iconIterator = CollectionsKt.listOf(new ImageView[] { this.binding.emailIcon, this.binding.connectGoogleIcon, this.binding.connectAppleIcon }).iterator();
        while (iconIterator.hasNext()) {
            ImageViewXKt.setTintColor(iconIterator.next(), primaryColor);
        }
        Iterator<TextView> linkIterator = CollectionsKt.listOf(new TextView[] { this.binding.termsOfService, this.binding.privacyPolicy, this.binding.purchasesButton, this.binding.interestsButton }).iterator();
        while (linkIterator.hasNext()) {
            TextViewXKt.setDrawableTintRelative(linkIterator.next(), primaryColor);
        }
        // If the background color is not light, the flag is true, and both fields receive it in
        // tint.
        final boolean darkColor = !ColorXKt.lightColor(color);
        Iterator<EditText> fieldIterator = CollectionsKt.listOf(new EditText[] { this.binding.nameField, this.binding.emailField }).iterator();
        while (fieldIterator.hasNext()) {
            this.tint(fieldIterator.next(), primaryColor, darkColor);
        }
        SwitchCompat newsletterSwitch = this.binding.newsletterSwitch;
        CompoundButtonXKt.setTintColor(newsletterSwitch, primaryColor);
        // Alphas of 20 and 60 make the highlight about three times as opaque as the resting base,
        // and every drawable in the map gets the same pair.
        final int shimmerBaseColor = ColorXKt.alpha(primaryColor, 20);
        final int shimmerHighlightColor = ColorXKt.alpha(primaryColor, 60);
        final Iterator<ShimmerDrawable> shimmerIterator = this.shimmerDrawables.values().iterator();
        while (shimmerIterator.hasNext()) {
            shimmerIterator.next().setColors(shimmerBaseColor, shimmerHighlightColor);
        }
    }
}
