/*
 * Builds the store screen from model objects. Page resolves a group's heading, strap line and
 * bullet points and adds a view-features label, then passes the group's Pricing and colour to
 * Pricing. Pricing emits an optional two-style strap line, one PriceButton per pricing button,
 * optional no-button text, optional footer text and an optional footer link. PriceButton puts
 * ChinaPaymentAgreementCheckbox above its button only when onAgreeToTerms is non-null and the
 * button asks for a terms checkbox. Every public method follows one protocol: it folds
 * per-parameter checks into a dirty bit set, lets composerImpl.O decide whether the body runs, and
 * then stores a re-entry object in the scope returned by r(). User actions leave only through the
 * callback parameters.
 */
package com.dalvavel.concepts.store.compose;

import com.dalvavel.concepts.compose.Sizes;
import com.dalvavel.concepts.store.R;
import com.dalvavel.concepts.store.model.BulletPoint;
import com.dalvavel.concepts.store.model.BuyButton;
import com.dalvavel.concepts.store.model.DynamicText;
import com.dalvavel.concepts.store.model.FooterLink;
import com.dalvavel.concepts.store.model.NoButtonText;
import com.dalvavel.concepts.store.model.Pricing;
import com.dalvavel.concepts.store.model.PricingButton;
import com.dalvavel.concepts.store.model.PricingStrapLine;
import com.dalvavel.concepts.store.model.StoreGroupContent;
import com.dalvavel.concepts.view.extensions.AppColors;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material.InteractiveComponentSizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;

import unnamed.ColorAlpha;
import unnamed.RowArrangements;
import unnamed.CornerShapes;
import unnamed.c20;
import unnamed.gc0;
import unnamed.gf;
import unnamed.h60;
import unnamed.CheckboxColorDefaults;
import unnamed.i60;
import unnamed.Paddings;
import unnamed.ClickableModifiers;
import unnamed.TextStyles;
import unnamed.BorderModifier;
import unnamed.SizeModifier;
import unnamed.MaterialText;
import unnamed.SpanStyles;
import unnamed.PaddingModifier;
import unnamed.ColorFilters;
import unnamed.ComposerSetters;

/**
 * All members are static. Each public method takes its data and callbacks, then an sv0 composer
 * that it casts to gn2, then an int changed. The bits of changed come in three-bit slots, one per
 * parameter in order: parameter n uses bits 3n-2 to 3n (slot 1 is 0xe, slot 2 is 0x70, slot 3 is
 * 0x380, and so on), and bit 0 stands apart. Callers in this file build these flags by shifting
 * their own dirty bits, so parameter order and slot positions must change together.
 */
public final class StoreContentsKt {
    /**
     * Emits one bullet row. It shows an 18.0F image from point.getIcon(), tinted with
     * colors.getForeground(), followed by the resolved title at size 14. Page calls it once per
     * entry of getBulletPoints(), in list order.
     */
    public static final void BulletPointItem(BulletPoint point, AppColors colors, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-2070093227);
        int dirty;
        // Slot 1 (mask 6) holds point's flags. When the caller left it zero, f(point) chooses
        // between 4 and 2; a non-zero slot from the caller is kept as given. Example: changed 0
        // with f true gives dirty 4.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(point) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Slot 2 (mask 0x30) is colors. Bit 0x40 of changed chooses whether h or f examines it,
        // and the result adds 32 or 16. Page supplies that bit through AppColors.$stable << 3, so
        // if $stable includes 8, the shift lands on 0x40.
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.changed(colors) : composerImpl.changedInstance(colors)) ? 32 : 16;
        }
        // The second argument is false only when bit 0 is clear and bits 1 and 4 are both set.
        // Example: dirty 0x12, where point gave 2 and colors gave 16, masks to 0x12 & 0x13 = 18.
        // Any 4 or 32 result, or a set bit 0, makes it true. When O returns false, the else branch
        // runs instead of the body, and the re-entry object below is still stored.
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier fillWidth = SizeModifier.fillWidth;
            Sizes sizes = Sizes.INSTANCE;
            Modifier modifier = PaddingModifier.padding(fillWidth, 0.0F, sizes.getContentPaddingSmall_D9Ej5fM(), 0.0F,
                    sizes.getContentPaddingSmall_D9Ej5fM(), 5);
            float contentPaddingSmall = sizes.getContentPaddingSmall_D9Ej5fM();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(RowArrangements.spacedBy(contentPaddingSmall), Alignment.Companion.getTop(), composerImpl, 48);
            int compoundKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // b0 is balanced by the p(true) at the end of this branch. S picks k(factory) or k0.
            // New children must go between the opening and the closing, and the number of openings
            // and p(true) calls must stay equal.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // The row policy, the local map from l(), the key hash taken from T and the
            // materialized modifier are written through ComposerSetters with their lv0 targets. Every block in
            // this file uses this same order, with ComposerSetters.init and lv0.h between the hash and the
            // modifier.
            ComposerSetters.set(composerImpl, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composerImpl, compoundKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.init(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
            // Unlike FooterButton, which shifts its iconRes slot into the flags here, this call
            // passes 0, because the icon comes from the model rather than from a parameter slot.
            Painter painter = PainterResources_androidKt.painterResource(point.getIcon(), composerImpl, 0);
            long tint = c20.b(colors.getForeground());
            ColorFilter colorFilter = ColorFilters.tint(5, tint);
            Alignment alignment = Alignment.Companion.getCenter();
            ImageKt.Image(painter, null, SizeModifier.size(Modifier.Companion, 18.0F), alignment, ContentScale.Companion.getInside(), 0.0F, colorFilter, composerImpl, 28088, 32);
            String title = StringResources_androidKt.stringResource(point.getTitle(), composerImpl, 0);
            long fontSize = TextUnitKt.getSp(14);
            // getBold() is the only per-point style switch: 700 when true, 400 when false. The
            // size of 14 and the foreground colour are fixed.
            FontWeight fontWeight = new FontWeight(point.getBold() ? 700 : 400);
            long textColor = c20.b(colors.getForeground());
            MaterialText.text(title, null, 0L, 0L, TextStyles.create(textColor, fontSize, fontWeight), 65534, composerImpl, 0);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // r() may return null, and then nothing is stored. Otherwise scope.d gets an object built
        // from point, colors and the caller's original changed (not dirty), which are the values
        // BulletPointItem$lambda$1 takes. This runs whichever way O decided.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((rc, rf) -> f(point, colors, changed, rc, rf));
        }
    }

    /**
     * Re-enters BulletPointItem with the saved point, colors and changed and the composer it is
     * given.
     */
    private static final Unit BulletPointItem$lambda$1(BulletPoint point, AppColors colors, int changed,
            Composer composer, int force) {
        // The value handed to sa9.o always has bit 0 set, whatever bit 0 of the saved changed was.
        BulletPointItem(point, colors, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Emits the terms-agreement line: a checkbox, a gap, the agree text, a 5.0F gap and the terms
     * text, all placed as the zt0 content of one t08.a call. The line sits 15.0F above the next
     * element. Only PriceButton calls it, when onAgreeToTerms is non-null and
     * button.getHasTermsCheckbox() is true.
     */
    public static final void ChinaPaymentAgreementCheckbox(PricingButton button,
            Function1<? super Boolean, Unit> onAgreeToTerms, int accentColor, int foregroundColor,
            int backgroundColor, Function0<Unit> onTermsClick, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(250595761);
        int dirty;
        // There are six slots: button (checked with f), onAgreeToTerms (h), the three int colours
        // (d) and onTermsClick (h, mask 0x30000). When PriceButton calls, the accentColor slot
        // 0x380 always arrives as zero, so d(accentColor) always adds 256 or 128 here.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(button) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onAgreeToTerms) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(accentColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(foregroundColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(backgroundColor) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onTermsClick) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the low bit of all six slots. The second argument is false only
        // for 0x12492 (74898), that is, when bit 0 is clear and the slots read 2, 16, 128, 1024,
        // 8192 and 65536.
        if (composerImpl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Modifier modifier = PaddingModifier.padding(SizeModifier.fillMax(SizeModifier.wrapContentHeight(Modifier.Companion)), 0.0F, 0.0F, 0.0F, 15.0F, 7);
            // ij6 receives foregroundColor, onAgreeToTerms, accentColor, onTermsClick, button and
            // backgroundColor. This is the same order as the first six parameters of o, whose body
            // names them textColor, onAgreeToTerms, linkColor, onTermsClick, button and
            // checkmarkColor.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-663922836, true, (Function3<FlowRowScope, Composer, Integer, Unit>) (rowScope, rc, rch) -> o(foregroundColor, onAgreeToTerms, accentColor, onTermsClick, button, backgroundColor, rowScope, rc, rch), composerImpl, 54);
            FlowLayoutKt.FlowRow(modifier, Arrangement.INSTANCE.getCenter(), null, null, 0, 0, (Function3) content, composerImpl, 1572918, 60);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Stores the seven values that ChinaPaymentAgreementCheckbox$lambda$1 takes, again with
        // the raw changed rather than dirty.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((rc, rf) -> k(button, onAgreeToTerms, accentColor, foregroundColor, backgroundColor, onTermsClick, changed, rc, rf));
        }
    }

    /**
     * Content of the agreement line. The checkbox comes from gt0 inside nt5.a, and both texts get
     * their own cached click object. The agree text is coloured from textColor and the terms text
     * from linkColor, both at size 15.
     */
    private static final Unit ChinaPaymentAgreementCheckbox$lambda$0(int textColor, Function1 onAgreeToTerms,
            int linkColor, Function0 onTermsClick, PricingButton button, int checkmarkColor, FlowRowScope flowScope,
            Composer composer, int changed) {
        // flowScope is the only slot this body checks. When the caller left it zero, f(flowScope)
        // adds 4 or 2.
        if ((changed & 6) == 0) {
            changed |= composer.changed(flowScope) ? 4 : 2;
        }
        // The captured colours and callbacks have no slots in these flags. For that reason, the
        // click objects below are checked with f(...) directly instead of reading dirty bits.
        boolean shouldExecute = (changed & 0x13) != 18;
        int skipFlag = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldExecute, skipFlag)) {
            CompositionLocalKt.CompositionLocalProvider(InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentEnforcement().provides(Boolean.FALSE),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1461564756, true, (Function2<Composer, Integer, Unit>) (rc, rch) -> d(button, textColor, checkmarkColor, onAgreeToTerms, rc, rch), composerImpl, 54),
                    composerImpl, 56);
            float contentPaddingSmall = Sizes.INSTANCE.getContentPaddingSmall_D9Ej5fM();
            Modifier base = Modifier.Companion;
            SpacerKt.Spacer(SizeModifier.size(base, contentPaddingSmall), composerImpl, 0);
            String agreeText = StringResources_androidKt.stringResource(R.string.agree_terms_buy_button, composerImpl, 0);
            long fontSize = TextUnitKt.getSp(15);
            long agreeColor = c20.b(textColor);
            i60 centerVertically = Alignment.Companion.getCenterVertically();
            // flowScope must be a pe2. Its a method applies ax1.D to both text modifiers, and a
            // flowScope of another type throws ClassCastException at this cast.
            RowScope rowScope = (RowScope) flowScope;
            Modifier agreeModifier = rowScope.align(base, centerVertically);
            // The object from L() is reused unless f(onAgreeToTerms) is true or L() returned
            // rv0.a. In either of those cases a new es5 built from onAgreeToTerms is created and
            // handed to h0. Without the rv0.a test, the first pass would cast rv0.a itself to
            // Function0 below.
            boolean agreeChanged = composerImpl.changed(onAgreeToTerms);
            Object agreeClick = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (agreeChanged || agreeClick == empty) {
                agreeClick = (Function0<Unit>) () -> g(onAgreeToTerms);
                composerImpl.updateRememberedValue(agreeClick);
            }
            // The agree text and the terms text use the same size 15 and the same call shape. They
            // differ only in the string, the colour and the click object.
            MaterialText.text(agreeText, ClickableModifiers.clickable(agreeModifier, false, null, null, (Function0) agreeClick, 15), agreeColor, fontSize, null, 131056, composerImpl, 0);
            // This 5.0F gap is fixed, while the gap before the agree text uses
            // Sizes.getContentPaddingSmall.
            SpacerKt.Spacer(SizeModifier.size(base, 5.0F), composerImpl, 0);
            String termsText = StringResources_androidKt.stringResource(R.string.agree_terms_buy_button_terms, composerImpl, 0);
            long termsFontSize = TextUnitKt.getSp(15);
            long termsColor = c20.b(linkColor);
            Modifier termsModifier = rowScope.align(base, centerVertically);
            // The terms link follows the same caching rule as the agree text, keyed on
            // f(onTermsClick), with the new object built as nj6.
            boolean termsChanged = composerImpl.changed(onTermsClick);
            Object termsClick = composerImpl.rememberedValue();
            if (termsChanged || termsClick == empty) {
                termsClick = (Function0<Unit>) () -> e(onTermsClick);
                composerImpl.updateRememberedValue(termsClick);
            }
            MaterialText.text(termsText, ClickableModifiers.clickable(termsModifier, false, null, null, (Function0) termsClick, 15), termsColor, termsFontSize, null, 131056, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Checkbox content. boxColor fills both of the first two CheckboxColorDefaults.colors colour arguments and
     * checkmarkColor the third. The first argument of nk6.a is button.getEnabled(), the same flag
     * PriceButton gives vd9.a.
     */
    private static final Unit ChinaPaymentAgreementCheckbox$lambda$0$0(PricingButton button, int boxColor,
            int checkmarkColor, Function1 onAgreeToTerms, Composer composer, int changed) {
        // Only bits 0 and 1 count here. changed 2 masks to 2 and makes the second argument false;
        // 0, 1 or 3 make it true.
        boolean shouldExecute = (changed & 3) != 2;
        int skipFlag = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldExecute, skipFlag)) {
            boolean enabled = button.getEnabled();
            long checkedColor = c20.b(boxColor);
            long checkmark = c20.b(checkmarkColor);
            CheckboxColors checkboxColors = CheckboxColorDefaults.colors(checkedColor, c20.b(boxColor), checkmark, composerImpl, 0);
            Modifier modifier = PaddingModifier.padding(Modifier.Companion, 0.0F);
            // A new jl5 built from onAgreeToTerms is stored through h0 when f(onAgreeToTerms) is
            // true or L() returns rv0.a; otherwise the stored object is reused.
            boolean callbackChanged = composerImpl.changed(onAgreeToTerms);
            Object onCheckedChange = composerImpl.rememberedValue();
            if (callbackChanged || onCheckedChange == Composer.Companion.getEmpty()) {
                onCheckedChange = (Function1<Boolean, Unit>) checked -> c(onAgreeToTerms, checked);
                composerImpl.updateRememberedValue(onCheckedChange);
            }
            CheckboxKt.Checkbox(enabled, (Function1) onCheckedChange, modifier, false, null, checkboxColors, composerImpl, 384, 24);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Hands the boolean it receives straight to onAgreeToTerms, boxed by the invoke call.
     */
    private static final Unit ChinaPaymentAgreementCheckbox$lambda$0$0$0$0(Function1 onAgreeToTerms,
            boolean checked) {
        onAgreeToTerms.invoke(checked);
        return Unit.INSTANCE;
    }

    /**
     * Calls onAgreeToTerms with null as its argument. This differs from the checkbox path, which
     * passes true or false, so receivers of onAgreeToTerms see null from this route.
     */
    private static final Unit ChinaPaymentAgreementCheckbox$lambda$0$1$0(Function1 onAgreeToTerms) {
        onAgreeToTerms.invoke(null);
        return Unit.INSTANCE;
    }

    /**
     * Invokes onTermsClick only when it is non-null; with null it does nothing and still returns
     * Unit.
     */
    private static final Unit ChinaPaymentAgreementCheckbox$lambda$0$2$0(Function0 onTermsClick) {
        if (onTermsClick != null) {
            onTermsClick.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-enters ChinaPaymentAgreementCheckbox with the saved arguments; the changed it passes on
     * has bit 0 set before sa9.o runs.
     */
    private static final Unit ChinaPaymentAgreementCheckbox$lambda$1(PricingButton button, Function1 onAgreeToTerms,
            int accentColor, int foregroundColor, int backgroundColor, Function0 onTermsClick, int changed,
            Composer composer, int force) {
        ChinaPaymentAgreementCheckbox(button, onAgreeToTerms, accentColor, foregroundColor, backgroundColor,
                onTermsClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Emits a row with a 20.0F image from iconRes and a label from labelRes at size 16, weight
     * 400. The image is tinted with colors.getForeground() and the label coloured with
     * colors.getBuy(), so the two can differ. The click object is attached to the padded row
     * modifier, so the whole row, not only the label, carries it.
     */
    public static final void FooterButton(AppColors colors, int iconRes, int labelRes, Function0<Unit> onClick,
            Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1623028099);
        int dirty;
        // Slot 1 is colors here, and bit 8 of changed picks h over f. The other three slots are
        // iconRes (d), labelRes (d) and onClick (h).
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.changed(colors) : composerImpl.changedInstance(colors)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(iconRes) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(labelRes) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 2048 : 1024;
        }
        // With mask 0x493 and target 1170 (0x492), the second argument is false only when bit 0 is
        // clear and the four slots read 2, 16, 128 and 1024.
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Modifier base = Modifier.Companion;
            Modifier wrapped = SizeModifier.wrapContentWidth(base);
            Sizes sizes = Sizes.INSTANCE;
            Modifier padded = PaddingModifier.padding(wrapped, 0.0F, sizes.getContentPaddingSmall_D9Ej5fM(), 0.0F,
                    sizes.getContentPaddingSmall_D9Ej5fM(), 5);
            // Reads onClick's slot instead of calling h again. The masked value equals 2048
            // exactly when that slot holds 4 (4 << 9 = 2048), either from h(onClick) above or from
            // the caller.
            boolean clickChanged = (dirty & 0x1c00) == 2048;
            Object onClickAction = composerImpl.rememberedValue();
            if (clickChanged || onClickAction == Composer.Companion.getEmpty()) {
                onClickAction = (Function0<Unit>) () -> j(onClick);
                composerImpl.updateRememberedValue(onClickAction);
            }
            Modifier clickable = ClickableModifiers.clickable(padded, false, null, null, (Function0) onClickAction, 15);
            float contentPaddingSmall = sizes.getContentPaddingSmall_D9Ej5fM();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(RowArrangements.spacedBy(contentPaddingSmall), Alignment.Companion.getTop(), composerImpl, 48);
            int compoundKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, clickable);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composerImpl, compoundKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.init(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
            // dirty >> 3 & 0xe moves the iconRes slot (0x70) into slot 1 of k79.c's flags.
            // Example: a slot value of 32 becomes 4.
            Painter painter = PainterResources_androidKt.painterResource(iconRes, composerImpl, dirty >> 3 & 0xe);
            long tint = c20.b(colors.getForeground());
            ColorFilter colorFilter = ColorFilters.tint(5, tint);
            ImageKt.Image(painter, null, SizeModifier.size(base, 20.0F), null, ContentScale.Companion.getInside(), 0.0F, colorFilter, composerImpl, 25016, 40);
            String label = StringResources_androidKt.stringResource(labelRes, composerImpl, 0);
            long fontSize = TextUnitKt.getSp(16);
            FontWeight fontWeight = new FontWeight(400);
            long textColor = c20.b(colors.getBuy());
            MaterialText.text(label, null, 0L, 0L, TextStyles.create(textColor, fontSize, fontWeight), 65534, composerImpl, 0);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Stores colors, iconRes, labelRes, onClick and the raw changed, which are the arguments
        // FooterButton$lambda$2 takes.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((rc, rf) -> i(colors, iconRes, labelRes, onClick, changed, rc, rf));
        }
    }

    /**
     * Invokes onClick with no null check, so a null onClick would throw here.
     */
    private static final Unit FooterButton$lambda$0$0(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Re-enters FooterButton with the saved arguments; the value passed to sa9.o always has bit 0
     * set.
     */
    private static final Unit FooterButton$lambda$2(AppColors colors, int iconRes, int labelRes, Function0 onClick,
            int changed, Composer composer, int force) {
        FooterButton(colors, iconRes, labelRes, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Lays out one store group as a column. The order is: heading (size 24, weight 700, foreground
     * colour), a 5.0F gap, the strap line (size 14, subdued), a 10.0F gap, the bullets, a 10.0F
     * gap, the view-features label (size 14, weight 700, subdued) carrying a click object, a 10.0F
     * gap, then Pricing for content.getPricing() in content.getColor(), and a closing 10.0F gap.
     */
    public static final void Page(StoreGroupContent content, AppColors colors,
            Function1<? super DynamicText, String> textResolver, Function1<? super Boolean, Unit> onViewComparison,
            Function1<? super BuyButton, Unit> onBuy, Function1<? super Boolean, Unit> onAgreeToTerms,
            Function0<Unit> onTermsClick, Function0<Unit> onFooterLink, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1760958446);
        int dirty;
        // content is examined with h, not f, in slot 1. colors in slot 2 follows the same
        // 0x40-selected rule as in BulletPointItem.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.changed(colors) : composerImpl.changedInstance(colors)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(textResolver) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onViewComparison) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onBuy) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onAgreeToTerms) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onTermsClick) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onFooterLink) ? 8388608 : 4194304;
        }
        // There are eight slots, with mask 0x492493 and target 0x492492 (4793490). The second
        // argument is false only when bit 0 is clear and every slot holds its low value.
        if (composerImpl.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int compoundKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier base = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, base);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composerImpl, compoundKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.init(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
            String headingTitle = StringResources_androidKt.stringResource(content.getHeadingTitle(), composerImpl, 0);
            long headingSize = TextUnitKt.getSp(24);
            FontWeight headingWeight = new FontWeight(700);
            long headingColor = c20.b(colors.getForeground());
            MaterialText.text(headingTitle, null, 0L, 0L, TextStyles.create(headingColor, headingSize, headingWeight), 65534, composerImpl, 0);
            SpacerKt.Spacer(SizeModifier.height(base, 5.0F), composerImpl, 0);
            String strapLine = StringResources_androidKt.stringResource(content.getStrapLine(), composerImpl, 0);
            long strapLineSize = TextUnitKt.getSp(14);
            FontWeight strapLineWeight = new FontWeight(400);
            long strapLineColor = c20.b(colors.getSubdued());
            MaterialText.text(strapLine, null, 0L, 0L, TextStyles.create(strapLineColor, strapLineSize, strapLineWeight), 65534, composerImpl, 0);
            SpacerKt.Spacer(SizeModifier.height(base, 10.0F), composerImpl, 0);
            // The bullet loop sits between X(1082052750) and p(false). An empty getBulletPoints()
            // leaves nothing between them.
            composerImpl.startReplaceGroup(1082052750);
            Iterable<BulletPoint> bulletPoints = content.getBulletPoints();
            ArrayList<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bulletPoints, 10));
            for (BulletPoint point : bulletPoints) {
                // Each bullet gets Page's colors slot unchanged, because dirty & 0x70 is slot 2 in
                // both methods, together with $stable << 3. The point slot is left zero, so
                // BulletPointItem checks each point itself.
                BulletPointItem(point, colors, composerImpl, AppColors.$stable << 3 | dirty & 0x70);
                results.add(Unit.INSTANCE);
            }
            composerImpl.endReplaceGroup();
            SpacerKt.Spacer(SizeModifier.height(base, 10.0F), composerImpl, 0);
            // The cached click object depends on both h(content) and onViewComparison's slot,
            // where 2048 is value 4 in slot 4. The single | means h(content) is always called.
            // When content changes, the rj5 is rebuilt, so it holds the current group.
            boolean callbackChanged = (dirty & 0x1c00) == 2048;
            boolean invalid = composerImpl.changedInstance(content) | callbackChanged;
            Object onClickAction = composerImpl.rememberedValue();
            if (invalid || onClickAction == Composer.Companion.getEmpty()) {
                onClickAction = (Function0<Unit>) () -> p(onViewComparison, content);
                composerImpl.updateRememberedValue(onClickAction);
            }
            Modifier clickable = ClickableModifiers.clickable(base, false, null, null, (Function0) onClickAction, 15);
            String viewFeatures = StringResources_androidKt.stringResource(content.getViewFeatures().getLabelStringResId(), composerImpl, 0);
            long viewFeaturesSize = TextUnitKt.getSp(14);
            FontWeight viewFeaturesWeight = new FontWeight(700);
            long viewFeaturesColor = c20.b(colors.getSubdued());
            MaterialText.text(viewFeatures, clickable, 0L, 0L, TextStyles.create(viewFeaturesColor, viewFeaturesSize, viewFeaturesWeight), 65532, composerImpl, 0);
            SpacerKt.Spacer(SizeModifier.height(base, 10.0F), composerImpl, 0);
            long color = content.getColor();
            Pricing pricing = content.getPricing();
            // Remaps Page's flags into Pricing's slots. Pricing puts colors in slot 3 and
            // textResolver in slot 4, one slot later than Page, so dirty << 3 moves 0x70 to 0x380
            // and 0x380 to 0x1c00. onBuy through onFooterLink share slots 5 to 8 in both methods
            // and pass unshifted. Slots 1 and 2 (highlightColor, pricing) stay zero, so Pricing
            // checks them itself, and $stable << 6 reaches the 0x200 bit that Pricing tests for
            // colors.
            int colorsFlags = AppColors.$stable << 6;
            int shifted = dirty << 3;
            Pricing(color, pricing, colors, textResolver, onBuy, onAgreeToTerms, onTermsClick, onFooterLink,
                    composerImpl, colorsFlags | shifted & 0x380 | shifted & 0x1c00 | 0xe000 & dirty | 0x70000 & dirty
                            | 0x380000 & dirty | dirty & 0x1c00000);
            SpacerKt.Spacer(SizeModifier.height(base, 10.0F), composerImpl, 0);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Stores all eight parameters and the raw changed, matching Page$lambda$1.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((rc, rf) -> l(content, colors, textResolver, onViewComparison, onBuy, onAgreeToTerms, onTermsClick, onFooterLink, changed, rc, rf));
        }
    }

    /**
     * Reports content.getViewFeatures().getViewComparison() to onViewComparison, so the boolean
     * sent comes from the group captured when the click object was built.
     */
    private static final Unit Page$lambda$0$1$0(Function1 onViewComparison, StoreGroupContent content) {
        onViewComparison.invoke(content.getViewFeatures().getViewComparison());
        return Unit.INSTANCE;
    }

    /**
     * Re-enters Page with the saved arguments; the value given to sa9.o always has bit 0 set.
     */
    private static final Unit Page$lambda$1(StoreGroupContent content, AppColors colors, Function1 textResolver,
            Function1 onViewComparison, Function1 onBuy, Function1 onAgreeToTerms, Function0 onTermsClick,
            Function0 onFooterLink, int changed, Composer composer, int force) {
        Page(content, colors, textResolver, onViewComparison, onBuy, onAgreeToTerms, onTermsClick, onFooterLink,
                composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Emits one purchase option. An optional agreement line comes first, then a vd9.a button whose
     * click object is built from onBuy and button and whose content shows the price text and
     * optional sub-text. Both parts sit in a column inside an outer column. The four int colours
     * come from Pricing as placeholder, secondary, foreground and background.
     */
    public static final void PriceButton(PricingButton button, Function1<? super DynamicText, String> textResolver,
            Function1<? super BuyButton, Unit> onBuy, Function1<? super Boolean, Unit> onAgreeToTerms,
            Function0<Unit> onTermsClick, int placeholderColor, int secondaryColor, int foregroundColor,
            int backgroundColor, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(172991895);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(button) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(textResolver) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onBuy) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onAgreeToTerms) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onTermsClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changed(placeholderColor) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changed(secondaryColor) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.changed(foregroundColor) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.changed(backgroundColor) ? 67108864 : 33554432;
        }
        // There are nine slots, with mask 0x2492493 and target 0x2492492 (38347922).
        if (composerImpl.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
            Integer color = button.getColor();
            Modifier base = Modifier.Companion;
            // Buttons without their own colour get an outlined border instead
            Modifier buttonModifier = color != null ? SizeModifier.wrapContentHeight(SizeModifier.fillWidth)
                    : SizeModifier.wrapContentHeight(BorderModifier.border(base, 1.0F, c20.b(placeholderColor), CornerShapes.rounded(4.0F)).then(SizeModifier.fillWidth));
            Integer buttonColor = button.getColor();
            // Example: a button whose getColor() is null gets secondaryColor, which Pricing takes
            // from colors.getSecondary(), as its accent. That accent fills the button colours
            // below and becomes ChinaPaymentAgreementCheckbox's accentColor.
            int accentColor = buttonColor != null ? buttonColor.intValue() : secondaryColor;
            h60 start = Alignment.Companion.getStart();
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
            int compoundKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, base);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposerSetters.set(composerImpl, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposerSetters.set(composerImpl, localMap, setLocalMap);
            Function2 setCompoundKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposerSetters.set(composerImpl, compoundKeyHash, setCompoundKeyHash);
            gf applyCompoundKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            ComposerSetters.init(composerImpl, applyCompoundKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposerSetters.set(composerImpl, materialized, setModifier);
            // Both conditions must hold: a button with a terms checkbox still shows none when
            // onAgreeToTerms is null. Each branch calls X with its own key (414089529 or
            // 414343233) and then p(false).
            if (onAgreeToTerms != null && button.getHasTermsCheckbox()) {
                composerImpl.startReplaceGroup(414089529);
                // Remaps flags for ChinaPaymentAgreementCheckbox. dirty & 0xe keeps button in slot
                // 1. dirty >> 6 & 0x70 moves onAgreeToTerms from 0x1c00 to 0x70. dirty >> 12 moves
                // foregroundColor from 0x1c00000 to 0x1c00 and backgroundColor from 0xe000000 to
                // 0xe000. dirty << 3 & 0x70000 moves onTermsClick from 0xe000 to 0x70000. The
                // accentColor slot 0x380 stays zero because accentColor is computed here.
                int shifted = dirty >> 12;
                ChinaPaymentAgreementCheckbox(button, onAgreeToTerms, accentColor, foregroundColor, backgroundColor,
                        onTermsClick, composerImpl,
                        shifted & 0xe000 | (dirty & 0xe | dirty >> 6 & 0x70 | shifted & 0x1c00) | dirty << 3 & 0x70000);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(414343233);
                composerImpl.endReplaceGroup();
            }
            // A second column block opens inside the first, with base as its modifier. The two
            // p(true) calls at the end close the inner block first and then the outer one.
            MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
            int innerKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap innerLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composerImpl, base);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, innerPolicy, setMeasurePolicy);
            ComposerSetters.set(composerImpl, innerLocalMap, setLocalMap);
            // ds0.q receives the key hash together with both key-hash targets, where the outer
            // block called ComposerSetters.set and ComposerSetters.init separately.
            ComposerSetters.set(composerImpl, innerKeyHash, setCompoundKeyHash);
            ComposerSetters.init(composerImpl, applyCompoundKeyHash);
            ComposerSetters.set(composerImpl, innerMaterialized, setModifier);
            boolean enabled = button.getEnabled();
            Shape shape = CornerShapes.rounded(Sizes.INSTANCE.getCornerRadius_D9Ej5fM());
            PaddingValues contentPadding = Paddings.values(0.0F, 0.0F, 0.0F, 0.0F);
            ButtonElevation elevation = gc0.b(6, composerImpl, 30);
            // accentColor is the first colour, and a 0.5F form of it made by ColorAlpha.copy is the third
            // argument.
            ButtonColors buttonColors = gc0.a(c20.b(accentColor), 0L, ColorAlpha.copy(0.5F, c20.b(accentColor)), composerImpl, 0, 10);
            // The click object is rebuilt when button's slot reads 4, when onBuy's slot reads 256
            // (value 4 in slot 3), or when L() returns rv0.a. Both comparisons are evaluated
            // because of the single |.
            boolean invalid = (dirty & 0xe) == 4 | (dirty & 0x380) == 256;
            Object onClickAction = composerImpl.rememberedValue();
            if (invalid || onClickAction == Composer.Companion.getEmpty()) {
                onClickAction = (Function0<Unit>) () -> h(onBuy, button);
                composerImpl.updateRememberedValue(onClickAction);
            }
            // jj6 gets buttonModifier, textResolver, button and foregroundColor, the same order as
            // the first four parameters of a. Example: with no button text colour, the price text
            // uses foregroundColor.
            ButtonKt.Button((Function0) onClickAction, buttonModifier, enabled, null, elevation,
                    shape, null, buttonColors, contentPadding,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(984800827, true, (Function3<RowScope, Composer, Integer, Unit>) (rowScope, rc, rch) -> a(buttonModifier, textResolver, button, foregroundColor, rowScope, rc, rch), composerImpl, 54),
                    composerImpl, 905969664, 72);
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Stores the nine parameters and the raw changed, matching PriceButton$lambda$1.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((rc, rf) -> n(button, textResolver, onBuy, onAgreeToTerms, onTermsClick, placeholderColor, secondaryColor, foregroundColor, backgroundColor, changed, rc, rf));
        }
    }

    /**
     * Hands button.getBuyButton() to onBuy, so a click always reports the button captured when the
     * object was built.
     */
    private static final Unit PriceButton$lambda$0$0$0$0(Function1 onBuy, PricingButton button) {
        onBuy.invoke(button.getBuyButton());
        return Unit.INSTANCE;
    }

    /**
     * Button content: a column padded 15.0F around buttonModifier. It holds the price text (size
     * 18, weight 700) and, when getPriceSubText() is non-null, the sub-text (size 14, weight 400).
     * Both values are turned into strings by textResolver.
     */
    private static final Unit PriceButton$lambda$0$0$1(Modifier buttonModifier, Function1 textResolver,
            PricingButton button, int defaultTextColor, RowScope rowScope, Composer composer, int changed) {
        // Mask 0x11 keeps bit 0 and bit 4. The second argument is false only when changed & 0x11
        // equals 16.
        boolean shouldExecute = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldExecute, skipFlag)) {
            Modifier padded = PaddingModifier.padding(SizeModifier.wrapContentHeight(buttonModifier), 15.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int compoundKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, padded);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composerImpl, compoundKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.init(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
            String priceText = (String) textResolver.invoke(button.getPriceText());
            long priceSize = TextUnitKt.getSp(18);
            FontWeight priceWeight = new FontWeight(700);
            Integer textColor = button.getTextColor();
            // getTextColor() overrides defaultTextColor for both the price and the sub-text.
            // Example: a null getTextColor() gives c20.b(defaultTextColor); the value 0xFF000000
            // would replace it in both places.
            long priceColor = c20.b(textColor != null ? textColor.intValue() : defaultTextColor);
            MaterialText.text(priceText, null, 0L, 0L, TextStyles.create(priceColor, priceSize, priceWeight), 65534, composerImpl, 0);
            DynamicText priceSubText = button.getPriceSubText();
            // A null sub-text emits nothing but still calls X(1651912080) and p(false). The
            // non-null branch uses 1651912081.
            if (priceSubText == null) {
                composerImpl.startReplaceGroup(1651912080);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1651912081);
                String subText = (String) textResolver.invoke(priceSubText);
                long subTextSize = TextUnitKt.getSp(14);
                FontWeight subTextWeight = new FontWeight(400);
                Integer subTextColorValue = button.getTextColor();
                long subTextColor = c20.b(subTextColorValue != null ? subTextColorValue.intValue() : defaultTextColor);
                MaterialText.text(subText, null, 0L, 0L, TextStyles.create(subTextColor, subTextSize, subTextWeight), 65534, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-enters PriceButton with the saved arguments; bit 0 is set in the value passed to sa9.o.
     */
    private static final Unit PriceButton$lambda$1(PricingButton button, Function1 textResolver, Function1 onBuy,
            Function1 onAgreeToTerms, Function0 onTermsClick, int placeholderColor, int secondaryColor,
            int foregroundColor, int backgroundColor, int changed, Composer composer, int force) {
        PriceButton(button, textResolver, onBuy, onAgreeToTerms, onTermsClick, placeholderColor, secondaryColor,
                foregroundColor, backgroundColor, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Lays out the pricing column in this order: an optional strap line, a 15.0F gap, an extra
     * 40.0F gap when getShowButtonSpacer() is true, each PriceButton followed by 10.0F, an
     * optional no-button block, a 5.0F gap, optional footer text and an optional footer link row.
     * Each optional part is chosen by a null check on its getter and emits nothing when that
     * getter returns null.
     */
    public static final void Pricing(long highlightColor, Pricing pricing, AppColors colors,
            Function1<? super DynamicText, String> textResolver, Function1<? super BuyButton, Unit> onBuy,
            Function1<? super Boolean, Unit> onAgreeToTerms, Function0<Unit> onTermsClick,
            Function0<Unit> onFooterLink, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1981655735);
        int dirty;
        if ((changed & 6) == 0) {
            // highlightColor is a long and is checked with e. pricing and the callbacks use h, and
            // colors uses f or h depending on bit 0x200.
            dirty = (composerImpl.changed(highlightColor) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(pricing) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composerImpl.changed(colors) : composerImpl.changedInstance(colors)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(textResolver) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onBuy) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onAgreeToTerms) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onTermsClick) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onFooterLink) ? 8388608 : 4194304;
        }
        // Same eight-slot test as Page: mask 0x492493, target 4793490.
        if (composerImpl.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            Modifier modifier = PaddingModifier.padding(SizeModifier.wrapContentHeight(SizeModifier.fillWidth), 0.0F, Sizes.INSTANCE.getContentPadding_D9Ej5fM(), 0.0F, 0.0F, 13);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int compoundKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composerImpl, compoundKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.init(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
            PricingStrapLine strapLine = pricing.getStrapLine();
            // A null strap line calls X(-1709712314) and p(false); the non-null branch uses
            // -1709712313.
            if (strapLine == null) {
                composerImpl.startReplaceGroup(-1709712314);
                composerImpl.endReplaceGroup();
            } else {
                // Builds one two-part annotated string. The highlighted text uses highlightColor
                // through c20.c, at weight 700 and size 14; the suffix follows in
                // colors.getSubdued() at weight 400 and size 14.
                composerImpl.startReplaceGroup(-1709712313);
                composerImpl.startReplaceGroup(1191775598);
                AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
                composerImpl.startReplaceGroup(1191776583);
                long highlight = c20.c(highlightColor);
                FontWeight highlightWeight = new FontWeight(700);
                long highlightSize = TextUnitKt.getSp(14);
                int highlightStyle = builder.pushStyle(SpanStyles.create(highlight, highlightSize, highlightWeight));
                // The index returned by h is handed back to e inside finally, so the h and e calls
                // stay paired even if df9.b or c throws.
                try {
                    builder.append(StringResources_androidKt.stringResource(strapLine.getHighlightedText(), composerImpl, 0));
                } finally {
                    builder.pop(highlightStyle);
                }
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(1191786740);
                long suffixColor = c20.b(colors.getSubdued());
                FontWeight suffixWeight = new FontWeight(400);
                long suffixSize = TextUnitKt.getSp(14);
                int suffixStyle = builder.pushStyle(SpanStyles.create(suffixColor, suffixSize, suffixWeight));
                try {
                    // A single space is prepended, so the built text reads highlighted text,
                    // space, suffix, even when neither resource ends or starts with a space.
                    builder.append(" " + StringResources_androidKt.stringResource(strapLine.getSuffixText(), composerImpl, 0));
                } finally {
                    builder.pop(suffixStyle);
                }
                composerImpl.endReplaceGroup();
                AnnotatedString annotated = builder.toAnnotatedString();
                composerImpl.endReplaceGroup();
                MaterialText.annotatedText(annotated, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            Modifier base = Modifier.Companion;
            SpacerKt.Spacer(SizeModifier.height(base, 15.0F), composerImpl, 0);
            if (pricing.getShowButtonSpacer()) {
                composerImpl.startReplaceGroup(-1708899059);
                SpacerKt.Spacer(SizeModifier.height(base, 40.0F), composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1708847165);
                composerImpl.endReplaceGroup();
            }
            composerImpl.startReplaceGroup(1191803087);
            // Remaps flags for PriceButton with dirty >> 6 & 0xfff0. textResolver moves from
            // 0x1c00 to 0x70, onBuy from 0xe000 to 0x380, onAgreeToTerms from 0x70000 to 0x1c00
            // and onTermsClick from 0x380000 to 0xe000. The mask drops what would land in slot 1
            // and onFooterLink (0x70000 after shifting), and the four colour slots stay zero, so
            // PriceButton checks each button and colour itself.
            Iterator<PricingButton> iterator = pricing.getButtons().iterator();
            while (iterator.hasNext()) {
                PriceButton(iterator.next(), textResolver, onBuy, onAgreeToTerms, onTermsClick,
                        colors.getPlaceholder(), colors.getSecondary(), colors.getForeground(), colors.getBackground(),
                        composerImpl, dirty >> 6 & 0xfff0);
                // A 10.0F gap follows every button, including the last. An empty getButtons()
                // emits neither buttons nor gaps.
                SpacerKt.Spacer(SizeModifier.height(base, 10.0F), composerImpl, 0);
            }
            composerImpl.endReplaceGroup();
            NoButtonText noButtonText = pricing.getNoButtonText();
            // The no-button block starts with a 60.0F gap and shows getText() at size 18, weight
            // 700. It follows with an optional sub-text and an optional description, each after a
            // 5.0F gap, and ends with a 10.0F gap. Everything in the block uses
            // colors.getForeground().
            if (noButtonText == null) {
                composerImpl.startReplaceGroup(-1708354607);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1708354606);
                SpacerKt.Spacer(SizeModifier.height(base, 60.0F), composerImpl, 0);
                String text = StringResources_androidKt.stringResource(noButtonText.getText(), composerImpl, 0);
                long textSize = TextUnitKt.getSp(18);
                FontWeight textWeight = new FontWeight(700);
                long textColor = c20.b(colors.getForeground());
                MaterialText.text(text, null, 0L, 0L, TextStyles.create(textColor, textSize, textWeight), 65534, composerImpl, 0);
                // getSubText() is a Number holding a resource id, and its intValue() is what df9.b
                // receives. Unlike the description, it is shown at weight 700.
                Number subText = noButtonText.getSubText();
                if (subText == null) {
                    composerImpl.startReplaceGroup(1773690848);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1773690849);
                    int subTextRes = subText.intValue();
                    SpacerKt.Spacer(SizeModifier.height(base, 5.0F), composerImpl, 0);
                    String subTextValue = StringResources_androidKt.stringResource(subTextRes, composerImpl, 0);
                    long subTextSize = TextUnitKt.getSp(14);
                    FontWeight subTextWeight = new FontWeight(700);
                    long subTextColor = c20.b(colors.getForeground());
                    MaterialText.text(subTextValue, null, 0L, 0L, TextStyles.create(subTextColor, subTextSize, subTextWeight), 65534, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                }
                DynamicText description = noButtonText.getDescription();
                if (description == null) {
                    composerImpl.startReplaceGroup(1774136194);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1774136195);
                    SpacerKt.Spacer(SizeModifier.height(base, 5.0F), composerImpl, 0);
                    // Only the description goes through textResolver; the main text and the
                    // sub-text are resource ids.
                    String descriptionText = textResolver.invoke(description);
                    long descriptionSize = TextUnitKt.getSp(14);
                    FontWeight descriptionWeight = new FontWeight(400);
                    long descriptionColor = c20.b(colors.getForeground());
                    MaterialText.text(descriptionText, null, 0L, 0L, TextStyles.create(descriptionColor, descriptionSize, descriptionWeight), 65534, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                }
                SpacerKt.Spacer(SizeModifier.height(base, 10.0F), composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            SpacerKt.Spacer(SizeModifier.height(base, 5.0F), composerImpl, 0);
            // getFooterText() is also a Number resource id, shown at size 14 in
            // colors.getSubdued().
            Number footerText = pricing.getFooterText();
            if (footerText == null) {
                composerImpl.startReplaceGroup(-1707032209);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1707032208);
                String footer = StringResources_androidKt.stringResource(footerText.intValue(), composerImpl, 0);
                long footerSize = TextUnitKt.getSp(14);
                FontWeight footerWeight = new FontWeight(400);
                long footerColor = c20.b(colors.getSubdued());
                MaterialText.text(footer, null, 0L, 0L, TextStyles.create(footerColor, footerSize, footerWeight), 65534, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            // Footer link row: a label at weight 700 in the link's own colour, a 5.0F gap, then
            // linkText through StylingKt.UnderlinedEmailText_ww6aTOc with the same colour. Only
            // the link text carries the click object, not the label. component1, component2 and
            // component3 supply the label resource, the link text and the colour.
            FooterLink footerLink = pricing.getFooterLink();
            if (footerLink == null) {
                composerImpl.startReplaceGroup(-1706684048);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1706684047);
                int labelRes = footerLink.component1();
                String linkText = footerLink.component2();
                int linkColor = footerLink.component3();
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl, 0);
                int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, base);
                Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(rowFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposerSetters.set(composerImpl, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposerSetters.set(composerImpl, rowLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                ComposerSetters.set(composerImpl, rowKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                ComposerSetters.init(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                ComposerSetters.set(composerImpl, rowMaterialized, ComposeUiNode.Companion.getSetModifier());
                String label = StringResources_androidKt.stringResource(labelRes, composerImpl, 0);
                long labelSize = TextUnitKt.getSp(16);
                FontWeight labelWeight = new FontWeight(700);
                long labelColor = c20.b(linkColor);
                MaterialText.text(label, null, 0L, 0L, TextStyles.create(labelColor, labelSize, labelWeight), 65534, composerImpl, 0);
                SpacerKt.Spacer(SizeModifier.size(base, 5.0F), composerImpl, 0);
                // onFooterLink's slot is 0x1c00000, and 8388608 is value 4 in slot 8 (4 << 21).
                boolean linkChanged = (dirty & 0x1c00000) == 8388608;
                Object onClickAction = composerImpl.rememberedValue();
                if (linkChanged || onClickAction == Composer.Companion.getEmpty()) {
                    onClickAction = (Function0<Unit>) () -> b(onFooterLink);
                    composerImpl.updateRememberedValue(onClickAction);
                }
                Modifier clickable = ClickableModifiers.clickable(base, false, null, null, (Function0) onClickAction, 15);
                long linkSize = TextUnitKt.getSp(16);
                FontWeight linkWeight = new FontWeight(700);
                long linkTextColor = c20.b(linkColor);
                StylingKt.UnderlinedEmailText_ww6aTOc(linkText,
                        TextStyles.create(linkTextColor, linkSize, linkWeight), clickable, 0L,
                        composerImpl, 0, 8);
                // p(true) closes the row opened by b0, and only then does p(false) close the
                // X(-1706684047) branch; swapping them would unbalance the pairs.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            }
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Stores all eight parameters and the raw changed, matching Pricing$lambda$1.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((rc, rf) -> m(highlightColor, pricing, colors, textResolver, onBuy, onAgreeToTerms, onTermsClick, onFooterLink, changed, rc, rf));
        }
    }

    /**
     * Invokes onFooterLink with no null check, unlike the terms callback.
     */
    private static final Unit Pricing$lambda$0$4$0$0$0(Function0 onFooterLink) {
        onFooterLink.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Re-enters Pricing with the saved arguments; the value handed to sa9.o always has bit 0 set.
     */
    private static final Unit Pricing$lambda$1(long highlightColor, Pricing pricing, AppColors colors,
            Function1 textResolver, Function1 onBuy, Function1 onAgreeToTerms, Function0 onTermsClick,
            Function0 onFooterLink, int changed, Composer composer, int force) {
        Pricing(highlightColor, pricing, colors, textResolver, onBuy, onAgreeToTerms, onTermsClick, onFooterLink,
                composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public forwarders give code outside this class access to the private bodies and pass every
     * argument unchanged. This one reaches PriceButton$lambda$0$0$1 and takes composer before
     * changed, as the content bodies do.
     */
    public static Unit a(Modifier buttonModifier, Function1 textResolver, PricingButton button, int defaultTextColor,
            RowScope rowScope, Composer composer, int changed) {
        return PriceButton$lambda$0$0$1(buttonModifier, textResolver, button, defaultTextColor, rowScope, composer,
                changed);
    }

    /**
     * Forwards to the footer-link body, which calls onFooterLink without a null check.
     */
    public static Unit b(Function0 onFooterLink) {
        return Pricing$lambda$0$4$0$0$0(onFooterLink);
    }

    /**
     * Forwards the checkbox's boolean to the body that passes it to onAgreeToTerms.
     */
    public static Unit c(Function1 onAgreeToTerms, boolean checked) {
        return ChinaPaymentAgreementCheckbox$lambda$0$0$0$0(onAgreeToTerms, checked);
    }

    /**
     * Forwards to the checkbox content body; boxColor and checkmarkColor keep their positions.
     */
    public static Unit d(PricingButton button, int boxColor, int checkmarkColor, Function1 onAgreeToTerms,
            Composer composer, int changed) {
        return ChinaPaymentAgreementCheckbox$lambda$0$0(button, boxColor, checkmarkColor, onAgreeToTerms, composer,
                changed);
    }

    /**
     * Forwards to the terms body, which tolerates a null onTermsClick.
     */
    public static Unit e(Function0 onTermsClick) {
        return ChinaPaymentAgreementCheckbox$lambda$0$2$0(onTermsClick);
    }

    /**
     * A re-entry forwarder: unlike the content forwarders, it takes changed before composer and
     * ends with force.
     */
    public static Unit f(BulletPoint point, AppColors colors, int changed, Composer composer, int force) {
        return BulletPointItem$lambda$1(point, colors, changed, composer, force);
    }

    /**
     * Forwards to the body that calls onAgreeToTerms with null.
     */
    public static Unit g(Function1 onAgreeToTerms) {
        return ChinaPaymentAgreementCheckbox$lambda$0$1$0(onAgreeToTerms);
    }

    /**
     * Forwards to the buy body, which sends button.getBuyButton() to onBuy.
     */
    public static Unit h(Function1 onBuy, PricingButton button) {
        return PriceButton$lambda$0$0$0$0(onBuy, button);
    }

    /**
     * A re-entry forwarder for FooterButton, taking changed before composer.
     */
    public static Unit i(AppColors colors, int iconRes, int labelRes, Function0 onClick, int changed, Composer composer,
            int force) {
        return FooterButton$lambda$2(colors, iconRes, labelRes, onClick, changed, composer, force);
    }

    /**
     * Forwards to the FooterButton click body.
     */
    public static Unit j(Function0 onClick) {
        return FooterButton$lambda$0$0(onClick);
    }

    /**
     * A re-entry forwarder for ChinaPaymentAgreementCheckbox, with the seven saved values before
     * composer and force.
     */
    public static Unit k(PricingButton button, Function1 onAgreeToTerms, int accentColor, int foregroundColor,
            int backgroundColor, Function0 onTermsClick, int changed, Composer composer, int force) {
        return ChinaPaymentAgreementCheckbox$lambda$1(button, onAgreeToTerms, accentColor, foregroundColor,
                backgroundColor, onTermsClick, changed, composer, force);
    }

    /**
     * A re-entry forwarder for Page, with the eight saved values and changed before composer.
     */
    public static Unit l(StoreGroupContent content, AppColors colors, Function1 textResolver,
            Function1 onViewComparison, Function1 onBuy, Function1 onAgreeToTerms, Function0 onTermsClick,
            Function0 onFooterLink, int changed, Composer composer, int force) {
        return Page$lambda$1(content, colors, textResolver, onViewComparison, onBuy, onAgreeToTerms, onTermsClick,
                onFooterLink, changed, composer, force);
    }

    /**
     * A re-entry forwarder for Pricing; highlightColor stays a long.
     */
    public static Unit m(long highlightColor, Pricing pricing, AppColors colors, Function1 textResolver,
            Function1 onBuy, Function1 onAgreeToTerms, Function0 onTermsClick, Function0 onFooterLink, int changed,
            Composer composer, int force) {
        return Pricing$lambda$1(highlightColor, pricing, colors, textResolver, onBuy, onAgreeToTerms, onTermsClick,
                onFooterLink, changed, composer, force);
    }

    /**
     * A re-entry forwarder for PriceButton, with the four int colours in PriceButton's order.
     */
    public static Unit n(PricingButton button, Function1 textResolver, Function1 onBuy, Function1 onAgreeToTerms,
            Function0 onTermsClick, int placeholderColor, int secondaryColor, int foregroundColor,
            int backgroundColor, int changed, Composer composer, int force) {
        return PriceButton$lambda$1(button, textResolver, onBuy, onAgreeToTerms, onTermsClick, placeholderColor,
                secondaryColor, foregroundColor, backgroundColor, changed, composer, force);
    }

    /**
     * Forwards to the agreement-line body. Its first six parameters follow the ij6 constructor
     * order, and flowScope must be a pe2.
     */
    public static Unit o(int textColor, Function1 onAgreeToTerms, int linkColor, Function0 onTermsClick,
            PricingButton button, int checkmarkColor, FlowRowScope flowScope, Composer composer, int changed) {
        return ChinaPaymentAgreementCheckbox$lambda$0(textColor, onAgreeToTerms, linkColor, onTermsClick, button,
                checkmarkColor, flowScope, composer, changed);
    }

    /**
     * Forwards to the view-comparison body, which reads the value from the captured content.
     */
    public static Unit p(Function1 onViewComparison, StoreGroupContent content) {
        return Page$lambda$0$1$0(onViewComparison, content);
    }
}
