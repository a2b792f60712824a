/*
 * Builds the body of a tabbed developer dialog. DModeDialogContent works out which tabs to show
 * from the engine option groups and from DModeActions, and keeps the chosen tab in a remembered
 * holder. It then draws a tab row and the content of one tab: engine options, trial actions,
 * prompt actions, or picker and toggle rows from DevOptions. Every drawing function follows one
 * pattern: it folds its arguments into a dirty bitmask, runs its body only when composerImpl.O
 * allows and otherwise calls R(), and then stores a restart lambda built from its original
 * arguments. Picker, stepper and toggle rows read their starting value once into a remembered
 * holder, and write each change to that holder and to the model's callback. The public call*
 * methods pass straight through to the private helpers and forwards.
 */
package com.dalvavel.concepts.dialog;

import com.dalvavel.concepts.core.ui.GalleryDeveloperElementGroup;
import com.dalvavel.concepts.core.ui.GalleryDeveloperElementOption;
import com.dalvavel.concepts.core.ui.GalleryDeveloperElementPresentation;
import com.dalvavel.concepts.core.ui.GalleryDeveloperElementState;
import com.dalvavel.concepts.core.ui.ToggleStatus;
import com.dalvavel.concepts.extensions.ColorXKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ActionInvoker2;
import unnamed.ArgumentDispatcher;
import unnamed.CallbackTask;
import unnamed.ComposeContentLambda;
import unnamed.DialogContentRestartLambda;
import unnamed.EngineActionLambda;
import unnamed.EngineToggleLambda;
import unnamed.IndexedRestartLambda;
import unnamed.LabelContentLambda;
import unnamed.ObjectPackShareWrapper;
import unnamed.PairRestartLambda;
import unnamed.PickerOptionClickLambda;
import unnamed.PickerRowRestartLambda;
import unnamed.SectionHeaderRestartLambda;
import unnamed.StateUpdater;
import unnamed.TabRowContentLambda;
import unnamed.TabRowRestartLambda;
import unnamed.ThemedLambda;
import unnamed.ab;
import unnamed.ad2;
import unnamed.ag2;
import unnamed.au2;
import unnamed.bu;
import unnamed.c20;
import unnamed.c74;
import unnamed.cs0;
import unnamed.d69;
import unnamed.f74;
import unnamed.g82;
import unnamed.gc0;
import unnamed.gf;
import unnamed.h38;
import unnamed.h60;
import unnamed.hl;
import unnamed.i60;
import unnamed.j99;
import unnamed.jv0;
import unnamed.k39;
import unnamed.kk6;
import unnamed.kl8;
import unnamed.kp0;
import unnamed.kr6;
import unnamed.kw0;
import unnamed.l99;
import unnamed.ln6;
import unnamed.mb4;
import unnamed.ml2;
import unnamed.mn0;
import unnamed.mp0;
import unnamed.mz3;
import unnamed.n19;
import unnamed.n29;
import unnamed.nq5;
import unnamed.oq5;
import unnamed.pq5;
import unnamed.pq6;
import unnamed.pu4;
import unnamed.pv0;
import unnamed.qv0;
import kotlin.collections.CollectionsKt;
import unnamed.s56;
import unnamed.sp5;
import kotlin.collections.CollectionsKt;
import unnamed.xz4;
import unnamed.yb0;
import unnamed.yb1;
import unnamed.za1;
import unnamed.zf5;
import unnamed.zh3;
import unnamed.zt;

/**
 * Holds only static functions. The private ones draw or handle clicks; the public call* ones
 * expose them outside the class.
 */
public final class DModeDialogContentKt {
    /**
     * Draws one button with the label as its content, the secondary colour behind it and the
     * foreground colour for its content; a click runs function0. Each argument owns a slot in
     * changed: label uses bits 1-2 (mask 6), appColors bits 4-5 (mask 48) with bit 64 choosing h
     * over f, and function0 bits 7-8 (mask 384).
     */
    private static final void DModeButton(String label, AppColors appColors, Function0<Unit> function0, qv0 composer, int changed) {
        ml2 composerImpl = (ml2) composer;
        composerImpl.Z(-445889452);
        int dirty;
        // When the caller left a slot's bits at zero, the function checks the argument itself and
        // records 4 (changed) or 2 (same) for the label. The later slots record 32/16 and 256/128
        // in the same way.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(label) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composerImpl.f(appColors) : composerImpl.h(appColors)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.h(function0) ? 256 : 128;
        }
        // The second argument is false only when dirty & 147 equals exactly 146, meaning all three
        // slots read "same" (2, 16, 128) and bit 0 is clear. Example: dirty 146 allows a skip, but
        // dirty 150 (label changed, 4 instead of 2) forces the body to run.
        if (composerImpl.O(dirty & 1, (dirty & 147) != 146)) {
            pu4 contentPadding = gc0.a;
            // dirty >> 6 & 14 moves function0's slot (bits 7-9) into the first slot of j99.a,
            // where onClick sits. Example: 256 >> 6 = 4.
            j99.a(function0, null, false, null, null, null,
                    gc0.a(yb0.b(appColors.getSecondary()), yb0.b(appColors.getForeground()), 0L, composerImpl, 0, 12), null,
                    h38.f(1694543940, new LabelContentLambda(label, 1), composerImpl), composerImpl, dirty >> 6 & 14 | 805306368, 382);
        }
        else {
            composerImpl.R();
        }
        // The scope is null when there is nothing to restart. Otherwise its d field gets a wrapper
        // that holds the arguments and the caller's changed value, not dirty, so a replay starts
        // from the same inputs.
        zf5 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new ObjectPackShareWrapper(label, appColors, function0, changed, 8);
        }
    }

    /**
     * Content of DModeButton's button. It runs only unless changed & 17 equals 16, and it shows
     * the label as text with every other text option left at its default.
     */
    private static final Unit DModeButtonLabel(String label, pq5 rowScope, qv0 composer, int changed) {
        boolean shouldCompose = (changed & 17) != 16;
        ml2 composerImpl = (ml2) composer;
        if (composerImpl.O(changed & 1, shouldCompose)) {
            pq6.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131070);
        }
        else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-enters DModeButton with bit 0 of changed set, passed through d69.d, so the replayed call
     * cannot take the skip branch on bit 0.
     */
    private static final Unit DModeButtonForward(String label, AppColors appColors, Function0 function0, int changed, qv0 composer, int force) {
        DModeButton(label, appColors, function0, composer, d69.d(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Entry point of the dialog. The slots are appColors (mask 6, bit 8 choosing h), the element
     * state (48), function2 (384), dModeActions (3072) and pdfProductPurchased (24576, checked
     * with g). Skipping needs dirty & 9363 to equal 9362, which means all five slots read "same".
     */
    public static final void DModeDialogContent(AppColors appColors, GalleryDeveloperElementState galleryDeveloperElementState, Function2<? super Integer, ? super Integer, Unit> function2, DModeActions dModeActions, boolean pdfProductPurchased, qv0 composer, int changed) {
        ml2 composerImpl = (ml2) composer;
        composerImpl.Z(511331579);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.f(appColors) : composerImpl.h(appColors)) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.h(galleryDeveloperElementState) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.h(function2) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.h(dModeActions) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.g(pdfProductPurchased) ? 16384 : 8192;
        }
        if (composerImpl.O(dirty & 1, (dirty & 9363) != 9362)) {
            // A null state and a state whose getGroups returns null both give null here. That
            // hides the Engine tab through the check below.
            GalleryDeveloperElementGroup[] groups = galleryDeveloperElementState != null ? galleryDeveloperElementState.getGroups() : null;
            // The engine tab is only offered when there are option groups to show.
            ArrayList tabs = (ArrayList) CollectionsKt.listOfNotNull(new DModeTab[]{groups != null && groups.length != 0 ? DModeTab.Engine : null, DModeTab.Trials, DModeTab.Prompts, dModeActions.getDevOptions() != null ? DModeTab.Fakes : null});
            // L() returns the value stored at this slot, or the pv0.a marker on the first pass.
            // Only in that case is a new holder made with null and stored with h0, so the tab
            // choice lasts across redraws.
            Object remembered = composerImpl.L();
            au2 empty = pv0.a;
            if (remembered == empty) {
                remembered = l99.g(null);
                composerImpl.h0(remembered);
            }
            mb4 selectedTabState = (mb4) remembered;
            DModeTab currentTab = selectedTab(selectedTabState);
            // This falls back to the first tab when nothing has been picked yet, or when the
            // picked tab has left the list. Example: Fakes was picked and getDevOptions turns
            // null, so Trials shows. The holder is not rewritten, so Fakes returns if dev options
            // come back. Because the list always holds Trials, currentTab is never null after
            // this.
            if (currentTab == null || !tabs.contains(currentTab)) {
                currentTab = (DModeTab) CollectionsKt.firstOrNull(tabs);
            }
            g82 fillMaxWidth = s56.a;
            h60 start = mn0.F;
            mp0 columnPolicy = kp0.a(bu.c, start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            xz4 localMap = composerImpl.l();
            f74 modifier = sp5.e(composerImpl, fillMaxWidth);
            kw0 constructor = jv0.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            }
            else {
                composerImpl.k0();
            }
            hl policyUpdater = jv0.f;
            kl8.e(composerImpl, columnPolicy, policyUpdater);
            hl localsUpdater = jv0.e;
            kl8.e(composerImpl, localMap, localsUpdater);
            hl hashUpdater = jv0.g;
            kl8.e(composerImpl, Integer.valueOf(keyHash), hashUpdater);
            gf reuseUpdater = jv0.h;
            kl8.d(composerImpl, reuseUpdater);
            hl modifierUpdater = jv0.d;
            kl8.e(composerImpl, modifier, modifierUpdater);
            // The tab-select callback is made once and kept. It needs no keys because the only
            // thing it captures is selectedTabState, which is itself kept for the life of this
            // slot.
            Object tabSelect = composerImpl.L();
            if (tabSelect == empty) {
                tabSelect = new StateUpdater(selectedTabState, 5);
                composerImpl.h0(tabSelect);
            }
            int stable = AppColors.$stable;
            int colorsFlags = stable << 6;
            // dirty << 6 & 896 moves appColors from this function's first slot (bits 1-3) into
            // DModeTabRow's third slot (bits 7-9). Example: 4 << 6 = 256. The $stable value is
            // shifted into the same slot.
            int colorsDirty = dirty << 6 & 896;
            DModeTabRow(tabs, currentTab, appColors, (Function1) tabSelect, composerImpl, colorsFlags | 3072 | colorsDirty);
            f74 contentModifier = n19.h(n29.e(fillMaxWidth, n29.d(composerImpl), true), 20.0f, 10.0f);
            mp0 contentPolicy = kp0.a(new zt(4.0f, true, new ab(15)), start, composerImpl, 6);
            int contentKeyHash = Long.hashCode(composerImpl.T);
            xz4 contentLocalMap = composerImpl.l();
            f74 contentMaterialized = sp5.e(composerImpl, contentModifier);
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            }
            else {
                composerImpl.k0();
            }
            kl8.e(composerImpl, contentPolicy, policyUpdater);
            kl8.e(composerImpl, contentLocalMap, localsUpdater);
            cs0.q(contentKeyHash, composerImpl, hashUpdater, composerImpl, reuseUpdater);
            kl8.e(composerImpl, contentMaterialized, modifierUpdater);
            // Each branch wraps its tab in a group with its own key, opened with X and closed with
            // p(false), so switching tabs changes the group key instead of reusing the previous
            // tab's slots. The default branch handles any DModeTab constant not listed: it calls
            // za1.a() and returns before the columns close and before the restart is stored.
            switch (currentTab) {
                case Engine: {
                    composerImpl.X(1251763704);
                    // The flags remap slots for EngineTab. dirty >> 3 & 14 moves the state from
                    // slot 2 to slot 1 (32 >> 3 = 4), dirty << 3 & 112 moves appColors from slot 1
                    // to slot 2, and dirty & 896 keeps function2 in slot 3, since it is third in
                    // both signatures.
                    EngineTab(galleryDeveloperElementState, appColors, function2, composerImpl, dirty >> 3 & 14 | stable << 3 | dirty << 3 & 112 | dirty & 896);
                    composerImpl.p(false);
                    Unit unit = Unit.INSTANCE;
                    break;
                }
                case Trials: {
                    composerImpl.X(1251766418);
                    TrialsTab(dModeActions, pdfProductPurchased, appColors, composerImpl, dirty >> 9 & 126 | colorsFlags | colorsDirty);
                    composerImpl.p(false);
                    Unit unit = Unit.INSTANCE;
                    break;
                }
                case Prompts: {
                    composerImpl.X(1251768965);
                    // dirty >> 9 & 14 carries only dModeActions down into slot 1. appColors moves
                    // from slot 1 to slot 2 through << 3 & 112.
                    PromptsTab(dModeActions, appColors, composerImpl, dirty >> 9 & 14 | stable << 3 | dirty << 3 & 112);
                    composerImpl.p(false);
                    Unit unit = Unit.INSTANCE;
                    break;
                }
                case Fakes: {
                    composerImpl.X(150216604);
                    // getDevOptions is read again rather than trusted from the tab list. Both
                    // outcomes open a group and close it with one of the two p(false) calls below,
                    // so the group count stays balanced when the value is null.
                    DevOptions devOptions = dModeActions.getDevOptions();
                    if (devOptions != null) {
                        composerImpl.X(150216604);
                        // Only the appColors bits are passed on. The devOptions slot is left at 0,
                        // so FakesTab checks that argument itself.
                        FakesTab(devOptions, appColors, composerImpl, stable << 3 | dirty << 3 & 112);
                        Unit unit = Unit.INSTANCE;
                    }
                    else {
                        composerImpl.X(150216603);
                    }
                    composerImpl.p(false);
                    composerImpl.p(false);
                    break;
                }
                default:
                    composerImpl.X(1251762245);
                    composerImpl.p(false);
                    za1.a();
                    return;
            }
            // These two calls close the content column and then the outer column opened above.
            composerImpl.p(true);
            composerImpl.p(true);
        }
        else {
            composerImpl.R();
        }
        // The lambda keeps the caller's changed and all five arguments, so a replay rebuilds the
        // whole dialog from the same inputs.
        zf5 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new DialogContentRestartLambda(appColors, galleryDeveloperElementState, function2, dModeActions, pdfProductPurchased, changed);
        }
    }

    private static final DModeTab selectedTab(mb4 selectedTabState) {
        return (DModeTab) selectedTabState.getValue();
    }

    private static final void setSelectedTab(mb4 selectedTabState, DModeTab dModeTab) {
        selectedTabState.setValue(dModeTab);
    }

    /**
     * Sets the selected tab and returns Unit, so it can serve as the body of a Function1 taking a
     * DModeTab.
     */
    private static final Unit onTabSelected(mb4 selectedTabState, DModeTab dModeTab) {
        setSelectedTab(selectedTabState, dModeTab);
        return Unit.INSTANCE;
    }

    /**
     * Replays DModeDialogContent with bit 0 of changed set, passed through d69.d.
     */
    private static final Unit DModeDialogContentForward(AppColors appColors, GalleryDeveloperElementState galleryDeveloperElementState, Function2 function2, DModeActions dModeActions, boolean pdfProductPurchased, int changed, qv0 composer, int force) {
        DModeDialogContent(appColors, galleryDeveloperElementState, function2, dModeActions, pdfProductPurchased, composer, d69.d(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a full-width option button. When selected it uses the secondary colour behind and the
     * foreground colour for content. When not selected it passes colour value 0 behind and
     * subduedTab run through ColorXKt.alpha with 217 for content. Slots: label 6, selected 48 (via
     * g), appColors 384 with bit 512 choosing h, function0 3072; a skip needs dirty & 1171 to
     * equal 1170.
     */
    private static final void DModePickerRow(String label, boolean selected, AppColors appColors, Function0<Unit> function0, qv0 composer, int changed) {
        ml2 composerImpl = (ml2) composer;
        composerImpl.Z(1339056864);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(label) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.g(selected) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composerImpl.f(appColors) : composerImpl.h(appColors)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.h(function0) ? 2048 : 1024;
        }
        if (composerImpl.O(dirty & 1, (dirty & 1171) != 1170)) {
            g82 fillMaxWidth = s56.a;
            pu4 contentPadding = gc0.a;
            // dirty >> 9 & 14 moves function0 from slot 4 (bits 10-12) into j99.a's first slot.
            // Example: 2048 >> 9 = 4.
            j99.a(function0, fillMaxWidth, false, null, null, null,
                    gc0.a(yb0.b(selected ? appColors.getSecondary() : 0),
                    yb0.b(selected ? appColors.getForeground() : ColorXKt.alpha(appColors.getSubduedTab(), 217)), 0L, composerImpl, 0, 12),
                    null, h38.f(-2107236112, new LabelContentLambda(label, 0), composerImpl), composerImpl, dirty >> 9 & 14 | 805330992, 364);
        }
        else {
            composerImpl.R();
        }
        zf5 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new PickerRowRestartLambda(label, selected, appColors, function0, changed);
        }
    }

    /**
     * Content of a picker row. When the caller gave no bits for rowScope, it checks rowScope with
     * f and sets 4 or 2. It then runs unless changed & 19 equals 18, and draws the label at size
     * 14 with a modifier taken from rowScope.b.
     */
    private static final Unit PickerRowLabel(String label, pq5 rowScope, qv0 composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= ((ml2) composer).f(rowScope) ? 4 : 2;
        }
        boolean shouldCompose = (changed & 19) != 18;
        ml2 composerImpl = (ml2) composer;
        if (composerImpl.O(changed & 1, shouldCompose)) {
            f74 modifier = rowScope.b(c74.b);
            kr6 textStyle = new kr6(0L, mz3.f(14), null, null, 0L, 0, 0L, 16777213);
            pq6.b(label, modifier, 0L, 0L, null, 0L, new ln6(5), 0L, 0, false, 0, 0, textStyle, composerImpl, 0, 1572864, 65020);
        }
        else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }

    /**
     * Replays DModePickerRow with bit 0 of changed set.
     */
    private static final Unit DModePickerRowForward(String label, boolean selected, AppColors appColors, Function0 function0, int changed, qv0 composer, int force) {
        DModePickerRow(label, selected, appColors, function0, composer, d69.d(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a picker: the picker's label as a heading, then one DModePickerRow per option, with
     * the row whose index equals the held index drawn as selected. Slots: dModePicker 6, appColors
     * 48 with bit 64 choosing h.
     */
    private static final void DModePickerRows(DModePicker dModePicker, AppColors appColors, qv0 composer, int changed) {
        ml2 composerImpl = (ml2) composer;
        composerImpl.Z(-653519231);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(dModePicker) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composerImpl.f(appColors) : composerImpl.h(appColors)) ? 32 : 16;
        }
        if (composerImpl.O(dirty & 1, (dirty & 19) != 18)) {
            Object remembered = composerImpl.L();
            au2 empty = pv0.a;
            if (remembered == empty) {
                // getLoad runs only while the slot is empty, so the starting index is read once
                // per slot. Later changes to the stored value show only through this row's own
                // clicks.
                remembered = l99.g(dModePicker.getLoad().invoke());
                composerImpl.h0(remembered);
            }
            mb4 selectedIndexState = (mb4) remembered;
            String label = dModePicker.getLabel();
            long fontSize = mz3.f(14);
            long color = yb0.b(appColors.getForeground());
            pq6.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    new kr6(color, fontSize, null, null, 0L, 0, 0L, 16777212), composerImpl, 0, 0, 65534);
            Iterator<String> it = dModePicker.getOptions().iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                // index turns negative only if the counter overflows after more than
                // Integer.MAX_VALUE options. In that case c20.p() is called, and the throw ends
                // the loop.
                if (index < 0) {
                    c20.p();
                    throw null;
                }
                String option = (String) next;
                boolean selected = index == DModePickerRowsForwardIndex(selectedIndexState);
                // The plain | makes both d(index) and h(dModePicker) run on every pass, whatever
                // the first one returns.
                boolean keysChanged = composerImpl.d(index) | composerImpl.h(dModePicker);
                Object onClick = composerImpl.L();
                if (keysChanged || onClick == empty) {
                    // The click lambda is rebuilt when the index or the picker changes, so it
                    // never writes a stale index or saves to an old picker.
                    onClick = new PickerOptionClickLambda(index, dModePicker, selectedIndexState);
                    composerImpl.h0(onClick);
                }
                // dirty << 3 & 896 moves appColors from slot 2 (bits 4-6) to DModePickerRow's slot
                // 3 (bits 7-9). Example: 32 << 3 = 256.
                DModePickerRow(option, selected, appColors, (Function0) onClick, composerImpl, AppColors.$stable << 6 | dirty << 3 & 896);
                index = nextIndex;
            }
        }
        else {
            composerImpl.R();
        }
        zf5 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new PairRestartLambda(changed, 9, dModePicker, appColors);
        }
    }

    /**
     * getLoad must return a Number, such as an Integer; any other type throws ClassCastException
     * here.
     */
    private static final int DModePickerRowsForwardIndex(mb4 selectedIndexState) {
        return ((Number) selectedIndexState.getValue()).intValue();
    }

    private static final void setSelectedPickerIndex(mb4 selectedIndexState, int index) {
        selectedIndexState.setValue(Integer.valueOf(index));
    }

    /**
     * The holder is updated first, so the selection moves at once; then save receives the boxed
     * index. If save throws, the holder already shows the new index.
     */
    private static final Unit onPickerOptionSaved(int index, DModePicker dModePicker, mb4 selectedIndexState) {
        setSelectedPickerIndex(selectedIndexState, index);
        dModePicker.getSave().invoke(Integer.valueOf(index));
        return Unit.INSTANCE;
    }

    /**
     * Replays DModePickerRows with bit 0 of changed set.
     */
    private static final Unit DModePickerRowsForward(DModePicker dModePicker, AppColors appColors, int changed, qv0 composer, int force) {
        DModePickerRows(dModePicker, appColors, composer, d69.d(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a bold (weight 700) heading at size 15 in the foreground colour, with spacing values
     * 12 and 4 passed to n19.k. Slots: title 6, appColors 48 with bit 64 choosing h.
     */
    private static final void DModeSectionHeader(String title, AppColors appColors, qv0 composer, int changed) {
        ml2 composerImpl = (ml2) composer;
        composerImpl.Z(-1138128530);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.f(title) ? 4 : 2);
        }
        else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composerImpl.f(appColors) : composerImpl.h(appColors)) ? 32 : 16;
        }
        if (composerImpl.O(dirty & 1, (dirty & 19) != 18)) {
            f74 modifier = n19.k(c74.b, 0.0f, 12.0f, 0.0f, 4.0f, 5);
            long fontSize = mz3.f(15);
            ag2 bold = new ag2(700);
            long color = yb0.b(appColors.getForeground());
            pq6.b(title, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, new kr6(color, fontSize, bold, null, 0L, 0, 0L, 16777208),
                    composerImpl, dirty & 14 | 48, 0, 65532);
        }
        else {
            composerImpl.R();
        }
        zf5 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new SectionHeaderRestartLambda(title, appColors, changed, 4);
        }
    }

    /**
     * Replays DModeSectionHeader with bit 0 of changed set.
     */
    private static final Unit DModeSectionHeaderForward(String title, AppColors appColors, int changed, qv0 composer, int force) {
        DModeSectionHeader(title, appColors, composer, d69.d(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws one row: the label weighted 1 so it takes the spare width, the current value in bold
     * at size 16, and one DModeButton per step. The value sits in a holder read once from getLoad.
     */
    private static final void DModeStepperRow(DModeStepper dModeStepper, AppColors appColors, qv0 composer, int changed) {
        ml2 composerImpl = (ml2) composer;
        composerImpl.Z(42095550);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.h(dModeStepper) ? 4 : 2);
        }
        else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composerImpl.f(appColors) : composerImpl.h(appColors)) ? 32 : 16;
        }
        if (composerImpl.O(dirty & 1, (dirty & 19) != 18)) {
            Object remembered = composerImpl.L();
            au2 empty = pv0.a;
            if (remembered == empty) {
                remembered = l99.g(dModeStepper.getLoad().invoke());
                composerImpl.h0(remembered);
            }
            mb4 valueState = (mb4) remembered;
            g82 fillMaxWidth = s56.a;
            oq5 rowPolicy = nq5.a(new zt(8.0f, true, new ab(15)), mn0.E, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.T);
            xz4 localMap = composerImpl.l();
            f74 modifier = sp5.e(composerImpl, fillMaxWidth);
            kw0 constructor = jv0.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            }
            else {
                composerImpl.k0();
            }
            kl8.e(composerImpl, rowPolicy, jv0.f);
            kl8.e(composerImpl, localMap, jv0.e);
            kl8.e(composerImpl, Integer.valueOf(keyHash), jv0.g);
            kl8.d(composerImpl, jv0.h);
            kl8.e(composerImpl, modifier, jv0.d);
            String label = dModeStepper.getLabel();
            zh3 weight = new zh3(1.0f, true);
            long fontSize = mz3.f(14);
            long color = yb0.b(appColors.getForeground());
            pq6.b(label, weight, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    new kr6(color, fontSize, null, null, 0L, 0, 0L, 16777212), composerImpl, 0, 0, 65532);
            // The held value must be a Number; String.valueOf turns its int form into the text
            // shown. Example: a held 7 shows "7".
            String value = String.valueOf(DModeStepperRowValue(valueState));
            long valueFontSize = mz3.f(16);
            ag2 bold = new ag2(700);
            long valueColor = yb0.b(appColors.getForeground());
            pq6.b(value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, new kr6(valueColor, valueFontSize, bold, null, 0L, 0, 0L, 16777208),
                    composerImpl, 0, 0, 65534);
            // This group wraps the step loop and is closed by the p(false) after it. The following
            // p(true) closes the row node opened above.
            composerImpl.X(1828880678);
            for (DModeStep dModeStep : dModeStepper.getSteps()) {
                String stepLabel = dModeStep.getLabel();
                // Only the step is a key. The holder comes from this same slot and lasts as long
                // as the row, so the lambda needs rebuilding only when the step changes.
                boolean stepChanged = composerImpl.f(dModeStep);
                Object onClick = composerImpl.L();
                if (stepChanged || onClick == empty) {
                    onClick = new CallbackTask(20, dModeStep, valueState);
                    composerImpl.h0(onClick);
                }
                // The appColors bits stay in slot 2 because DModeButton also takes appColors
                // second.
                DModeButton(stepLabel, appColors, (Function0) onClick, composerImpl, AppColors.$stable << 3 | dirty & 112);
            }
            composerImpl.p(false);
            composerImpl.p(true);
        }
        else {
            composerImpl.R();
        }
        zf5 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new PairRestartLambda(changed, 10, dModeStepper, appColors);
        }
    }

    private static final int DModeStepperRowValue(mb4 valueState) {
        return ((Number) valueState.getValue()).intValue();
    }

    private static final void setStepperValue(mb4 valueState, int value) {
        valueState.setValue(Integer.valueOf(value));
    }

    /**
     * The new value is whatever adjust returns, not a sum made here. Example: if adjust returns 3,
     * the row shows 3. Nothing is saved in this method, so any saving is up to adjust.
     */
    private static final Unit onStepAdjusted(DModeStep dModeStep, mb4 valueState) {
        setStepperValue(valueState, ((Number) dModeStep.getAdjust().invoke()).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Replays DModeStepperRow with bit 0 of changed set.
     */
    private static final Unit DModeStepperRowForward(DModeStepper dModeStepper, AppColors appColors, int changed, qv0 composer, int force) {
        DModeStepperRow(dModeStepper, appColors, composer, d69.d(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the label, weighted to fill the width, beside a switch from kk6.a. Bit 8 of defaults
     * marks enabled as omitted: its slot is then set to 3072 and enabled is forced to true in the
     * body. Slots: label 6, selected 48, appColors 384 with bit 512 choosing h, enabled 3072,
     * function1 24576.
     */
    private static final void DModeSwitchRow(String label, boolean selected, AppColors appColors, boolean enabled, Function1<? super Boolean, Unit> function1, qv0 composer, int changed, int defaults) {
        ml2 composerImpl = (ml2) composer;
        composerImpl.Z(-480702787);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(label) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.g(selected) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composerImpl.f(appColors) : composerImpl.h(appColors)) ? 256 : 128;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 3072;
        }
        else if ((changed & 3072) == 0) {
            dirty |= composerImpl.g(enabled) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.h(function1) ? 16384 : 8192;
        }
        if (composerImpl.O(dirty & 1, (dirty & 9363) != 9362)) {
            // This override is why callers may pass any placeholder for enabled along with
            // defaults 8. Example: DModeToggleRow passes false, but the switch is still drawn
            // enabled.
            if (enabledDefault != 0) {
                enabled = true;
            }
            g82 fillMaxWidth = s56.a;
            i60 centerVertically = mn0.E;
            oq5 rowPolicy = nq5.a(bu.a, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            xz4 localMap = composerImpl.l();
            f74 modifier = sp5.e(composerImpl, fillMaxWidth);
            kw0 constructor = jv0.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            }
            else {
                composerImpl.k0();
            }
            kl8.e(composerImpl, rowPolicy, jv0.f);
            kl8.e(composerImpl, localMap, jv0.e);
            kl8.e(composerImpl, Integer.valueOf(keyHash), jv0.g);
            kl8.d(composerImpl, jv0.h);
            kl8.e(composerImpl, modifier, jv0.d);
            zh3 weight = new zh3(1.0f, true);
            long fontSize = mz3.f(14);
            long color = yb0.b(appColors.getForeground());
            pq6.b(label, weight, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, new kr6(color, fontSize, null, null, 0L, 0, 0L, 16777212),
                    composerImpl, dirty & 14, 0, 65532);
            // The flags remap slots for kk6.a. 14 & dirty >> 3 moves selected from slot 2 to slot
            // 1, dirty >> 9 & 112 moves function1 from slot 5 to slot 2 (16384 >> 9 = 32), and
            // dirty & 7168 keeps enabled in slot 4.
            kk6.a(selected, function1, null, enabled, null, composerImpl, 14 & dirty >> 3 | dirty >> 9 & 112 | dirty & 7168, 52);
            composerImpl.p(true);
        }
        else {
            composerImpl.R();
        }
        zf5 restartScope = composerImpl.r();
        if (restartScope != null) {
            // defaults is captured along with the arguments, so a replay keeps forcing enabled to
            // true when the first call omitted it.
            restartScope.d = new ThemedLambda(label, selected, appColors, enabled, function1, changed, defaults);
        }
    }

    /**
     * Replays DModeSwitchRow with bit 0 of changed set, and passes defaults through unchanged.
     */
    private static final Unit DModeSwitchRowForward(String label, boolean selected, AppColors appColors, boolean enabled, Function1 function1, int changed, int defaults, qv0 composer, int force) {
        DModeSwitchRow(label, selected, appColors, enabled, function1, composer, d69.d(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Lays out one button per tab through k39.a, with content built by TabRowContentLambda. The
     * selected tab is compared by its ordinal via d, so tab must not be null; DModeDialogContent
     * makes sure of that. Slots: list 6, tab 48, appColors 384 with bit 512 choosing h, function1
     * 3072.
     */
    private static final void DModeTabRow(List<? extends DModeTab> list, DModeTab tab, AppColors appColors, Function1<? super DModeTab, Unit> function1, qv0 composer, int changed) {
        ml2 composerImpl = (ml2) composer;
        composerImpl.Z(-2030415121);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(list) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.d(tab.ordinal()) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composerImpl.f(appColors) : composerImpl.h(appColors)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.h(function1) ? 2048 : 1024;
        }
        if (composerImpl.O(dirty & 1, (dirty & 1171) != 1170)) {
            k39.a(n19.h(c74.b, 8.0f, 6.0f), null, null, null, 0, 0,
                    h38.f(1191546026, new TabRowContentLambda(list, function1, tab, appColors, 2), composerImpl), composerImpl, 1572870, 62);
        }
        else {
            composerImpl.R();
        }
        zf5 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new TabRowRestartLambda(list, tab, appColors, function1, changed, 2);
        }
    }

    /**
     * Draws each tab as a button with zero padding and colour value 0 behind it. A click passes
     * that tab to function1. Its content draws the title in selected or unselected colours. It
     * runs unless changed & 17 equals 16.
     */
    private static final Unit DModeTabRowContent(List list, Function1 function1, DModeTab dModeTab, AppColors appColors, ad2 rowScope, qv0 composer, int changed) {
        boolean shouldCompose = (changed & 17) != 16;
        ml2 composerImpl = (ml2) composer;
        if (composerImpl.O(changed & 1, shouldCompose)) {
            for (DModeTab dModeTab2 : (List<DModeTab>) list) {
                pu4 noPadding = new pu4(0.0f, 0.0f, 0.0f, 0.0f);
                f74 modifier = n19.g(c74.b, 6.0f);
                pu4 contentPadding = gc0.a;
                yb1 buttonColors = gc0.a(yb0.b(0), 0L, 0L, composerImpl, 6, 14);
                // The click lambda is rebuilt only when function1 or this tab's ordinal changes;
                // otherwise the stored one is reused.
                boolean keysChanged = composerImpl.f(function1) | composerImpl.d(dModeTab2.ordinal());
                Object onClick = composerImpl.L();
                if (keysChanged || onClick == pv0.a) {
                    onClick = new CallbackTask(19, function1, dModeTab2);
                    composerImpl.h0(onClick);
                }
                j99.a((Function0) onClick, modifier, false, null, null, null, buttonColors, noPadding,
                        h38.f(283144909, new ComposeContentLambda(dModeTab2, dModeTab, appColors, 2), composerImpl), composerImpl, 905994288, 108);
            }
        }
        else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }

    private static final Unit invokeTabClick(Function1 function1, DModeTab dModeTab) {
        function1.invoke(dModeTab);
        return Unit.INSTANCE;
    }

    /**
     * Draws a tab title in bold at size 18. The selected tab uses the foreground colour and every
     * other tab uses subduedTab through ColorXKt.alpha with 217. The == check matches by identity,
     * which works because the tabs are enum constants.
     */
    private static final Unit DModeTabTitle(DModeTab dModeTab, DModeTab selectedTab, AppColors appColors, pq5 rowScope, qv0 composer, int changed) {
        boolean shouldCompose = (changed & 17) != 16;
        ml2 composerImpl = (ml2) composer;
        if (composerImpl.O(changed & 1, shouldCompose)) {
            String title = dModeTab.getTitle();
            f74 modifier = n19.h(c74.b, 8.0f, 6.0f);
            long fontSize = mz3.f(18);
            ag2 bold = new ag2(700);
            long color = yb0.b(dModeTab == selectedTab ? appColors.getForeground() : ColorXKt.alpha(appColors.getSubduedTab(), 217));
            pq6.b(title, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, new kr6(color, fontSize, bold, null, 0L, 0, 0L, 16777208),
                    composerImpl, 48, 0, 65532);
        }
        else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }

    /**
     * Replays DModeTabRow with bit 0 of changed set.
     */
    private static final Unit DModeTabRowForward(List list, DModeTab dModeTab, AppColors appColors, Function1 function1, int changed, qv0 composer, int force) {
        DModeTabRow(list, dModeTab, appColors, function1, composer, d69.d(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a DModeSwitchRow bound to a held Boolean that is read once from getLoad. Each change
     * is written to the holder and passed to the toggle's save. Slots: dModeToggle 6, appColors 48
     * with bit 64 choosing h.
     */
    private static final void DModeToggleRow(DModeToggle dModeToggle, AppColors appColors, qv0 composer, int changed) {
        ml2 composerImpl = (ml2) composer;
        composerImpl.Z(-591760306);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(dModeToggle) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composerImpl.f(appColors) : composerImpl.h(appColors)) ? 32 : 16;
        }
        if (composerImpl.O(dirty & 1, (dirty & 19) != 18)) {
            Object remembered = composerImpl.L();
            au2 empty = pv0.a;
            if (remembered == empty) {
                remembered = l99.g(dModeToggle.getLoad().invoke());
                composerImpl.h0(remembered);
            }
            mb4 valueState = (mb4) remembered;
            String label = dModeToggle.getLabel();
            boolean checked = toggleValue(valueState);
            // The slot already holds the answer, so the callback is rebuilt when the toggle's bits
            // read 4 ("changed") without a second check.
            boolean toggleChanged = (dirty & 14) == 4;
            Object onChange = composerImpl.L();
            if (toggleChanged || onChange == empty) {
                onChange = new ActionInvoker2(21, dModeToggle, valueState);
                composerImpl.h0(onChange);
            }
            // Passing false with defaults 8 makes DModeSwitchRow ignore that false and enable the
            // switch. dirty << 3 & 896 moves appColors from slot 2 to slot 3.
            DModeSwitchRow(label, checked, appColors, false, (Function1) onChange, composerImpl, AppColors.$stable << 6 | dirty << 3 & 896, 8);
        }
        else {
            composerImpl.R();
        }
        zf5 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new PairRestartLambda(changed, 8, dModeToggle, appColors);
        }
    }

    /**
     * getLoad must return a Boolean; any other type throws ClassCastException here.
     */
    private static final boolean toggleValue(mb4 valueState) {
        return ((Boolean) valueState.getValue()).booleanValue();
    }

    private static final void setToggleValue(mb4 valueState, boolean value) {
        valueState.setValue(Boolean.valueOf(value));
    }

    /**
     * The holder is updated before save runs, so the switch flips even if save then throws.
     */
    private static final Unit onToggleChanged(DModeToggle dModeToggle, mb4 valueState, boolean value) {
        setToggleValue(valueState, value);
        dModeToggle.getSave().invoke(Boolean.valueOf(value));
        return Unit.INSTANCE;
    }

    /**
     * Replays DModeToggleRow with bit 0 of changed set.
     */
    private static final Unit DModeToggleRowForward(DModeToggle dModeToggle, AppColors appColors, int changed, qv0 composer, int force) {
        DModeToggleRow(dModeToggle, appColors, composer, d69.d(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * For each option group it draws a section header with the group's name, then one row per
     * option: a button for Action presentations and a switch for Toggle presentations. Every
     * option's callback calls function2 with the group index and the option index. Slots: state 6,
     * appColors 48 with bit 64 choosing h, function2 384.
     */
    private static final void EngineTab(GalleryDeveloperElementState state, AppColors appColors, Function2<? super Integer, ? super Integer, Unit> function2, qv0 composer, int changed) {
        ml2 composerImpl = (ml2) composer;
        composerImpl.Z(-192304144);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(state) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composerImpl.f(appColors) : composerImpl.h(appColors)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.h(function2) ? 256 : 128;
        }
        if (composerImpl.O(dirty & 1, (dirty & 147) != 146)) {
            GalleryDeveloperElementGroup[] groups = state != null ? state.getGroups() : null;
            // When groups are null, an empty group is opened and closed, so the slot layout still
            // differs from the non-null branch.
            if (groups == null) {
                composerImpl.X(553825886);
                composerImpl.p(false);
            }
            else {
                composerImpl.X(553825887);
                int groupIndex = 0;
                for (GalleryDeveloperElementGroup galleryDeveloperElementGroup : groups) {
                    int nextGroupIndex = groupIndex + 1;
                    String name = galleryDeveloperElementGroup.getName();
                    int colorsFlags = AppColors.$stable << 3;
                    int colorsDirty = dirty & 112;
                    DModeSectionHeader(name, appColors, composerImpl, colorsFlags | colorsDirty);
                    // This group wraps the options of one group and is closed by the p(false)
                    // after the inner loop.
                    composerImpl.X(-120678577);
                    GalleryDeveloperElementOption[] options = galleryDeveloperElementGroup.getOptions();
                    int optionIndex = 0;
                    for (GalleryDeveloperElementOption galleryDeveloperElementOption : options) {
                        int nextOptionIndex = optionIndex + 1;
                        GalleryDeveloperElementPresentation presentation = galleryDeveloperElementOption.getPresentation();
                        boolean isAction = presentation instanceof GalleryDeveloperElementPresentation.Action;
                        au2 empty = pv0.a;
                        if (isAction) {
                            composerImpl.X(658796970);
                            String optionName = galleryDeveloperElementOption.getName();
                            // (dirty & 896) == 256 is true when function2's slot reads "changed".
                            // The plain | still runs both d checks, so the lambda is rebuilt when
                            // the callback or either index moves.
                            boolean keysChanged = (dirty & 896) == 256 | composerImpl.d(groupIndex) | composerImpl.d(optionIndex);
                            Object onClick = composerImpl.L();
                            if (keysChanged || onClick == empty) {
                                onClick = new EngineActionLambda(function2, groupIndex, optionIndex, 0);
                                composerImpl.h0(onClick);
                            }
                            DModeButton(optionName, appColors, (Function0) onClick, composerImpl, AppColors.$stable << 3 | colorsDirty);
                            composerImpl.p(false);
                        }
                        else {
                            // Any presentation other than Action or Toggle makes the function call
                            // za1.a() and return at once. It leaves before the remaining p(false)
                            // calls and before the restart is stored.
                            if (!(presentation instanceof GalleryDeveloperElementPresentation.Toggle)) {
                                composerImpl.X(658793276);
                                composerImpl.p(false);
                                za1.a();
                                return;
                            }
                            composerImpl.X(-1051958978);
                            String optionName = galleryDeveloperElementOption.getName();
                            GalleryDeveloperElementPresentation.Toggle toggle = (GalleryDeveloperElementPresentation.Toggle) presentation;
                            // On gives a checked switch, Unavailable gives a disabled one, and any
                            // other status gives an enabled switch that is off.
                            boolean on = toggle.getStatus() == ToggleStatus.On;
                            boolean available = toggle.getStatus() != ToggleStatus.Unavailable;
                            boolean keysChanged = (dirty & 896) == 256 | composerImpl.d(groupIndex) | composerImpl.d(optionIndex);
                            Object onChange = composerImpl.L();
                            if (keysChanged || onChange == empty) {
                                onChange = new EngineToggleLambda(function2, groupIndex, optionIndex, 0);
                                composerImpl.h0(onChange);
                            }
                            // defaults 0 means enabled is taken as passed. dirty << 3 & 896 moves
                            // appColors from slot 2 to the switch's slot 3.
                            DModeSwitchRow(optionName, on, appColors, available, (Function1) onChange, composerImpl,
                                    AppColors.$stable << 6 | dirty << 3 & 896, 0);
                            composerImpl.p(false);
                        }
                        optionIndex = nextOptionIndex;
                    }
                    composerImpl.p(false);
                    groupIndex = nextGroupIndex;
                }
                composerImpl.p(false);
            }
        }
        else {
            composerImpl.R();
        }
        zf5 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new ObjectPackShareWrapper(state, appColors, function2, changed, 9);
        }
    }

    /**
     * Only the two indices go to function2. Example: the third option of the first group calls
     * function2(0, 2).
     */
    private static final Unit EngineTab$invokeEngineOption(Function2 function2, int groupIndex, int optionIndex) {
        function2.invoke(Integer.valueOf(groupIndex), Integer.valueOf(optionIndex));
        return Unit.INSTANCE;
    }

    /**
     * The new checked value is not passed on, so function2 gets the same (group, option) pair as
     * an Action click. The shown state changes only when the element state passed in changes.
     */
    private static final Unit EngineTab$invokeEngineToggle(Function2 function2, int groupIndex, int optionIndex, boolean checked) {
        function2.invoke(Integer.valueOf(groupIndex), Integer.valueOf(optionIndex));
        return Unit.INSTANCE;
    }

    /**
     * Replays EngineTab with bit 0 of changed set.
     */
    private static final Unit EngineTabForward(GalleryDeveloperElementState state, AppColors appColors, Function2 function2, int changed, qv0 composer, int force) {
        EngineTab(state, appColors, function2, composer, d69.d(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the "Age Signals" heading and a note line, then one DModePickerRows for each picker,
     * then one DModeToggleRow for each toggle, in that order. Slots: devOptions 6 with bit 8
     * choosing h, appColors 48 with bit 64 choosing h.
     */
    private static final void FakesTab(DevOptions devOptions, AppColors appColors, qv0 composer, int changed) {
        ml2 composerImpl = (ml2) composer;
        composerImpl.Z(427890626);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composerImpl.f(devOptions) : composerImpl.h(devOptions)) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composerImpl.f(appColors) : composerImpl.h(appColors)) ? 32 : 16;
        }
        if (composerImpl.O(dirty & 1, (dirty & 19) != 18)) {
            // The 6 sets both bits of the title slot for the fixed string, so DModeSectionHeader
            // skips its own f(title) check, which runs only when changed & 6 is 0.
            int headerFlags = AppColors.$stable << 3 | 6;
            int colorsDirty = dirty & 112;
            DModeSectionHeader("Age Signals", appColors, composerImpl, headerFlags | colorsDirty);
            long fontSize = mz3.f(13);
            long color = yb0.b(appColors.getSubdued());
            pq6.b("Reopen the objects panel to re-run.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    new kr6(color, fontSize, null, null, 0L, 0, 0L, 16777212), composerImpl, 6, 0, 65534);
            // This group wraps only the picker loop and is closed by the p(false) after it. The
            // toggle loop that follows has no group of its own.
            composerImpl.X(-1113959686);
            Iterator<DModePicker> it = devOptions.pickers().iterator();
            while (it.hasNext()) {
                DModePickerRows(it.next(), appColors, composerImpl, AppColors.$stable << 3 | colorsDirty);
            }
            composerImpl.p(false);
            Iterator<DModeToggle> it2 = devOptions.toggles().iterator();
            while (it2.hasNext()) {
                DModeToggleRow(it2.next(), appColors, composerImpl, AppColors.$stable << 3 | colorsDirty);
            }
        }
        else {
            composerImpl.R();
        }
        zf5 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new PairRestartLambda(changed, 7, devOptions, appColors);
        }
    }

    /**
     * Replays FakesTab with bit 0 of changed set.
     */
    private static final Unit FakesTabForward(DevOptions devOptions, AppColors appColors, int changed, qv0 composer, int force) {
        FakesTab(devOptions, appColors, composer, d69.d(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws six fixed buttons, each wired to one DModeActions callback, then one DModeToggleRow
     * per prompt toggle. Slots: dModeActions 6, appColors 48 with bit 64 choosing h.
     */
    private static final void PromptsTab(DModeActions dModeActions, AppColors appColors, qv0 composer, int changed) {
        ml2 composerImpl = (ml2) composer;
        composerImpl.Z(439442020);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(dModeActions) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composerImpl.f(appColors) : composerImpl.h(appColors)) ? 32 : 16;
        }
        if (composerImpl.O(dirty & 1, (dirty & 19) != 18)) {
            Function0<Unit> showProgressNotification = dModeActions.getShowProgressNotification();
            // One flags value fits every button: 6 for the fixed label, and appColors already in
            // slot 2, where DModeButton also expects it.
            int headerFlags = AppColors.$stable << 3 | 6;
            int colorsDirty = dirty & 112;
            int buttonFlags = headerFlags | colorsDirty;
            DModeButton("Show Progress Notification", appColors, showProgressNotification, composerImpl, buttonFlags);
            DModeButton("Show Newsletter", appColors, dModeActions.getShowNewsletter(), composerImpl, buttonFlags);
            DModeButton("Show First Time Setup", appColors, dModeActions.getShowFirstTimeSetup(), composerImpl, buttonFlags);
            DModeButton("Show Questionnaire", appColors, dModeActions.getShowQuestionnaire(), composerImpl, buttonFlags);
            DModeButton("Show What's New Popup", appColors, dModeActions.getShowWhatsNewPopup(), composerImpl, buttonFlags);
            DModeButton("Show Concepts for Business", appColors, dModeActions.getShowConceptsForBusiness(), composerImpl, buttonFlags);
            Iterator<DModeToggle> it = dModeActions.getPromptToggles().iterator();
            while (it.hasNext()) {
                DModeToggleRow(it.next(), appColors, composerImpl, AppColors.$stable << 3 | colorsDirty);
            }
        }
        else {
            composerImpl.R();
        }
        zf5 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new PairRestartLambda(changed, 6, dModeActions, appColors);
        }
    }

    /**
     * Replays PromptsTab with bit 0 of changed set.
     */
    private static final Unit PromptsTabForward(DModeActions dModeActions, AppColors appColors, int changed, qv0 composer, int force) {
        PromptsTab(dModeActions, appColors, composer, d69.d(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the trial buttons, a switch for the PDF purchase, three stepper rows and the
     * re-engagement buttons, in the order below. Slots: dModeActions 6, pdfProductPurchased 48,
     * appColors 384 with bit 512 choosing h.
     */
    private static final void TrialsTab(DModeActions dModeActions, boolean pdfProductPurchased, AppColors appColors, qv0 composer, int changed) {
        ml2 composerImpl = (ml2) composer;
        composerImpl.Z(-1177955042);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(dModeActions) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.g(pdfProductPurchased) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composerImpl.f(appColors) : composerImpl.h(appColors)) ? 256 : 128;
        }
        if (composerImpl.O(dirty & 1, (dirty & 147) != 146)) {
            Function0<Unit> showReverseTrialStart = dModeActions.getShowReverseTrialStart();
            int stable = AppColors.$stable;
            int colorsFlags = stable << 3;
            // dirty >> 3 & 112 moves appColors from slot 3 (bits 7-9) to slot 2 for the buttons
            // and steppers. Example: 256 >> 3 = 32.
            int colorsDirty = dirty >> 3 & 112;
            int buttonFlags = colorsFlags | 6 | colorsDirty;
            DModeButton("Show Reverse Trial Start", appColors, showReverseTrialStart, composerImpl, buttonFlags);
            DModeButton("Show Reverse Trial End", appColors, dModeActions.getShowReverseTrialEnd(), composerImpl, buttonFlags);
            DModeButton("Expire active RT in 30 seconds", appColors, dModeActions.getExpireTrial(), composerImpl, buttonFlags);
            // The switch can be used only while the product is not purchased. Once purchased it
            // shows as on and disabled.
            boolean canPurchase = !pdfProductPurchased;
            boolean actionsChanged = composerImpl.h(dModeActions);
            Object onChange = composerImpl.L();
            if (actionsChanged || onChange == pv0.a) {
                // The change handler is rebuilt only when dModeActions changes.
                onChange = new ArgumentDispatcher(17, dModeActions);
                composerImpl.h0(onChange);
            }
            // These flags keep pdfProductPurchased in slot 2 as the switch's selected value, set 6
            // for the fixed label, and keep appColors in slot 3. defaults 0 keeps canPurchase as
            // the enabled value.
            DModeSwitchRow("PDF Product Purchased", pdfProductPurchased, appColors, canPurchase, (Function1) onChange, composerImpl,
                    stable << 6 | (dirty & 112 | 6) | dirty & 896, 0);
            DModeButton("Show Nag Popup", appColors, dModeActions.getShowNagPopup(), composerImpl, buttonFlags);
            DModeStepper stepper = dModeActions.getReminderDaysAgo();
            int stepperFlags = colorsFlags | colorsDirty;
            DModeStepperRow(stepper, appColors, composerImpl, stepperFlags);
            DModeStepperRow(dModeActions.getUsages(), appColors, composerImpl, stepperFlags);
            DModeStepperRow(dModeActions.getMinDiskSpaceMb(), appColors, composerImpl, stepperFlags);
            DModeButton("Show Re-engagement Start", appColors, dModeActions.getShowReengagementStart(), composerImpl, buttonFlags);
            DModeButton("Show Re-engagement Extension", appColors, dModeActions.getShowReengagementExtension(), composerImpl, buttonFlags);
            DModeButton("Show Re-engagement End", appColors, dModeActions.getShowReengagementEnd(), composerImpl, buttonFlags);
        }
        else {
            composerImpl.R();
        }
        zf5 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new IndexedRestartLambda(changed, 1, dModeActions, appColors, pdfProductPurchased);
        }
    }

    /**
     * Only switching on triggers the purchase; switching off does nothing. With the switch
     * disabled once the product is bought, the off direction is not reached from TrialsTab.
     */
    private static final Unit purchasePdfIfChecked(DModeActions dModeActions, boolean checked) {
        if (checked) {
            dModeActions.getPurchasePdfProduct().invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Replays TrialsTab with bit 0 of changed set.
     */
    private static final Unit TrialsTabForward(DModeActions dModeActions, boolean pdfProductPurchased, AppColors appColors, int changed, qv0 composer, int force) {
        TrialsTab(dModeActions, pdfProductPurchased, appColors, composer, d69.d(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit callDModeTabRowContent(List list, Function1 function1, DModeTab dModeTab, AppColors appColors, ad2 rowScope, qv0 composer, int changed) {
        return DModeTabRowContent(list, function1, dModeTab, appColors, rowScope, composer, changed);
    }

    public static Unit callPurchasePdfIfChecked(DModeActions dModeActions, boolean checked) {
        return purchasePdfIfChecked(dModeActions, checked);
    }

    public static Unit callDModeButtonForward(String label, AppColors appColors, Function0 function0, int changed, qv0 composer, int force) {
        return DModeButtonForward(label, appColors, function0, changed, composer, force);
    }

    public static Unit callDModeSectionHeaderForward(String title, AppColors appColors, int changed, qv0 composer, int force) {
        return DModeSectionHeaderForward(title, appColors, changed, composer, force);
    }

    /**
     * The order of the arguments differs from the private method: the indices come first and
     * function2 last.
     */
    public static Unit callInvokeEngineOption(int groupIndex, int optionIndex, Function2 function2) {
        return EngineTab$invokeEngineOption(function2, groupIndex, optionIndex);
    }

    /**
     * selected and appColors arrive in the opposite order from DModePickerRowForward and are
     * swapped back here.
     */
    public static Unit callDModePickerRowForward(String label, AppColors appColors, boolean selected, Function0 function0, int changed, qv0 composer, int force) {
        return DModePickerRowForward(label, selected, appColors, function0, changed, composer, force);
    }

    public static Unit callDModeButtonLabel(String label, pq5 rowScope, qv0 composer, int changed) {
        return DModeButtonLabel(label, rowScope, composer, changed);
    }

    /**
     * Writes the chosen tab into the holder that DModeDialogContent reads on its next pass.
     */
    public static Unit callOnTabSelected(mb4 selectedTabState, DModeTab dModeTab) {
        return onTabSelected(selectedTabState, dModeTab);
    }

    public static Unit callTrialsTabForward(DModeActions dModeActions, boolean pdfProductPurchased, AppColors appColors, int changed, qv0 composer, int force) {
        return TrialsTabForward(dModeActions, pdfProductPurchased, appColors, changed, composer, force);
    }

    public static Unit callDModePickerRowsForward(DModePicker dModePicker, AppColors appColors, int changed, qv0 composer, int force) {
        return DModePickerRowsForward(dModePicker, appColors, changed, composer, force);
    }

    public static Unit callDModeToggleRowForward(DModeToggle dModeToggle, AppColors appColors, int changed, qv0 composer, int force) {
        return DModeToggleRowForward(dModeToggle, appColors, changed, composer, force);
    }

    public static Unit callFakesTabForward(DevOptions devOptions, AppColors appColors, int changed, qv0 composer, int force) {
        return FakesTabForward(devOptions, appColors, changed, composer, force);
    }

    public static Unit callEngineTabForward(GalleryDeveloperElementState state, AppColors appColors, Function2 function2, int changed, qv0 composer, int force) {
        return EngineTabForward(state, appColors, function2, changed, composer, force);
    }

    public static Unit callDModeDialogContentForward(AppColors appColors, GalleryDeveloperElementState galleryDeveloperElementState, Function2 function2, DModeActions dModeActions, boolean pdfProductPurchased, int changed, qv0 composer, int force) {
        return DModeDialogContentForward(appColors, galleryDeveloperElementState, function2, dModeActions, pdfProductPurchased, changed, composer, force);
    }

    public static Unit callDModeTabTitle(DModeTab dModeTab, DModeTab selectedTab, AppColors appColors, pq5 rowScope, qv0 composer, int changed) {
        return DModeTabTitle(dModeTab, selectedTab, appColors, rowScope, composer, changed);
    }

    public static Unit callDModeSwitchRowForward(String label, boolean selected, AppColors appColors, boolean enabled, Function1 function1, int changed, int defaults, qv0 composer, int force) {
        return DModeSwitchRowForward(label, selected, appColors, enabled, function1, changed, defaults, composer, force);
    }

    public static Unit callPickerRowLabel(String label, pq5 rowScope, qv0 composer, int changed) {
        return PickerRowLabel(label, rowScope, composer, changed);
    }

    public static Unit callDModeTabRowForward(List list, DModeTab dModeTab, AppColors appColors, Function1 function1, int changed, qv0 composer, int force) {
        return DModeTabRowForward(list, dModeTab, appColors, function1, changed, composer, force);
    }

    /**
     * Updates the held Boolean and then calls the toggle's save.
     */
    public static Unit callOnToggleChanged(DModeToggle dModeToggle, mb4 valueState, boolean value) {
        return onToggleChanged(dModeToggle, valueState, value);
    }

    /**
     * Sets the held value to whatever the step's adjust returns.
     */
    public static Unit callOnStepAdjusted(DModeStep dModeStep, mb4 valueState) {
        return onStepAdjusted(dModeStep, valueState);
    }

    /**
     * Updates the held index and then saves it through the picker.
     */
    public static Unit callOnPickerOptionSaved(int index, DModePicker dModePicker, mb4 selectedIndexState) {
        return onPickerOptionSaved(index, dModePicker, selectedIndexState);
    }

    public static Unit callInvokeTabClick(Function1 function1, DModeTab dModeTab) {
        return invokeTabClick(function1, dModeTab);
    }

    public static Unit callDModeStepperRowForward(DModeStepper dModeStepper, AppColors appColors, int changed, qv0 composer, int force) {
        return DModeStepperRowForward(dModeStepper, appColors, changed, composer, force);
    }

    /**
     * checked is passed along, but function2 receives only the two indices.
     */
    public static Unit callInvokeEngineToggle(Function2 function2, int groupIndex, int optionIndex, boolean checked) {
        return EngineTab$invokeEngineToggle(function2, groupIndex, optionIndex, checked);
    }

    public static Unit callPromptsTabForward(DModeActions dModeActions, AppColors appColors, int changed, qv0 composer, int force) {
        return PromptsTabForward(dModeActions, appColors, changed, composer, force);
    }
}
