/*
 * Draws a folder-picking panel from a BrowserState. DriveFolderBrowser lays out a rounded column
 * containing a header row (close button and title), Breadcrumbs, a weighted box whose content
 * depends on the state subtype, and a use button. In the box, FolderList shows a lazy column of
 * FolderRow items with an optional shared-drives section, and Message shows plain text. Clicks
 * flow out through the callbacks: onEnter receives a folder, onCrumbClick receives -1 for the root
 * or a crumb index, and onUse and onClose take no argument. Each composable computes dirty flags,
 * skips when nothing changed, and registers a restart lambda that recalls it with
 * updateChangedFlags(changed | 1).
 */
package com.dalvavel.concepts.drive;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.backup.DriveFolder;
import com.dalvavel.concepts.compose.CometProgressKt;
import com.dalvavel.concepts.compose.OverlaysKt;
import com.dalvavel.concepts.compose.Sizes;
import com.dalvavel.concepts.extensions.ColorXKt;
import com.dalvavel.concepts.view.extensions.AppColors;
import com.dalvavel.concepts.viewmodel.BrowserState;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.BackgroundModifier;
import androidx.compose.foundation.layout.BoxKt;
import unnamed.ClickableDefaults;
import androidx.compose.ui.draw.ClipKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.ColumnKt;
import unnamed.ComposableLambda;
import androidx.compose.runtime.Composer;
import unnamed.ComposeHelpers;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import unnamed.ComposeUpdaters;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import unnamed.ComposerSetters;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.collections.EmptyList;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.IconComposable;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.foundation.layout.Arrangement;
import unnamed.LayoutComposables;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.PaddingModifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.CornerShapes;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import unnamed.SizeModifier;
import unnamed.StringResources;
import unnamed.TextDisplay;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.LayoutWeightElement;
import kotlin.jvm.internal.Intrinsics;

public final class DriveFolderBrowserKt {
    /**
     * Draws a horizontally scrollable row: a root crumb first, then a chevron and a named crumb
     * for each folder in crumbs. The last folder is marked current; when crumbs is empty the root
     * is. Clicks report -1 for the root and the zero-based position for each folder crumb.
     */
    private static final void Breadcrumbs(List<DriveFolder> crumbs, AppColors colors,
            Function1<? super Integer, Unit> onCrumbClick, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1894724321);
        // Change flags: two bits per parameter.
        int dirty;
        // Uses changedInstance, so the list is compared by identity. A new list with the same
        // folders still counts as changed (4).
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(crumbs) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // For colors, bit 0x40 set by the caller selects changedInstance; otherwise changed
            // compares by equality. The result sets 32 for changed or 16 for unchanged.
            dirty |= ((changed & 0x40) == 0 ? composerImpl.changed(colors) : composerImpl.changedInstance(colors)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onCrumbClick) ? 256 : 128;
        }
        // The three "unchanged" bits are 2, 16 and 128, which sum to 146. For example, if only
        // crumbs changed, its slot holds 4 instead of 2 and the masked value is 144, so the row is
        // recomposed.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Fills the width, scrolls horizontally from a remembered scroll state starting at 0,
            // and is padded with the small content padding.
            Modifier modifier = PaddingModifier.symmetricDefault(
                    ScrollKt.horizontalScroll(SizeModifier.fillWidth, ScrollKt.rememberScrollState(0, composerImpl, 0, 1), true, null, false),
                    0.0F, Sizes.INSTANCE.getContentPaddingSmall_D9Ej5fM(), 1);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(composerImpl, modifier);
            Function0 constructor = ComposeUpdaters.constructor;
            // createNode runs on the first composition (inserting); later passes reuse the
            // existing node. The setters that follow push the measure policy, locals, key hash and
            // modifier onto it, and the node is closed by endNode at the end of this branch.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, rowPolicy, ComposeUpdaters.setMeasurePolicy);
            ComposerSetters.set(composerImpl, localMap, ComposeUpdaters.setLocalMap);
            ComposerSetters.set(composerImpl, hashCode, ComposeUpdaters.setKeyHash);
            ComposerSetters.init(composerImpl, ComposeUpdaters.initKeyHash);
            ComposerSetters.set(composerImpl, materialized, ComposeUpdaters.setModifier);
            String rootLabel = StringResources.get(R.string.drive_folder_browser_root_crumb, composerImpl);
            boolean atRoot = crumbs.isEmpty();
            // clickDirty isolates onCrumbClick's slot. A value of 256 means the callback changed,
            // which forces the remembered click lambdas to be rebuilt instead of reused.
            int clickDirty = dirty & 0x380;
            int clickChanged = clickDirty == 256 ? 1 : 0;
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (clickChanged != 0 || remembered == empty) {
                // The root crumb always reports -1. This lets the caller tell it apart from the
                // folder crumbs, which are numbered from 0.
                remembered = (Function0) () -> invokeRootCrumbClick(onCrumbClick);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onRootClick = (Function0) remembered;
            int stableFlags = AppColors.$stable << 3;
            int colorsDirty = dirty & 0x70;
            // The colors slot is copied from dirty so Crumb can skip its own colors check. The
            // label, current and onClick slots stay 0, so Crumb checks those itself.
            Crumb(rootLabel, colors, atRoot, onRootClick, composerImpl, stableFlags | colorsDirty);
            // The loop runs inside one replace group, so a changing number of crumbs stays
            // contained between this call and the matching endReplaceGroup.
            composerImpl.startReplaceGroup(702636270);
            Iterator<DriveFolder> iterator = crumbs.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index only goes negative after int overflow, which needs more than
                // Integer.MAX_VALUE elements. throwIndexOverflow throws in that case, so the
                // following throw is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                DriveFolder folder = (DriveFolder) next;
                Painter chevron = PainterResources_androidKt.painterResource(com.dalvavel.concepts.gallery.R.drawable.section_chevron_collapsed, composerImpl, 0);
                long chevronColor = ColorKt.Color(colors.getSubdued());
                IconComposable.icon(chevron, null, SizeModifier.size(Modifier.Companion, 14.0F), chevronColor, composerImpl, 440, 0);
                String name = folder.getName();
                // With three crumbs, only index 2 satisfies index == size - 1, so only that crumb
                // is drawn as current.
                boolean isLast = index == crumbs.size() - 1;
                // The non-short-circuit | makes composer.changed(index) run on every pass, so each
                // crumb reads the same remembered slots in the same order.
                boolean clickInvalid = clickDirty == 256 | composerImpl.changed(index);
                Object rememberedClick = composerImpl.rememberedValue();
                if (clickInvalid || rememberedClick == empty) {
                    // The inner lambda captures this index, so for example the second folder crumb
                    // reports 1 to onCrumbClick.
                    rememberedClick = ((Function1<Integer, Function0<Unit>>) i -> () -> invokeCrumbClick(onCrumbClick, i)).invoke(index);
                    composerImpl.updateRememberedValue(rememberedClick);
                }
                Crumb(name, colors, isLast, (Function0) rememberedClick, composerImpl, AppColors.$stable << 3 | colorsDirty);
                index = nextIndex;
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the group can trigger a restart. Otherwise
        // the scope gets a lambda that reruns Breadcrumbs with the same arguments.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> invokeBreadcrumbsUpdate(crumbs, colors, onCrumbClick, changed, c, f));
        }
    }

    private static final Unit Breadcrumbs$lambda$0$0$0(Function1 onCrumbClick) {
        onCrumbClick.invoke(-1);
        return Unit.INSTANCE;
    }

    /**
     * Passes the crumb's zero-based index unchanged to onCrumbClick.
     */
    private static final Unit Breadcrumbs$lambda$0$1$0$0(Function1 onCrumbClick, int index) {
        onCrumbClick.invoke(index);
        return Unit.INSTANCE;
    }

    /**
     * OR-ing 1 into changed sets the force bit before updateChangedFlags, so the rerun does not
     * skip. The force argument itself is not read here.
     */
    private static final Unit Breadcrumbs$lambda$1(List crumbs, AppColors colors, Function1 onCrumbClick, int changed,
            Composer composer, int force) {
        Breadcrumbs(crumbs, colors, onCrumbClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws one clickable crumb label. The current crumb uses the foreground color and weight 700;
     * every other crumb uses the subdued color and weight 400.
     */
    private static final void Crumb(String label, AppColors colors, boolean current, Function0<Unit> onClick,
            Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1415040476);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.changed(colors) : composerImpl.changedInstance(colors)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(current) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 2048 : 1024;
        }
        // Four parameters give four "unchanged" bits: 2 + 16 + 128 + 1024 = 1170. The label is
        // skipped only when all of them are set and force bit 1 is clear.
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            long textColor = ColorKt.Color(current ? colors.getForeground() : colors.getSubdued());
            long fontSize = TextUnitKt.getSp(14);
            FontWeight weight = new FontWeight(current ? 700 : 400);
            Shape shape = CornerShapes.rounded(6.0F);
            Modifier highlight = Modifier.Companion;
            // The clip is applied before the highlight, so the background is drawn inside the
            // 6-unit rounded shape. Clickable is then added on top of both, and padding goes
            // outside it.
            Modifier clipped = ClipKt.clip(highlight, shape);
            if (current) {
                // The current crumb gets a faint highlight behind it.
                highlight = BackgroundModifier.background(highlight,
                        ColorKt.Color(ColorXKt.alpha(colors.getForeground(), 30)), RectangleShapeKt.getRectangleShape());
            }
            // dirty & 0xe passes the label's change bits through to TextDisplay.text in its
            // first-parameter slot.
            TextDisplay.text(label, PaddingModifier.symmetric(ClickableDefaults.clickable(clipped.then(highlight), false, null, onClick, 15),
                    Sizes.INSTANCE.getContentPaddingSmall_D9Ej5fM(), 4.0F), textColor, fontSize, weight, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, dirty & 0xe | 0xc00, 0, 131024);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> invokeCrumbUpdate(label, colors, current, onClick, changed, c, f));
        }
    }

    /**
     * Reruns Crumb with the force bit set through updateChangedFlags(changed | 1). The force
     * argument is ignored.
     */
    private static final Unit Crumb$lambda$0(String label, AppColors colors, boolean current, Function0 onClick,
            int changed, Composer composer, int force) {
        Crumb(label, colors, current, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Builds the whole panel. Which widget fills the middle box depends on the runtime subtype of
     * state. The header title and the use-button label both come from the last crumb when one
     * exists.
     */
    public static final void DriveFolderBrowser(BrowserState state, AppColors colors, String rootId,
            Function1<? super DriveFolder, Unit> onEnter, Function1<? super Integer, Unit> onCrumbClick,
            Function0<Unit> onUse, Function0<Unit> onClose, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(964058082);
        int dirty;
        if ((changed & 6) == 0) {
            // For state, bit 8 from the caller selects changedInstance over changed, mirroring the
            // 0x40 rule used for colors.
            dirty = (((changed & 8) == 0 ? composerImpl.changed(state) : composerImpl.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.changed(colors) : composerImpl.changedInstance(colors)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(rootId) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onEnter) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onCrumbClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onUse) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onClose) ? 1048576 : 524288;
        }
        // Each of the seven parameters contributes its "unchanged" bit (2, 16, 128, 1024, 8192,
        // 65536, 524288), and together these sum to 599186. Any changed parameter or a set force
        // bit makes the panel recompose.
        if (composerImpl.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            // Fills the available size, clips to a 16-unit rounded shape, paints the background
            // color, and then pads with the regular content padding.
            Modifier background = BackgroundModifier.background(
                    ClipKt.clip(SizeModifier.fillSize, CornerShapes.rounded(16.0F)),
                    ColorKt.Color(colors.getBackground()), RectangleShapeKt.getRectangleShape());
            Sizes sizes = Sizes.INSTANCE;
            Modifier padded = PaddingModifier.all(background, sizes.getContentPadding_D9Ej5fM());
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materialize(composerImpl, padded);
            Function0 constructor = ComposeUpdaters.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUpdaters.setMeasurePolicy;
            ComposerSetters.set(composerImpl, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUpdaters.setLocalMap;
            ComposerSetters.set(composerImpl, localMap, setLocalMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = ComposeUpdaters.setKeyHash;
            ComposerSetters.set(composerImpl, keyHash, setKeyHash);
            Function1 initKeyHash = ComposeUpdaters.initKeyHash;
            ComposerSetters.init(composerImpl, initKeyHash);
            Function2 setModifier = ComposeUpdaters.setModifier;
            ComposerSetters.set(composerImpl, columnModifier, setModifier);
            // lastOrNull returns null when crumbs is empty, meaning the browser is at the root
            // level. Both the title and the use label fall back to string resources in that case.
            DriveFolder currentFolder = (DriveFolder) CollectionsKt.lastOrNull(state.getCrumbs());
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 48);
            int rowHashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier emptyModifier = Modifier.Companion;
            Modifier rowModifier = ComposedModifierKt.materialize(composerImpl, emptyModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, rowPolicy, setMeasurePolicy);
            ComposerSetters.set(composerImpl, rowLocalMap, setLocalMap);
            ComposeHelpers.setKeyHash(rowHashCode, composerImpl, setKeyHash, composerImpl, initKeyHash);
            ComposerSetters.set(composerImpl, rowModifier, setModifier);
            // The shift by 12 moves onClose's slot (0x180000) down to 0x180, which is
            // CloseButton's third-parameter slot where onClose is passed.
            OverlaysKt.CloseButton(colors.getForeground(), null, onClose, composerImpl, dirty >> 12 & 0x380, 2);
            String useLabel = null;
            String title;
            if (currentFolder != null) {
                title = currentFolder.getName();
            } else {
                title = null;
            }
            // The two replace-group keys keep the slots of the resource lookup separate from the
            // path that uses the folder name directly.
            if (title == null) {
                composerImpl.startReplaceGroup(-2049917637);
                title = StringResources.get(R.string.drive_folder_browser_title, composerImpl);
            } else {
                composerImpl.startReplaceGroup(-2049918133);
            }
            composerImpl.endReplaceGroup();
            TextDisplay.text(title, null, ColorKt.Color(colors.getForeground()), TextUnitKt.getSp(18),
                    new FontWeight(700), 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131026);
            composerImpl.endNode();
            List<DriveFolder> crumbs = state.getCrumbs();
            int stable = AppColors.$stable;
            int colorsFlags = stable << 3 | dirty & 0x70;
            // The shift by 6 moves onCrumbClick's slot (0x6000) to 0x180, Breadcrumbs' third slot.
            // colorsFlags carries the colors slot at 0x70.
            Breadcrumbs(crumbs, colors, onCrumbClick, composerImpl, dirty >> 6 & 0x380 | colorsFlags);
            // A weight of 1 with fill set lets this box take the height left over between the
            // breadcrumbs and the use button.
            Modifier weighted = new LayoutWeightElement(1.0F, true).then(SizeModifier.fillWidth);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int boxHashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materialize(composerImpl, weighted);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, boxPolicy, setMeasurePolicy);
            ComposerSetters.set(composerImpl, boxLocalMap, setLocalMap);
            ComposeHelpers.setKeyHash(boxHashCode, composerImpl, setKeyHash, composerImpl, initKeyHash);
            ComposerSetters.set(composerImpl, boxModifier, setModifier);
            int savedDirty;
            // Each state subtype composes inside its own replace group. Switching, for example,
            // from Loading to Folders therefore replaces the box content instead of reusing it.
            if (state instanceof BrowserState.Loading) {
                composerImpl.startReplaceGroup(-65834335);
                CometProgressKt.CometProgressIndicator_3J_VO9M(ColorKt.Color(colors.getForeground()), null, composerImpl, 0, 2);
                composerImpl.endReplaceGroup();
                savedDirty = dirty;
            } else if (state instanceof BrowserState.RootChooser) {
                composerImpl.startReplaceGroup(-65830650);
                // The root chooser lists a single entry with id rootId and a name taken from a
                // string resource, followed by the shared drives from the state.
                List roots = CollectionsKt.listOf(new DriveFolder(rootId, StringResources.get(R.string.drive_folder_browser_my_drive, composerImpl)));
                List<DriveFolder> sharedDrives = ((BrowserState.RootChooser) state).getSharedDrives();
                savedDirty = dirty;
                // stable << 6 marks FolderList's appColors slot. The shift by 3 with mask 0x380
                // moves the colors bits from 0x70 into that same slot. The mask 0x1c00 passes
                // onEnter's bits, which sit in the same position in both functions.
                FolderList(roots, sharedDrives, colors, onEnter, composerImpl, stable << 6 | dirty << 3 & 0x380 | dirty & 0x1c00);
                composerImpl.endReplaceGroup();
            } else {
                savedDirty = dirty;
                if (state instanceof BrowserState.Folders) {
                    composerImpl.startReplaceGroup(-65820078);
                    // The Folders state shows its folder list with EmptyList for the shared
                    // drives, so FolderList adds no shared-drives section.
                    FolderList(((BrowserState.Folders) state).getFolders(), EmptyList.INSTANCE, colors, onEnter, composerImpl,
                            stable << 6 | 0x30 | savedDirty << 3 & 0x380 | savedDirty & 0x1c00);
                    composerImpl.endReplaceGroup();
                } else if (state instanceof BrowserState.Empty) {
                    composerImpl.startReplaceGroup(-65812268);
                    Message(StringResources.get(R.string.drive_folder_browser_empty, composerImpl), colors, composerImpl, colorsFlags);
                    composerImpl.endReplaceGroup();
                } else {
                    // Every subtype handled above returns through its own branch. Any other
                    // subtype reaches Intrinsics.throwIllegalState, and the return after it ends
                    // the method on that path.
                    if (!(state instanceof BrowserState.Error)) {
                        composerImpl.startReplaceGroup(-65835227);
                        composerImpl.endReplaceGroup();
                        Intrinsics.throwIllegalState();
                        return;
                    }
                    composerImpl.startReplaceGroup(-65807372);
                    Message(StringResources.get(R.string.drive_folder_browser_error, composerImpl), colors, composerImpl, colorsFlags);
                    composerImpl.endReplaceGroup();
                }
            }
            composerImpl.endNode();
            if (currentFolder == null) {
                composerImpl.startReplaceGroup(-957750323);
            } else {
                composerImpl.startReplaceGroup(-957750322);
                // The use label is formatted with the current folder's name whenever a folder has
                // been entered.
                useLabel = StringResources.format(R.string.drive_folder_browser_use_named, new Object[]{currentFolder.getName()}, composerImpl);
            }
            composerImpl.endReplaceGroup();
            // useLabel is still null only at the root level, and there the plain use string is
            // shown instead.
            if (useLabel == null) {
                composerImpl.startReplaceGroup(-307986915);
                useLabel = StringResources.get(R.string.drive_folder_browser_use, composerImpl);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-307990015);
                composerImpl.endReplaceGroup();
            }
            // The shift by 15 with mask 0xe moves onUse's slot (0x30000) into the button's first
            // slot. The sixth argument is true only when at least one crumb exists.
            OverlaysKt.ConceptsButton_6wls0P4(onUse, null, colors.getInputHighlight(), colors.getWhite(), false,
                    !state.getCrumbs().isEmpty(), TextUnitKt.getSp(16), null, false, null,
                    SizeModifier.wrapContentHeight(SizeModifier.wrapContentWidth(PaddingModifier.sidesDefault(emptyModifier, 0.0F,
                            sizes.getContentPadding_D9Ej5fM(), 0.0F, 0.0F, 13))), useLabel, composerImpl,
                    savedDirty >> 15 & 0xe | 0x180030, 0, 912);
            // Closes the outer column node opened at the top of this branch. It must pair with
            // that node's startReusableNode.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> invokeBrowserUpdate(state, colors, rootId, onEnter, onCrumbClick, onUse, onClose, changed, c, f));
        }
    }

    private static final Unit DriveFolderBrowser$lambda$1(BrowserState state, AppColors colors, String rootId,
            Function1 onEnter, Function1 onCrumbClick, Function0 onUse, Function0 onClose, int changed,
            Composer composer, int force) {
        DriveFolderBrowser(state, colors, rootId, onEnter, onCrumbClick, onUse, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Builds a lazy column from a remembered content lambda that lists the folders and, when
     * present, a shared-drives section.
     */
    private static final void FolderList(List<DriveFolder> folders, List<DriveFolder> sharedDrives, AppColors appColors,
            Function1<? super DriveFolder, Unit> onEnter, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(356743611);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(folders) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(sharedDrives) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composerImpl.changed(appColors) : composerImpl.changedInstance(appColors)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onEnter) ? 2048 : 1024;
        }
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Modifier fillSize = SizeModifier.fillSize;
            // All four checks use the non-short-circuit |, so each changedInstance call runs on
            // every pass. A change to either list, the colors or onEnter rebuilds the content
            // lambda.
            boolean invalid = composerImpl.changedInstance(folders)
                    | ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composerImpl.changedInstance(appColors))
                    | ((dirty & 0x1c00) == 2048) | composerImpl.changedInstance(sharedDrives);
            Object content = composerImpl.rememberedValue();
            if (invalid || content == Composer.Companion.getEmpty()) {
                // The remembered lambda captures both lists, so reusing it is only correct while
                // none of the checks above report a change.
                content = (Function1) s -> invokeFolderListContent(folders, sharedDrives, appColors, onEnter, (LazyListScope) s);
                composerImpl.updateRememberedValue(content);
            }
            LayoutComposables.lazyColumn(6, 510, null, null, null, composerImpl, null, null, fillSize, null, (Function1) content, false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> invokeFolderListUpdate(folders, sharedDrives, appColors, onEnter, changed, c, f));
        }
    }

    /**
     * Adds one item per folder, keyed "f_" plus the id. If sharedDrives is non-empty, it then adds
     * one header item and one item per shared drive, keyed "s_" plus the id. The different
     * prefixes keep a folder and a shared drive with the same id from producing equal keys.
     */
    private static final Unit FolderList$lambda$0$0(List folders, List sharedDrives, AppColors appColors, Function1 onEnter,
            LazyListScope listScope) {
        Function1 folderKey = f -> folderKey((DriveFolder) f);
        DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$1 folderContentType = DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$1.INSTANCE;
        // With no folders the count is 0, so items adds nothing and the list may show only the
        // shared section.
        int folderCount = folders.size();
        DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$2 folderKeys = new DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$2(folderKey,
                folders);
        DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$3 folderContentTypes = new DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$3(folderContentType,
                folders);
        DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$4 folderContent = new DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$4(folders,
                appColors, onEnter);
        ComposableLambda folderItems = new ComposableLambda(802480018, true, folderContent);
        listScope.items(folderCount, folderKeys, folderContentTypes, folderItems);
        if (!sharedDrives.isEmpty()) {
            // The header composable takes no index. The Function4 adapter drops the index argument
            // and calls the three-argument header.
            kotlin.jvm.functions.Function3 headerContent = (s, c, ch) -> invokeSharedHeader(appColors, (LazyItemScope) s, (Composer) c, ((Number) ch).intValue());
            ComposableLambda header = new ComposableLambda(155501195, true, headerContent);
            Function1 headerKey = i -> "shared_header";
            Function1 headerContentType = i -> null;
            kotlin.jvm.functions.Function4 headerAdapter = (s, i, c, ch) -> ((kotlin.jvm.functions.Function3) header).invoke(s, c, ch);
            ComposableLambda headerItem = new ComposableLambda(-857469575, true, headerAdapter);
            // The header is a single item with the fixed key "shared_header" and a null content
            // type.
            listScope.items(1, headerKey, headerContentType, headerItem);
            Function1 sharedKey = f -> sharedDriveKey((DriveFolder) f);
            DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$5 sharedContentType = DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$5.INSTANCE;
            int sharedCount = sharedDrives.size();
            DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$6 sharedKeys = new DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$6(sharedKey,
                    sharedDrives);
            DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$7 sharedContentTypes = new DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$7(sharedContentType,
                    sharedDrives);
            DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$8 sharedContent = new DriveFolderBrowserKt$FolderList$lambda$0$0$$inlined$items$default$8(sharedDrives,
                    appColors, onEnter);
            ComposableLambda sharedItems = new ComposableLambda(802480018, true, sharedContent);
            listScope.items(sharedCount, sharedKeys, sharedContentTypes, sharedItems);
        }
        return Unit.INSTANCE;
    }

    /**
     * Key for a folder row: "f_" combined with the folder id through ComposeHelpers.concat.
     */
    private static final Object FolderList$lambda$0$0$0(DriveFolder folder) {
        return ComposeHelpers.concat("f_", folder.getId());
    }

    /**
     * Draws the shared-drives heading in the subdued color, 12 sp and weight 700, padded with both
     * content padding sizes. It has one tracked slot, so it skips when changed & 0x11 equals 16.
     */
    private static final Unit FolderList$lambda$0$0$2(AppColors appColors, LazyItemScope itemScope, Composer composer,
            int changed) {
        boolean notSkippable = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(notSkippable, forceFlag)) {
            String label = StringResources.get(R.string.drive_folder_browser_shared_drives, composerImpl);
            long color = ColorKt.Color(appColors.getSubdued());
            long fontSize = TextUnitKt.getSp(12);
            FontWeight weight = new FontWeight(700);
            Sizes sizes = Sizes.INSTANCE;
            float contentPadding_D9Ej5fM = sizes.getContentPadding_D9Ej5fM();
            float contentPaddingSmall_D9Ej5fM = sizes.getContentPaddingSmall_D9Ej5fM();
            TextDisplay.text(label, PaddingModifier.sidesDefault(Modifier.Companion, 0.0F, contentPadding_D9Ej5fM, 0.0F,
                    contentPaddingSmall_D9Ej5fM, 5), color, fontSize, weight, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 199680, 0, 131024);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Key for a shared-drive row: "s_" combined with the drive id. It mirrors the "f_" key used
     * for folders.
     */
    private static final Object FolderList$lambda$0$0$3(DriveFolder folder) {
        return ComposeHelpers.concat("s_", folder.getId());
    }

    /**
     * Reruns FolderList with the same lists, colors and callback, with the force bit OR-ed into
     * changed.
     */
    private static final Unit FolderList$lambda$1(List folders, List sharedDrives, AppColors appColors, Function1 onEnter,
            int changed, Composer composer, int force) {
        FolderList(folders, sharedDrives, appColors, onEnter, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a full-width clickable row: a 24-unit folder icon, a spacer, the folder name and a
     * 14-unit chevron. Tapping anywhere on the row passes this folder to onEnter.
     */
    static final void FolderRow(DriveFolder folder, AppColors colors, Function1<? super DriveFolder, Unit> onEnter,
            Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(446272779);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(folder) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.changed(colors) : composerImpl.changedInstance(colors)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onEnter) ? 256 : 128;
        }
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier fillWidth = SizeModifier.fillWidth;
            // The click lambda is rebuilt when onEnter's slot reads 256 or the folder instance
            // differs. Otherwise the remembered lambda is reused.
            boolean invalid = (dirty & 0x380) == 256 | composerImpl.changedInstance(folder);
            Object onClick = composerImpl.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> invokeFolderClick(onEnter, folder);
                composerImpl.updateRememberedValue(onClick);
            }
            // Clickable is applied before the padding, so the tappable area includes the padded
            // space.
            Modifier modifier = PaddingModifier.symmetricDefault(ClickableDefaults.clickable(fillWidth, false, null, (Function0) onClick, 15),
                    0.0F, 12.0F, 1);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(composerImpl, modifier);
            Function0 constructor = ComposeUpdaters.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerSetters.set(composerImpl, rowPolicy, ComposeUpdaters.setMeasurePolicy);
            ComposerSetters.set(composerImpl, localMap, ComposeUpdaters.setLocalMap);
            ComposerSetters.set(composerImpl, hashCode, ComposeUpdaters.setKeyHash);
            ComposerSetters.init(composerImpl, ComposeUpdaters.initKeyHash);
            ComposerSetters.set(composerImpl, materialized, ComposeUpdaters.setModifier);
            Painter folderIcon = PainterResources_androidKt.painterResource(com.dalvavel.concepts.gallery.R.drawable.ic_folder, composerImpl, 0);
            long iconColor = ColorKt.Color(colors.getForeground());
            Modifier emptyModifier = Modifier.Companion;
            IconComposable.icon(folderIcon, null, SizeModifier.size(emptyModifier, 24.0F), iconColor, composerImpl, 440, 0);
            LayoutComposables.spacer(composerImpl, SizeModifier.width(emptyModifier, Sizes.INSTANCE.getContentPadding_D9Ej5fM()));
            String name = folder.getName();
            long textColor = ColorKt.Color(colors.getForeground());
            long fontSize = TextUnitKt.getSp(16);
            // The name has weight 1 with fill, so it absorbs the free width and pushes the chevron
            // to the row's end.
            TextDisplay.text(name, new LayoutWeightElement(1.0F, true), textColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 3072, 0, 131056);
            Painter chevron = PainterResources_androidKt.painterResource(com.dalvavel.concepts.gallery.R.drawable.section_chevron_collapsed, composerImpl, 0);
            long chevronColor = ColorKt.Color(colors.getSubdued());
            IconComposable.icon(chevron, null, SizeModifier.size(emptyModifier, 14.0F), chevronColor, composerImpl, 440, 0);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> invokeFolderRowUpdate(folder, colors, onEnter, changed, c, f));
        }
    }

    /**
     * Hands the row's folder to onEnter; FolderRow remembers this as its click action.
     */
    private static final Unit FolderRow$lambda$0$0(Function1 onEnter, DriveFolder folder) {
        onEnter.invoke(folder);
        return Unit.INSTANCE;
    }

    private static final Unit FolderRow$lambda$2(DriveFolder folder, AppColors colors, Function1 onEnter, int changed,
            Composer composer, int force) {
        FolderRow(folder, colors, onEnter, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows a single subdued 14 sp text padded on all sides. DriveFolderBrowser uses it for the
     * Empty and Error states.
     */
    private static final void Message(String message, AppColors colors, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1512462224);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(message) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composerImpl.changed(colors) : composerImpl.changedInstance(colors)) ? 32 : 16;
        }
        // Two parameters give the "unchanged" bits 2 and 16, so the text is skipped only when
        // dirty & 0x13 equals 18.
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            long color = ColorKt.Color(colors.getSubdued());
            long fontSize = TextUnitKt.getSp(14);
            float contentPadding_D9Ej5fM = Sizes.INSTANCE.getContentPadding_D9Ej5fM();
            TextDisplay.text(message, PaddingModifier.all(Modifier.Companion, contentPadding_D9Ej5fM), color, fontSize, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composerImpl, 0xe & dirty | 0xc00, 0, 131056);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> invokeMessageUpdate(message, colors, changed, c, f));
        }
    }

    /**
     * Reruns Message with the force bit set; the force argument is ignored.
     */
    private static final Unit Message$lambda$0(String message, AppColors colors, int changed, Composer composer,
            int force) {
        Message(message, colors, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit invokeMessageUpdate(String message, AppColors colors, int changed, Composer composer, int force) {
        return Message$lambda$0(message, colors, changed, composer, force);
    }

    public static Unit invokeFolderListUpdate(List folders, List sharedDrives, AppColors appColors, Function1 onEnter,
            int changed, Composer composer, int force) {
        return FolderList$lambda$1(folders, sharedDrives, appColors, onEnter, changed, composer, force);
    }

    /**
     * Target of the remembered root-crumb click in Breadcrumbs. It ends with onCrumbClick
     * receiving -1.
     */
    public static Unit invokeRootCrumbClick(Function1 onCrumbClick) {
        return Breadcrumbs$lambda$0$0$0(onCrumbClick);
    }

    /**
     * Key function FolderList passes to the folder key mapper, yielding the "f_" key.
     */
    public static Object folderKey(DriveFolder folder) {
        return FolderList$lambda$0$0$0(folder);
    }

    public static Unit invokeCrumbUpdate(String label, AppColors colors, boolean current, Function0 onClick, int changed,
            Composer composer, int force) {
        return Crumb$lambda$0(label, colors, current, onClick, changed, composer, force);
    }

    public static Unit invokeFolderRowUpdate(DriveFolder folder, AppColors colors, Function1 onEnter, int changed,
            Composer composer, int force) {
        return FolderRow$lambda$2(folder, colors, onEnter, changed, composer, force);
    }

    public static Unit invokeFolderClick(Function1 onEnter, DriveFolder folder) {
        return FolderRow$lambda$0$0(onEnter, folder);
    }

    /**
     * Content of the single shared-drives header item, reached through the Function4 adapter in
     * FolderList.
     */
    public static Unit invokeSharedHeader(AppColors appColors, LazyItemScope itemScope, Composer composer, int changed) {
        return FolderList$lambda$0$0$2(appColors, itemScope, composer, changed);
    }

    /**
     * Key function for the shared-drive key mapper, yielding the "s_" key.
     */
    public static Object sharedDriveKey(DriveFolder folder) {
        return FolderList$lambda$0$0$3(folder);
    }

    public static Unit invokeBrowserUpdate(BrowserState state, AppColors colors, String rootId, Function1 onEnter,
            Function1 onCrumbClick, Function0 onUse, Function0 onClose, int changed, Composer composer, int force) {
        return DriveFolderBrowser$lambda$1(state, colors, rootId, onEnter, onCrumbClick, onUse, onClose, changed, composer, force);
    }

    /**
     * Body of the lazy-column content lambda that FolderList remembers. It adds folder items and,
     * optionally, the shared section.
     */
    public static Unit invokeFolderListContent(List folders, List sharedDrives, AppColors appColors, Function1 onEnter,
            LazyListScope listScope) {
        return FolderList$lambda$0$0(folders, sharedDrives, appColors, onEnter, listScope);
    }

    /**
     * Target of each remembered folder-crumb click. It hands that crumb's captured index to
     * onCrumbClick.
     */
    public static Unit invokeCrumbClick(Function1 onCrumbClick, int index) {
        return Breadcrumbs$lambda$0$1$0$0(onCrumbClick, index);
    }

    public static Unit invokeBreadcrumbsUpdate(List crumbs, AppColors colors, Function1 onCrumbClick, int changed,
            Composer composer, int force) {
        return Breadcrumbs$lambda$1(crumbs, colors, onCrumbClick, changed, composer, force);
    }
}
