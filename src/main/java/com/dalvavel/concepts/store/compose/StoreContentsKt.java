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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.ao;
import unnamed.ap0;
import unnamed.au;
import unnamed.au5;
import unnamed.ax1;
import unnamed.bu5;
import unnamed.c20;
import unnamed.cd1;
import unnamed.cu;
import unnamed.df9;
import unnamed.ds0;
import unnamed.e93;
import unnamed.es5;
import unnamed.f67;
import unnamed.gc0;
import unnamed.gd1;
import unnamed.gf;
import unnamed.gn2;
import unnamed.gt0;
import unnamed.h11;
import unnamed.h60;
import unnamed.hf9;
import unnamed.i60;
import unnamed.ij6;
import unnamed.il;
import unnamed.iu5;
import unnamed.j35;
import unnamed.j60;
import unnamed.jj6;
import unnamed.jl5;
import unnamed.ju5;
import unnamed.jx4;
import unnamed.k79;
import unnamed.kb;
import unnamed.kj6;
import unnamed.km7;
import unnamed.ku5;
import unnamed.kw4;
import unnamed.lj6;
import unnamed.lv0;
import unnamed.mj6;
import unnamed.mv6;
import unnamed.mw0;
import unnamed.nd9;
import unnamed.ne9;
import unnamed.nj6;
import unnamed.nk6;
import unnamed.np0;
import unnamed.nt5;
import unnamed.oda;
import unnamed.oe2;
import unnamed.p94;
import unnamed.p96;
import unnamed.pe2;
import unnamed.pj5;
import unnamed.pp0;
import unnamed.qt0;
import unnamed.rj5;
import unnamed.ru6;
import unnamed.rv0;
import unnamed.ry4;
import unnamed.s94;
import unnamed.sa9;
import unnamed.sd6;
import unnamed.sv0;
import unnamed.t08;
import unnamed.t92;
import unnamed.tb9;
import unnamed.th2;
import unnamed.vd9;
import unnamed.vo0;
import unnamed.w2;
import unnamed.x59;
import unnamed.x70;
import unnamed.xp8;
import unnamed.y4;
import unnamed.y44;
import unnamed.yc1;
import unnamed.yn;
import unnamed.yt;
import unnamed.zt0;
import unnamed.zw7;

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
    public static final void BulletPointItem(BulletPoint point, AppColors colors, sv0 composer, int changed) {
        gn2 composerImpl = (gn2) composer;
        composerImpl.Z(-2070093227);
        int dirty;
        // Slot 1 (mask 6) holds point's flags. When the caller left it zero, f(point) chooses
        // between 4 and 2; a non-zero slot from the caller is kept as given. Example: changed 0
        // with f true gives dirty 4.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(point) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Slot 2 (mask 0x30) is colors. Bit 0x40 of changed chooses whether h or f examines it,
        // and the result adds 32 or 16. Page supplies that bit through AppColors.$stable << 3, so
        // if $stable includes 8, the shift lands on 0x40.
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.f(colors) : composerImpl.h(colors)) ? 32 : 16;
        }
        // The second argument is false only when bit 0 is clear and bits 1 and 4 are both set.
        // Example: dirty 0x12, where point gave 2 and colors gave 16, masks to 0x12 & 0x13 = 18.
        // Any 4 or 32 result, or a set bit 0, makes it true. When O returns false, the else branch
        // runs instead of the body, and the re-entry object below is still stored.
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            t92 fillWidth = p96.a;
            Sizes sizes = Sizes.INSTANCE;
            s94 modifier = x59.l(fillWidth, 0.0F, sizes.getContentPaddingSmall_D9Ej5fM(), 0.0F,
                    sizes.getContentPaddingSmall_D9Ej5fM(), 5);
            float contentPaddingSmall = sizes.getContentPaddingSmall_D9Ej5fM();
            ju5 rowPolicy = iu5.a(new au(contentPaddingSmall, true, new kb((byte) 10)), ax1.C, composerImpl, 48);
            int compoundKeyHash = Long.hashCode(composerImpl.T);
            j35 localMap = composerImpl.l();
            s94 materialized = y44.f(composerImpl, modifier);
            mw0 factory = lv0.b;
            // b0 is balanced by the p(true) at the end of this branch. S picks k(factory) or k0.
            // New children must go between the opening and the closing, and the number of openings
            // and p(true) calls must stay equal.
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.k0();
            }
            // The row policy, the local map from l(), the key hash taken from T and the
            // materialized modifier are written through xp8 with their lv0 targets. Every block in
            // this file uses this same order, with xp8.e and lv0.h between the hash and the
            // modifier.
            xp8.f(composerImpl, rowPolicy, lv0.f);
            xp8.f(composerImpl, localMap, lv0.e);
            xp8.f(composerImpl, compoundKeyHash, lv0.g);
            xp8.e(composerImpl, lv0.h);
            xp8.f(composerImpl, materialized, lv0.d);
            // Unlike FooterButton, which shifts its iconRes slot into the flags here, this call
            // passes 0, because the icon comes from the model rather than from a parameter slot.
            ry4 painter = k79.c(point.getIcon(), composerImpl, 0);
            long tint = c20.b(colors.getForeground());
            x70 colorFilter = new x70(5, tint);
            j60 alignment = ax1.x;
            tb9.a(painter, null, p96.k(p94.b, 18.0F), alignment, h11.e, 0.0F, colorFilter, composerImpl, 28088, 32);
            String title = df9.b(point.getTitle(), composerImpl);
            long fontSize = f67.g(14);
            // getBold() is the only per-point style switch: 700 when true, 400 when false. The
            // size of 14 and the foreground colour are fixed.
            th2 fontWeight = new th2(point.getBold() ? 700 : 400);
            long textColor = c20.b(colors.getForeground());
            ru6.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    new mv6(textColor, fontSize, fontWeight, null, 0L, 0, 0L, 16777208), composerImpl, 0, 0, 65534);
            composerImpl.p(true);
        } else {
            com.dalvavel.concepts.store.R();
        }
        // r() may return null, and then nothing is stored. Otherwise scope.d gets an object built
        // from point, colors and the caller's original changed (not dirty), which are the values
        // BulletPointItem$lambda$1 takes. This runs whichever way O decided.
        pj5 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new w2((byte) 16, changed, point, colors);
        }
    }

    /**
     * Re-enters BulletPointItem with the saved point, colors and changed and the composer it is
     * given.
     */
    private static final Unit BulletPointItem$lambda$1(BulletPoint point, AppColors colors, int changed,
            sv0 composer, int force) {
        // The value handed to sa9.o always has bit 0 set, whatever bit 0 of the saved changed was.
        BulletPointItem(point, colors, composer, sa9.o(changed | 1));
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
            int backgroundColor, Function0<Unit> onTermsClick, sv0 composer, int changed) {
        gn2 composerImpl = (gn2) composer;
        composerImpl.Z(250595761);
        int dirty;
        // There are six slots: button (checked with f), onAgreeToTerms (h), the three int colours
        // (d) and onTermsClick (h, mask 0x30000). When PriceButton calls, the accentColor slot
        // 0x380 always arrives as zero, so d(accentColor) always adds 256 or 128 here.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(button) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onAgreeToTerms) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.d(accentColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.d(foregroundColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.d(backgroundColor) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.h(onTermsClick) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the low bit of all six slots. The second argument is false only
        // for 0x12492 (74898), that is, when bit 0 is clear and the slots read 2, 16, 128, 1024,
        // 8192 and 65536.
        if (composerImpl.O(dirty & 1, (0x12493 & dirty) != 74898)) {
            s94 modifier = x59.l(p96.o(p96.m(p94.b)), 0.0F, 0.0F, 0.0F, 15.0F, 7);
            // ij6 receives foregroundColor, onAgreeToTerms, accentColor, onTermsClick, button and
            // backgroundColor. This is the same order as the first six parameters of o, whose body
            // names them textColor, onAgreeToTerms, linkColor, onTermsClick, button and
            // checkmarkColor.
            zt0 content = zw7.e(-663922836,
                    new ij6(foregroundColor, onAgreeToTerms, accentColor, onTermsClick, button, backgroundColor),
                    composerImpl);
            t08.a(modifier, cu.f, null, null, 0, 0, content, composerImpl, 1572918, 60);
        } else {
            com.dalvavel.concepts.store.R();
        }
        // Stores the seven values that ChinaPaymentAgreementCheckbox$lambda$1 takes, again with
        // the raw changed rather than dirty.
        pj5 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new lj6(button, onAgreeToTerms, accentColor, foregroundColor, backgroundColor, onTermsClick,
                    changed);
        }
    }

    /**
     * Content of the agreement line. The checkbox comes from gt0 inside nt5.a, and both texts get
     * their own cached click object. The agree text is coloured from textColor and the terms text
     * from linkColor, both at size 15.
     */
    private static final Unit ChinaPaymentAgreementCheckbox$lambda$0(int textColor, Function1 onAgreeToTerms,
            int linkColor, Function0 onTermsClick, PricingButton button, int checkmarkColor, oe2 flowScope,
            sv0 composer, int changed) {
        // flowScope is the only slot this body checks. When the caller left it zero, f(flowScope)
        // adds 4 or 2.
        if ((changed & 6) == 0) {
            changed |= ((gn2) composer).f(flowScope) ? 4 : 2;
        }
        // The captured colours and callbacks have no slots in these flags. For that reason, the
        // click objects below are checked with f(...) directly instead of reading dirty bits.
        boolean shouldExecute = (changed & 0x13) != 18;
        int skipFlag = changed & 1;
        gn2 composerImpl = (gn2) composer;
        if (composerImpl.O(skipFlag, shouldExecute)) {
            nt5.a(e93.a.a(Boolean.FALSE),
                    zw7.e(-1461564756, new gt0(button, textColor, checkmarkColor, onAgreeToTerms, (byte) 3),
                            composerImpl),
                    composerImpl, 56);
            float contentPaddingSmall = Sizes.INSTANCE.getContentPaddingSmall_D9Ej5fM();
            p94 base = p94.b;
            ne9.b(composerImpl, p96.k(base, contentPaddingSmall));
            String agreeText = df9.b(R.string.agree_terms_buy_button, composerImpl);
            long fontSize = f67.g(15);
            long agreeColor = c20.b(textColor);
            i60 centerVertically = ax1.D;
            // flowScope must be a pe2. Its a method applies ax1.D to both text modifiers, and a
            // flowScope of another type throws ClassCastException at this cast.
            pe2 rowScope = (pe2) flowScope;
            s94 agreeModifier = rowScope.a(centerVertically, base);
            // The object from L() is reused unless f(onAgreeToTerms) is true or L() returned
            // rv0.a. In either of those cases a new es5 built from onAgreeToTerms is created and
            // handed to h0. Without the rv0.a test, the first pass would cast rv0.a itself to
            // Function0 below.
            boolean agreeChanged = composerImpl.f(onAgreeToTerms);
            Object agreeClick = composerImpl.L();
            oda empty = rv0.a;
            if (agreeChanged || agreeClick == empty) {
                agreeClick = new es5(onAgreeToTerms, (byte) 7);
                composerImpl.h0(agreeClick);
            }
            // The agree text and the terms text use the same size 15 and the same call shape. They
            // differ only in the string, the colour and the click object.
            ru6.b(agreeText, km7.c(agreeModifier, false, null, null, (Function0) agreeClick, 15), agreeColor, fontSize,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131056);
            // This 5.0F gap is fixed, while the gap before the agree text uses
            // Sizes.getContentPaddingSmall.
            ne9.b(composerImpl, p96.k(base, 5.0F));
            String termsText = df9.b(R.string.agree_terms_buy_button_terms, composerImpl);
            long termsFontSize = f67.g(15);
            long termsColor = c20.b(linkColor);
            s94 termsModifier = rowScope.a(centerVertically, base);
            // The terms link follows the same caching rule as the agree text, keyed on
            // f(onTermsClick), with the new object built as nj6.
            boolean termsChanged = composerImpl.f(onTermsClick);
            Object termsClick = composerImpl.L();
            if (termsChanged || termsClick == empty) {
                termsClick = new nj6(onTermsClick, (byte) 0);
                composerImpl.h0(termsClick);
            }
            ru6.b(termsText, km7.c(termsModifier, false, null, null, (Function0) termsClick, 15), termsColor,
                    termsFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131056);
        } else {
            com.dalvavel.concepts.store.R();
        }
        return Unit.INSTANCE;
    }

    /**
     * Checkbox content. boxColor fills both of the first two hf9.b colour arguments and
     * checkmarkColor the third. The first argument of nk6.a is button.getEnabled(), the same flag
     * PriceButton gives vd9.a.
     */
    private static final Unit ChinaPaymentAgreementCheckbox$lambda$0$0(PricingButton button, int boxColor,
            int checkmarkColor, Function1 onAgreeToTerms, sv0 composer, int changed) {
        // Only bits 0 and 1 count here. changed 2 masks to 2 and makes the second argument false;
        // 0, 1 or 3 make it true.
        boolean shouldExecute = (changed & 3) != 2;
        int skipFlag = changed & 1;
        gn2 composerImpl = (gn2) composer;
        if (composerImpl.O(skipFlag, shouldExecute)) {
            boolean enabled = button.getEnabled();
            long checkedColor = c20.b(boxColor);
            long checkmark = c20.b(checkmarkColor);
            gd1 checkboxColors = hf9.b(checkedColor, c20.b(boxColor), checkmark, composerImpl, 0, 24);
            s94 modifier = x59.h(p94.b, 0.0F);
            // A new jl5 built from onAgreeToTerms is stored through h0 when f(onAgreeToTerms) is
            // true or L() returns rv0.a; otherwise the stored object is reused.
            boolean callbackChanged = composerImpl.f(onAgreeToTerms);
            Object onCheckedChange = composerImpl.L();
            if (callbackChanged || onCheckedChange == rv0.a) {
                onCheckedChange = new jl5(onAgreeToTerms, (byte) 3);
                composerImpl.h0(onCheckedChange);
            }
            nk6.a(enabled, (Function1) onCheckedChange, modifier, false, checkboxColors, composerImpl, 384, 24);
        } else {
            com.dalvavel.concepts.store.R();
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
            sv0 composer, int force) {
        ChinaPaymentAgreementCheckbox(button, onAgreeToTerms, accentColor, foregroundColor, backgroundColor,
                onTermsClick, composer, sa9.o(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Emits a row with a 20.0F image from iconRes and a label from labelRes at size 16, weight
     * 400. The image is tinted with colors.getForeground() and the label coloured with
     * colors.getBuy(), so the two can differ. The click object is attached to the padded row
     * modifier, so the whole row, not only the label, carries it.
     */
    public static final void FooterButton(AppColors colors, int iconRes, int labelRes, Function0<Unit> onClick,
            sv0 composer, int changed) {
        gn2 composerImpl = (gn2) composer;
        composerImpl.Z(-1623028099);
        int dirty;
        // Slot 1 is colors here, and bit 8 of changed picks h over f. The other three slots are
        // iconRes (d), labelRes (d) and onClick (h).
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.f(colors) : composerImpl.h(colors)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.d(iconRes) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.d(labelRes) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(onClick) ? 2048 : 1024;
        }
        // With mask 0x493 and target 1170 (0x492), the second argument is false only when bit 0 is
        // clear and the four slots read 2, 16, 128 and 1024.
        if (composerImpl.O(dirty & 1, (dirty & 0x493) != 1170)) {
            p94 base = p94.b;
            s94 wrapped = p96.n(base, 3);
            Sizes sizes = Sizes.INSTANCE;
            s94 padded = x59.l(wrapped, 0.0F, sizes.getContentPaddingSmall_D9Ej5fM(), 0.0F,
                    sizes.getContentPaddingSmall_D9Ej5fM(), 5);
            // Reads onClick's slot instead of calling h again. The masked value equals 2048
            // exactly when that slot holds 4 (4 << 9 = 2048), either from h(onClick) above or from
            // the caller.
            boolean clickChanged = (dirty & 0x1c00) == 2048;
            Object onClickAction = composerImpl.L();
            if (clickChanged || onClickAction == rv0.a) {
                onClickAction = new y4(onClick, (byte) 29);
                composerImpl.h0(onClickAction);
            }
            s94 clickable = km7.c(padded, false, null, null, (Function0) onClickAction, 15);
            float contentPaddingSmall = sizes.getContentPaddingSmall_D9Ej5fM();
            ju5 rowPolicy = iu5.a(new au(contentPaddingSmall, true, new kb((byte) 10)), ax1.C, composerImpl, 48);
            int compoundKeyHash = Long.hashCode(composerImpl.T);
            j35 localMap = composerImpl.l();
            s94 materialized = y44.f(composerImpl, clickable);
            mw0 factory = lv0.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.k0();
            }
            xp8.f(composerImpl, rowPolicy, lv0.f);
            xp8.f(composerImpl, localMap, lv0.e);
            xp8.f(composerImpl, compoundKeyHash, lv0.g);
            xp8.e(composerImpl, lv0.h);
            xp8.f(composerImpl, materialized, lv0.d);
            // dirty >> 3 & 0xe moves the iconRes slot (0x70) into slot 1 of k79.c's flags.
            // Example: a slot value of 32 becomes 4.
            ry4 painter = k79.c(iconRes, composerImpl, dirty >> 3 & 0xe);
            long tint = c20.b(colors.getForeground());
            x70 colorFilter = new x70(5, tint);
            tb9.a(painter, null, p96.k(base, 20.0F), null, h11.e, 0.0F, colorFilter, composerImpl, 25016, 40);
            String label = df9.b(labelRes, composerImpl);
            long fontSize = f67.g(16);
            th2 fontWeight = new th2(400);
            long textColor = c20.b(colors.getBuy());
            ru6.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    new mv6(textColor, fontSize, fontWeight, null, 0L, 0, 0L, 16777208), composerImpl, 0, 0, 65534);
            composerImpl.p(true);
        } else {
            com.dalvavel.concepts.store.R();
        }
        // Stores colors, iconRes, labelRes, onClick and the raw changed, which are the arguments
        // FooterButton$lambda$2 takes.
        pj5 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new kw4(colors, iconRes, labelRes, onClick, changed);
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
            int changed, sv0 composer, int force) {
        FooterButton(colors, iconRes, labelRes, onClick, composer, sa9.o(changed | 1));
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
            Function0<Unit> onTermsClick, Function0<Unit> onFooterLink, sv0 composer, int changed) {
        gn2 composerImpl = (gn2) composer;
        composerImpl.Z(-1760958446);
        int dirty;
        // content is examined with h, not f, in slot 1. colors in slot 2 follows the same
        // 0x40-selected rule as in BulletPointItem.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.f(colors) : composerImpl.h(colors)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(textResolver) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(onViewComparison) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(onBuy) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.h(onAgreeToTerms) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.h(onTermsClick) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.h(onFooterLink) ? 8388608 : 4194304;
        }
        // There are eight slots, with mask 0x492493 and target 0x492492 (4793490). The second
        // argument is false only when bit 0 is clear and every slot holds its low value.
        if (composerImpl.O(dirty & 1, (0x492493 & dirty) != 4793490)) {
            pp0 columnPolicy = np0.a(cu.c, ax1.E, composerImpl, 0);
            int compoundKeyHash = Long.hashCode(composerImpl.T);
            j35 localMap = composerImpl.l();
            p94 base = p94.b;
            s94 materialized = y44.f(composerImpl, base);
            mw0 factory = lv0.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.k0();
            }
            xp8.f(composerImpl, columnPolicy, lv0.f);
            xp8.f(composerImpl, localMap, lv0.e);
            xp8.f(composerImpl, compoundKeyHash, lv0.g);
            xp8.e(composerImpl, lv0.h);
            xp8.f(composerImpl, materialized, lv0.d);
            String headingTitle = df9.b(content.getHeadingTitle(), composerImpl);
            long headingSize = f67.g(24);
            th2 headingWeight = new th2(700);
            long headingColor = c20.b(colors.getForeground());
            ru6.b(headingTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    new mv6(headingColor, headingSize, headingWeight, null, 0L, 0, 0L, 16777208), composerImpl, 0, 0,
                    65534);
            ne9.b(composerImpl, p96.c(base, 5.0F));
            String strapLine = df9.b(content.getStrapLine(), composerImpl);
            long strapLineSize = f67.g(14);
            th2 strapLineWeight = new th2(400);
            long strapLineColor = c20.b(colors.getSubdued());
            ru6.b(strapLine, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    new mv6(strapLineColor, strapLineSize, strapLineWeight, null, 0L, 0, 0L, 16777208), composerImpl,
                    0, 0, 65534);
            ne9.b(composerImpl, p96.c(base, 10.0F));
            // The bullet loop sits between X(1082052750) and p(false). An empty getBulletPoints()
            // leaves nothing between them.
            composerImpl.X(1082052750);
            Iterable<BulletPoint> bulletPoints = content.getBulletPoints();
            ArrayList<Unit> results = new ArrayList<>(vo0.r(bulletPoints, 10));
            for (BulletPoint point : bulletPoints) {
                // Each bullet gets Page's colors slot unchanged, because dirty & 0x70 is slot 2 in
                // both methods, together with $stable << 3. The point slot is left zero, so
                // BulletPointItem checks each point itself.
                BulletPointItem(point, colors, composerImpl, AppColors.$stable << 3 | dirty & 0x70);
                results.add(Unit.INSTANCE);
            }
            composerImpl.p(false);
            ne9.b(composerImpl, p96.c(base, 10.0F));
            // The cached click object depends on both h(content) and onViewComparison's slot,
            // where 2048 is value 4 in slot 4. The single | means h(content) is always called.
            // When content changes, the rj5 is rebuilt, so it holds the current group.
            boolean callbackChanged = (dirty & 0x1c00) == 2048;
            boolean invalid = composerImpl.h(content) | callbackChanged;
            Object onClickAction = composerImpl.L();
            if (invalid || onClickAction == rv0.a) {
                onClickAction = new rj5(onViewComparison, content, (byte) 9);
                composerImpl.h0(onClickAction);
            }
            s94 clickable = km7.c(base, false, null, null, (Function0) onClickAction, 15);
            String viewFeatures = df9.b(content.getViewFeatures().getLabelStringResId(), composerImpl);
            long viewFeaturesSize = f67.g(14);
            th2 viewFeaturesWeight = new th2(700);
            long viewFeaturesColor = c20.b(colors.getSubdued());
            ru6.b(viewFeatures, clickable, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    new mv6(viewFeaturesColor, viewFeaturesSize, viewFeaturesWeight, null, 0L, 0, 0L, 16777208),
                    composerImpl, 0, 0, 65532);
            ne9.b(composerImpl, p96.c(base, 10.0F));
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
            ne9.b(composerImpl, p96.c(base, 10.0F));
            composerImpl.p(true);
        } else {
            com.dalvavel.concepts.store.R();
        }
        // Stores all eight parameters and the raw changed, matching Page$lambda$1.
        pj5 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new qt0(content, colors, textResolver, onViewComparison, onBuy, onAgreeToTerms, onTermsClick,
                    onFooterLink, changed, (byte) 1);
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
            Function0 onFooterLink, int changed, sv0 composer, int force) {
        Page(content, colors, textResolver, onViewComparison, onBuy, onAgreeToTerms, onTermsClick, onFooterLink,
                composer, sa9.o(changed | 1));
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
            int backgroundColor, sv0 composer, int changed) {
        gn2 composerImpl = (gn2) composer;
        composerImpl.Z(172991895);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(button) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(textResolver) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(onBuy) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(onAgreeToTerms) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(onTermsClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.d(placeholderColor) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.d(secondaryColor) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.d(foregroundColor) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.d(backgroundColor) ? 67108864 : 33554432;
        }
        // There are nine slots, with mask 0x2492493 and target 0x2492492 (38347922).
        if (composerImpl.O(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            Integer color = button.getColor();
            p94 base = p94.b;
            // Buttons without their own colour get an outlined border instead
            s94 buttonModifier = color != null ? p96.m(p96.a)
                    : p96.m(nd9.a(base, 1.0F, c20.b(placeholderColor), bu5.a(4.0F)).d(p96.a));
            Integer buttonColor = button.getColor();
            // Example: a button whose getColor() is null gets secondaryColor, which Pricing takes
            // from colors.getSecondary(), as its accent. That accent fills the button colours
            // below and becomes ChinaPaymentAgreementCheckbox's accentColor.
            int accentColor = buttonColor != null ? buttonColor.intValue() : secondaryColor;
            h60 start = ax1.E;
            yt top = cu.c;
            pp0 columnPolicy = np0.a(top, start, composerImpl, 0);
            int compoundKeyHash = Long.hashCode(composerImpl.T);
            j35 localMap = composerImpl.l();
            s94 materialized = y44.f(composerImpl, base);
            mw0 factory = lv0.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.k0();
            }
            il setMeasurePolicy = lv0.f;
            xp8.f(composerImpl, columnPolicy, setMeasurePolicy);
            il setLocalMap = lv0.e;
            xp8.f(composerImpl, localMap, setLocalMap);
            il setCompoundKeyHash = lv0.g;
            xp8.f(composerImpl, compoundKeyHash, setCompoundKeyHash);
            gf applyCompoundKeyHash = lv0.h;
            xp8.e(composerImpl, applyCompoundKeyHash);
            il setModifier = lv0.d;
            xp8.f(composerImpl, materialized, setModifier);
            // Both conditions must hold: a button with a terms checkbox still shows none when
            // onAgreeToTerms is null. Each branch calls X with its own key (414089529 or
            // 414343233) and then p(false).
            if (onAgreeToTerms != null && button.getHasTermsCheckbox()) {
                composerImpl.X(414089529);
                // Remaps flags for ChinaPaymentAgreementCheckbox. dirty & 0xe keeps button in slot
                // 1. dirty >> 6 & 0x70 moves onAgreeToTerms from 0x1c00 to 0x70. dirty >> 12 moves
                // foregroundColor from 0x1c00000 to 0x1c00 and backgroundColor from 0xe000000 to
                // 0xe000. dirty << 3 & 0x70000 moves onTermsClick from 0xe000 to 0x70000. The
                // accentColor slot 0x380 stays zero because accentColor is computed here.
                int shifted = dirty >> 12;
                ChinaPaymentAgreementCheckbox(button, onAgreeToTerms, accentColor, foregroundColor, backgroundColor,
                        onTermsClick, composerImpl,
                        shifted & 0xe000 | (dirty & 0xe | dirty >> 6 & 0x70 | shifted & 0x1c00) | dirty << 3 & 0x70000);
                composerImpl.p(false);
            } else {
                composerImpl.X(414343233);
                composerImpl.p(false);
            }
            // A second column block opens inside the first, with base as its modifier. The two
            // p(true) calls at the end close the inner block first and then the outer one.
            pp0 innerPolicy = np0.a(top, start, composerImpl, 0);
            int innerKeyHash = Long.hashCode(composerImpl.T);
            j35 innerLocalMap = composerImpl.l();
            s94 innerMaterialized = y44.f(composerImpl, base);
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.k0();
            }
            xp8.f(composerImpl, innerPolicy, setMeasurePolicy);
            xp8.f(composerImpl, innerLocalMap, setLocalMap);
            // ds0.q receives the key hash together with both key-hash targets, where the outer
            // block called xp8.f and xp8.e separately.
            ds0.q(innerKeyHash, composerImpl, setCompoundKeyHash, composerImpl, applyCompoundKeyHash);
            xp8.f(composerImpl, innerMaterialized, setModifier);
            boolean enabled = button.getEnabled();
            au5 shape = bu5.a(Sizes.INSTANCE.getCornerRadius_D9Ej5fM());
            jx4 contentPadding = new jx4(0.0F, 0.0F, 0.0F, 0.0F);
            cd1 elevation = gc0.b(6, composerImpl, 30);
            // accentColor is the first colour, and a 0.5F form of it made by ap0.b is the third
            // argument.
            yc1 buttonColors = gc0.a(c20.b(accentColor), 0L, ap0.b(0.5F, c20.b(accentColor)), composerImpl, 0, 10);
            // The click object is rebuilt when button's slot reads 4, when onBuy's slot reads 256
            // (value 4 in slot 3), or when L() returns rv0.a. Both comparisons are evaluated
            // because of the single |.
            boolean invalid = (dirty & 0xe) == 4 | (dirty & 0x380) == 256;
            Object onClickAction = composerImpl.L();
            if (invalid || onClickAction == rv0.a) {
                onClickAction = new rj5(onBuy, button, (byte) 10);
                composerImpl.h0(onClickAction);
            }
            // jj6 gets buttonModifier, textResolver, button and foregroundColor, the same order as
            // the first four parameters of a. Example: with no button text colour, the price text
            // uses foregroundColor.
            vd9.a((Function0) onClickAction, buttonModifier, enabled, elevation, shape, null, buttonColors,
                    contentPadding,
                    zw7.e(984800827, new jj6(buttonModifier, textResolver, button, foregroundColor), composerImpl),
                    composerImpl, 905969664, 72);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            com.dalvavel.concepts.store.R();
        }
        // Stores the nine parameters and the raw changed, matching PriceButton$lambda$1.
        pj5 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new kj6(button, textResolver, onBuy, onAgreeToTerms, onTermsClick, placeholderColor,
                    secondaryColor, foregroundColor, backgroundColor, changed);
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
    private static final Unit PriceButton$lambda$0$0$1(s94 buttonModifier, Function1 textResolver,
            PricingButton button, int defaultTextColor, ku5 rowScope, sv0 composer, int changed) {
        // Mask 0x11 keeps bit 0 and bit 4. The second argument is false only when changed & 0x11
        // equals 16.
        boolean shouldExecute = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        gn2 composerImpl = (gn2) composer;
        if (composerImpl.O(skipFlag, shouldExecute)) {
            s94 padded = x59.h(p96.m(buttonModifier), 15.0F);
            pp0 columnPolicy = np0.a(cu.c, ax1.E, composerImpl, 0);
            int compoundKeyHash = Long.hashCode(composerImpl.T);
            j35 localMap = composerImpl.l();
            s94 materialized = y44.f(composerImpl, padded);
            mw0 factory = lv0.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.k0();
            }
            xp8.f(composerImpl, columnPolicy, lv0.f);
            xp8.f(composerImpl, localMap, lv0.e);
            xp8.f(composerImpl, compoundKeyHash, lv0.g);
            xp8.e(composerImpl, lv0.h);
            xp8.f(composerImpl, materialized, lv0.d);
            String priceText = (String) textResolver.invoke(button.getPriceText());
            long priceSize = f67.g(18);
            th2 priceWeight = new th2(700);
            Integer textColor = button.getTextColor();
            // getTextColor() overrides defaultTextColor for both the price and the sub-text.
            // Example: a null getTextColor() gives c20.b(defaultTextColor); the value 0xFF000000
            // would replace it in both places.
            long priceColor = c20.b(textColor != null ? textColor.intValue() : defaultTextColor);
            ru6.b(priceText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    new mv6(priceColor, priceSize, priceWeight, null, 0L, 0, 0L, 16777208), composerImpl, 0, 0, 65534);
            DynamicText priceSubText = button.getPriceSubText();
            // A null sub-text emits nothing but still calls X(1651912080) and p(false). The
            // non-null branch uses 1651912081.
            if (priceSubText == null) {
                composerImpl.X(1651912080);
                composerImpl.p(false);
            } else {
                composerImpl.X(1651912081);
                String subText = (String) textResolver.invoke(priceSubText);
                long subTextSize = f67.g(14);
                th2 subTextWeight = new th2(400);
                Integer subTextColorValue = button.getTextColor();
                long subTextColor = c20.b(subTextColorValue != null ? subTextColorValue.intValue() : defaultTextColor);
                ru6.b(subText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        new mv6(subTextColor, subTextSize, subTextWeight, null, 0L, 0, 0L, 16777208), composerImpl, 0,
                        0, 65534);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            com.dalvavel.concepts.store.R();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-enters PriceButton with the saved arguments; bit 0 is set in the value passed to sa9.o.
     */
    private static final Unit PriceButton$lambda$1(PricingButton button, Function1 textResolver, Function1 onBuy,
            Function1 onAgreeToTerms, Function0 onTermsClick, int placeholderColor, int secondaryColor,
            int foregroundColor, int backgroundColor, int changed, sv0 composer, int force) {
        PriceButton(button, textResolver, onBuy, onAgreeToTerms, onTermsClick, placeholderColor, secondaryColor,
                foregroundColor, backgroundColor, composer, sa9.o(changed | 1));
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
            Function0<Unit> onFooterLink, sv0 composer, int changed) {
        gn2 composerImpl = (gn2) composer;
        composerImpl.Z(-1981655735);
        int dirty;
        if ((changed & 6) == 0) {
            // highlightColor is a long and is checked with e. pricing and the callbacks use h, and
            // colors uses f or h depending on bit 0x200.
            dirty = (composerImpl.e(highlightColor) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(pricing) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composerImpl.f(colors) : composerImpl.h(colors)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(textResolver) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(onBuy) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.h(onAgreeToTerms) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.h(onTermsClick) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.h(onFooterLink) ? 8388608 : 4194304;
        }
        // Same eight-slot test as Page: mask 0x492493, target 4793490.
        if (composerImpl.O(dirty & 1, (0x492493 & dirty) != 4793490)) {
            s94 modifier = x59.l(p96.m(p96.a), 0.0F, Sizes.INSTANCE.getContentPadding_D9Ej5fM(), 0.0F, 0.0F, 13);
            pp0 columnPolicy = np0.a(cu.c, ax1.E, composerImpl, 0);
            int compoundKeyHash = Long.hashCode(composerImpl.T);
            j35 localMap = composerImpl.l();
            s94 materialized = y44.f(composerImpl, modifier);
            mw0 factory = lv0.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.k0();
            }
            xp8.f(composerImpl, columnPolicy, lv0.f);
            xp8.f(composerImpl, localMap, lv0.e);
            xp8.f(composerImpl, compoundKeyHash, lv0.g);
            xp8.e(composerImpl, lv0.h);
            xp8.f(composerImpl, materialized, lv0.d);
            PricingStrapLine strapLine = pricing.getStrapLine();
            // A null strap line calls X(-1709712314) and p(false); the non-null branch uses
            // -1709712313.
            if (strapLine == null) {
                composerImpl.X(-1709712314);
                composerImpl.p(false);
            } else {
                // Builds one two-part annotated string. The highlighted text uses highlightColor
                // through c20.c, at weight 700 and size 14; the suffix follows in
                // colors.getSubdued() at weight 400 and size 14.
                composerImpl.X(-1709712313);
                composerImpl.X(1191775598);
                yn builder = new yn();
                composerImpl.X(1191776583);
                long highlight = c20.c(highlightColor);
                th2 highlightWeight = new th2(700);
                long highlightSize = f67.g(14);
                int highlightStyle = builder.h(new sd6(highlight, highlightSize, highlightWeight, null, null, null,
                        null, 0L, null, null, null, 0L, null, null, 65528));
                // The index returned by h is handed back to e inside finally, so the h and e calls
                // stay paired even if df9.b or c throws.
                try {
                    builder.c(df9.b(strapLine.getHighlightedText(), composerImpl));
                } finally {
                    builder.e(highlightStyle);
                }
                composerImpl.p(false);
                composerImpl.X(1191786740);
                long suffixColor = c20.b(colors.getSubdued());
                th2 suffixWeight = new th2(400);
                long suffixSize = f67.g(14);
                int suffixStyle = builder.h(new sd6(suffixColor, suffixSize, suffixWeight, null, null, null, null, 0L,
                        null, null, null, 0L, null, null, 65528));
                try {
                    // A single space is prepended, so the built text reads highlighted text,
                    // space, suffix, even when neither resource ends or starts with a space.
                    builder.c(" " + df9.b(strapLine.getSuffixText(), composerImpl));
                } finally {
                    builder.e(suffixStyle);
                }
                composerImpl.p(false);
                ao annotated = builder.i();
                composerImpl.p(false);
                ru6.c(0, 0, 0, 0, 0, 262142, 0L, 0L, 0L, 0L, annotated, composerImpl, null, null, null, null, false);
                composerImpl.p(false);
            }
            p94 base = p94.b;
            ne9.b(composerImpl, p96.c(base, 15.0F));
            if (pricing.getShowButtonSpacer()) {
                composerImpl.X(-1708899059);
                ne9.b(composerImpl, p96.c(base, 40.0F));
                composerImpl.p(false);
            } else {
                composerImpl.X(-1708847165);
                composerImpl.p(false);
            }
            composerImpl.X(1191803087);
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
                ne9.b(composerImpl, p96.c(base, 10.0F));
            }
            composerImpl.p(false);
            NoButtonText noButtonText = pricing.getNoButtonText();
            // The no-button block starts with a 60.0F gap and shows getText() at size 18, weight
            // 700. It follows with an optional sub-text and an optional description, each after a
            // 5.0F gap, and ends with a 10.0F gap. Everything in the block uses
            // colors.getForeground().
            if (noButtonText == null) {
                composerImpl.X(-1708354607);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1708354606);
                ne9.b(composerImpl, p96.c(base, 60.0F));
                String text = df9.b(noButtonText.getText(), composerImpl);
                long textSize = f67.g(18);
                th2 textWeight = new th2(700);
                long textColor = c20.b(colors.getForeground());
                ru6.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        new mv6(textColor, textSize, textWeight, null, 0L, 0, 0L, 16777208), composerImpl, 0, 0, 65534);
                // getSubText() is a Number holding a resource id, and its intValue() is what df9.b
                // receives. Unlike the description, it is shown at weight 700.
                Number subText = noButtonText.getSubText();
                if (subText == null) {
                    composerImpl.X(1773690848);
                    composerImpl.p(false);
                } else {
                    composerImpl.X(1773690849);
                    int subTextRes = subText.intValue();
                    ne9.b(composerImpl, p96.c(base, 5.0F));
                    String subTextValue = df9.b(subTextRes, composerImpl);
                    long subTextSize = f67.g(14);
                    th2 subTextWeight = new th2(700);
                    long subTextColor = c20.b(colors.getForeground());
                    ru6.b(subTextValue, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            new mv6(subTextColor, subTextSize, subTextWeight, null, 0L, 0, 0L, 16777208), composerImpl,
                            0, 0, 65534);
                    composerImpl.p(false);
                }
                DynamicText description = noButtonText.getDescription();
                if (description == null) {
                    composerImpl.X(1774136194);
                    composerImpl.p(false);
                } else {
                    composerImpl.X(1774136195);
                    ne9.b(composerImpl, p96.c(base, 5.0F));
                    // Only the description goes through textResolver; the main text and the
                    // sub-text are resource ids.
                    String descriptionText = textResolver.invoke(description);
                    long descriptionSize = f67.g(14);
                    th2 descriptionWeight = new th2(400);
                    long descriptionColor = c20.b(colors.getForeground());
                    ru6.b(descriptionText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            new mv6(descriptionColor, descriptionSize, descriptionWeight, null, 0L, 0, 0L, 16777208),
                            composerImpl, 0, 0, 65534);
                    composerImpl.p(false);
                }
                ne9.b(composerImpl, p96.c(base, 10.0F));
                composerImpl.p(false);
            }
            ne9.b(composerImpl, p96.c(base, 5.0F));
            // getFooterText() is also a Number resource id, shown at size 14 in
            // colors.getSubdued().
            Number footerText = pricing.getFooterText();
            if (footerText == null) {
                composerImpl.X(-1707032209);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1707032208);
                String footer = df9.b(footerText.intValue(), composerImpl);
                long footerSize = f67.g(14);
                th2 footerWeight = new th2(400);
                long footerColor = c20.b(colors.getSubdued());
                ru6.b(footer, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        new mv6(footerColor, footerSize, footerWeight, null, 0L, 0, 0L, 16777208), composerImpl, 0, 0,
                        65534);
                composerImpl.p(false);
            }
            // Footer link row: a label at weight 700 in the link's own colour, a 5.0F gap, then
            // linkText through StylingKt.UnderlinedEmailText_ww6aTOc with the same colour. Only
            // the link text carries the click object, not the label. component1, component2 and
            // component3 supply the label resource, the link text and the colour.
            FooterLink footerLink = pricing.getFooterLink();
            if (footerLink == null) {
                composerImpl.X(-1706684048);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1706684047);
                int labelRes = footerLink.component1();
                String linkText = footerLink.component2();
                int linkColor = footerLink.component3();
                ju5 rowPolicy = iu5.a(cu.a, ax1.C, composerImpl, 0);
                int rowKeyHash = Long.hashCode(composerImpl.T);
                j35 rowLocalMap = composerImpl.l();
                s94 rowMaterialized = y44.f(composerImpl, base);
                mw0 rowFactory = lv0.b;
                composerImpl.b0();
                if (composerImpl.S) {
                    composerImpl.k(rowFactory);
                } else {
                    composerImpl.k0();
                }
                xp8.f(composerImpl, rowPolicy, lv0.f);
                xp8.f(composerImpl, rowLocalMap, lv0.e);
                xp8.f(composerImpl, rowKeyHash, lv0.g);
                xp8.e(composerImpl, lv0.h);
                xp8.f(composerImpl, rowMaterialized, lv0.d);
                String label = df9.b(labelRes, composerImpl);
                long labelSize = f67.g(16);
                th2 labelWeight = new th2(700);
                long labelColor = c20.b(linkColor);
                ru6.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        new mv6(labelColor, labelSize, labelWeight, null, 0L, 0, 0L, 16777208), composerImpl, 0, 0,
                        65534);
                ne9.b(composerImpl, p96.k(base, 5.0F));
                // onFooterLink's slot is 0x1c00000, and 8388608 is value 4 in slot 8 (4 << 21).
                boolean linkChanged = (dirty & 0x1c00000) == 8388608;
                Object onClickAction = composerImpl.L();
                if (linkChanged || onClickAction == rv0.a) {
                    onClickAction = new y4(onFooterLink, (byte) 28);
                    composerImpl.h0(onClickAction);
                }
                s94 clickable = km7.c(base, false, null, null, (Function0) onClickAction, 15);
                long linkSize = f67.g(16);
                th2 linkWeight = new th2(700);
                long linkTextColor = c20.b(linkColor);
                StylingKt.UnderlinedEmailText_ww6aTOc(linkText,
                        new mv6(linkTextColor, linkSize, linkWeight, null, 0L, 0, 0L, 16777208), clickable, 0L,
                        composerImpl, 0, 8);
                // p(true) closes the row opened by b0, and only then does p(false) close the
                // X(-1706684047) branch; swapping them would unbalance the pairs.
                composerImpl.p(true);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            com.dalvavel.concepts.store.R();
        }
        // Stores all eight parameters and the raw changed, matching Pricing$lambda$1.
        pj5 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new mj6(highlightColor, pricing, colors, textResolver, onBuy, onAgreeToTerms, onTermsClick,
                    onFooterLink, changed);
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
            Function0 onFooterLink, int changed, sv0 composer, int force) {
        Pricing(highlightColor, pricing, colors, textResolver, onBuy, onAgreeToTerms, onTermsClick, onFooterLink,
                composer, sa9.o(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public forwarders give code outside this class access to the private bodies and pass every
     * argument unchanged. This one reaches PriceButton$lambda$0$0$1 and takes composer before
     * changed, as the content bodies do.
     */
    public static Unit a(s94 buttonModifier, Function1 textResolver, PricingButton button, int defaultTextColor,
            ku5 rowScope, sv0 composer, int changed) {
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
            sv0 composer, int changed) {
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
    public static Unit f(BulletPoint point, AppColors colors, int changed, sv0 composer, int force) {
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
    public static Unit i(AppColors colors, int iconRes, int labelRes, Function0 onClick, int changed, sv0 composer,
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
            int backgroundColor, Function0 onTermsClick, int changed, sv0 composer, int force) {
        return ChinaPaymentAgreementCheckbox$lambda$1(button, onAgreeToTerms, accentColor, foregroundColor,
                backgroundColor, onTermsClick, changed, composer, force);
    }

    /**
     * A re-entry forwarder for Page, with the eight saved values and changed before composer.
     */
    public static Unit l(StoreGroupContent content, AppColors colors, Function1 textResolver,
            Function1 onViewComparison, Function1 onBuy, Function1 onAgreeToTerms, Function0 onTermsClick,
            Function0 onFooterLink, int changed, sv0 composer, int force) {
        return Page$lambda$1(content, colors, textResolver, onViewComparison, onBuy, onAgreeToTerms, onTermsClick,
                onFooterLink, changed, composer, force);
    }

    /**
     * A re-entry forwarder for Pricing; highlightColor stays a long.
     */
    public static Unit m(long highlightColor, Pricing pricing, AppColors colors, Function1 textResolver,
            Function1 onBuy, Function1 onAgreeToTerms, Function0 onTermsClick, Function0 onFooterLink, int changed,
            sv0 composer, int force) {
        return Pricing$lambda$1(highlightColor, pricing, colors, textResolver, onBuy, onAgreeToTerms, onTermsClick,
                onFooterLink, changed, composer, force);
    }

    /**
     * A re-entry forwarder for PriceButton, with the four int colours in PriceButton's order.
     */
    public static Unit n(PricingButton button, Function1 textResolver, Function1 onBuy, Function1 onAgreeToTerms,
            Function0 onTermsClick, int placeholderColor, int secondaryColor, int foregroundColor,
            int backgroundColor, int changed, sv0 composer, int force) {
        return PriceButton$lambda$1(button, textResolver, onBuy, onAgreeToTerms, onTermsClick, placeholderColor,
                secondaryColor, foregroundColor, backgroundColor, changed, composer, force);
    }

    /**
     * Forwards to the agreement-line body. Its first six parameters follow the ij6 constructor
     * order, and flowScope must be a pe2.
     */
    public static Unit o(int textColor, Function1 onAgreeToTerms, int linkColor, Function0 onTermsClick,
            PricingButton button, int checkmarkColor, oe2 flowScope, sv0 composer, int changed) {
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
