/*
 * Captures up to three arguments and a changed-flags int for one composable call, then replays
 * that call each time invoke receives a composer and a changed value. The constructors only decide
 * which slot each argument fills, so obj0, obj1 and obj2 hold different kinds of values for each
 * opcode. Targets with readable names receive flag0 and the raw changed object and return whatever
 * they return. The others receive the composer and sa9.o applied to flag0 with its low bit set,
 * and for those invoke returns Unit.
 */
package unnamed;

import com.dalvavel.concepts.backup.DriveFolder;
import com.dalvavel.concepts.common.compose.objects.ComponentsKt;
import com.dalvavel.concepts.common.model.AsyncBitmap;
import com.dalvavel.concepts.compose.ReportPackKt;
import com.dalvavel.concepts.compose.TipsKt;
import com.dalvavel.concepts.core.ui.GalleryDeveloperElementState;
import com.dalvavel.concepts.dialog.DModeDialogContentKt;
import com.dalvavel.concepts.drive.DriveFolderBrowserKt;
import com.dalvavel.concepts.objects.SectionFilters;
import com.dalvavel.concepts.objects.compose.screen.detail.ObjectPackDetailKt;
import com.dalvavel.concepts.objects.compose.screen.list.ListComponentsKt;
import com.dalvavel.concepts.objects.compose.screen.share.ObjectPackShareKt;
import com.dalvavel.concepts.objects.domain.model.details.AddObjectButtonState;
import com.dalvavel.concepts.objects.domain.model.share.ShareObjectPackState;
import com.dalvavel.concepts.reengagement.ReengagementEndedSurveyKt;
import com.dalvavel.concepts.reengagement.ReengagementStartComposableKt;
import com.dalvavel.concepts.reengagement.ReengagementViewModel;
import com.dalvavel.concepts.sharing.compose.AcceptShareContentKt;
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel;
import com.dalvavel.concepts.store.compose.StoreEssentialsPurchasedKt;
import com.dalvavel.concepts.view.extensions.AppColors;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callback shared by several composables; the opcode selects which one is re-invoked.
public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * Changed bits captured when the call was first made. Most cases pass flag0 | 1 through sa9.o,
     * and a few pass it on unchanged.
     */
    public final int flag0;
    public final Object obj0;
    /**
     * Set by the constructor. Values 0 to 26 have their own case, and any other byte, including a
     * negative one, reaches the tipCard default.
     */
    public final byte opcode;
    public final Object obj2;
    public final Object obj1;

    /**
     * The opcode comes from the caller. Colors go to obj0, the value to obj1 and the callback to
     * obj2, the same layout the AppColors-based cases read back.
     */
    public ComposeLambdaDispatcher(AppColors colors, Object value, vl2 callback, int changed, byte kind) {
        this.opcode = kind;
        this.obj0 = colors;
        this.obj1 = value;
        this.obj2 = callback;
        this.flag0 = changed;
    }

    /**
     * Fixes the opcode at 23. onSelect is stored in obj2 and onClose in obj1 because case 23
     * passes obj2 as the Function1 and obj1 as the Function0 to reportPackContent.
     */
    public ComposeLambdaDispatcher(AppColors colors, Function1 onSelect, Function0 onClose, int changed) {
        this.opcode = 23;
        this.obj0 = colors;
        this.obj2 = onSelect;
        this.obj1 = onClose;
        this.flag0 = changed;
    }

    /**
     * Fills the slots the same way as the first constructor and only takes its parameters in a
     * different order.
     */
    public ComposeLambdaDispatcher(Object value, Object callback, AppColors colors, int changed, byte kind) {
        this.opcode = kind;
        this.obj1 = value;
        this.obj2 = callback;
        this.obj0 = colors;
        this.flag0 = changed;
    }

    /**
     * Here obj0 receives a plain argument rather than colors. Cases such as 13 and 24 pass obj0
     * untyped to a method on obj1.
     */
    public ComposeLambdaDispatcher(Object value, Object argument, Object callback, int changed, byte kind) {
        this.opcode = kind;
        this.obj1 = value;
        this.obj0 = argument;
        this.obj2 = callback;
        this.flag0 = changed;
    }

    /**
     * Fixes the opcode at 12, which passes obj0, flag0 and obj2 to ye9.a as separate arguments.
     */
    public ComposeLambdaDispatcher(vm3 state, Object argument, int changed, Object callback, int defaults) {
        this.opcode = 12;
        this.obj1 = state;
        this.obj0 = argument;
        this.flag0 = changed;
        this.obj2 = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte opcode = this.opcode;
        int flag0 = this.flag0;
        Object obj0 = this.obj0;
        Object obj2 = this.obj2;
        Object obj1 = this.obj1;
        switch (opcode) {
            case 0:
                // Casting changed to Integer throws ClassCastException if the caller passes
                // anything else.
                return AcceptShareContentKt.acceptShareStateContent((AcceptShareViewModel.AcceptShareState) obj1, (AppColors) obj0, (Function1) obj2, this.flag0, (sv0) composer, (Integer) changed);
            case 1:
                return AcceptShareContentKt.existingShareContent((AppColors) obj0, (AcceptShareViewModel.AcceptShareState.Exists) obj1, (Function1) obj2, this.flag0, (sv0) composer, (Integer) changed);
            case 2: {
                ((Integer) changed).getClass();
                // Sets the low bit before sa9.o. For example, flag0 = 6 becomes 7 and flag0 = 7
                // stays 7.
                qb9.a((tr4) obj1, (pc) obj0, (zt0) obj2, (sv0) composer, sa9.o(flag0 | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer) changed).getClass();
                dd9.b((s94) obj1, (zf5) obj0, (zt0) obj2, (sv0) composer, sa9.o(flag0 | 1));
                return Unit.INSTANCE;
            }
            case 4:
                return ComponentsKt.bitmapThumbnail((AsyncBitmap) obj1, (String) obj2, (AppColors) obj0, this.flag0, (sv0) composer, (Integer) changed);
            // Unlike the other cases, this one sets the low bit after sa9.o is applied to flag0,
            // not before.
            case 5: {
                ((Integer) changed).getClass();
                ((zt0) obj1).d(obj0, obj2, (sv0) composer, sa9.o(flag0) | 1);
                return Unit.INSTANCE;
            }
            case 6: {
                ((Integer) changed).getClass();
                v11.a((p11) obj1, (s94) obj0, (zt0) obj2, (sv0) composer, sa9.o(flag0 | 1));
                return Unit.INSTANCE;
            }
            case 7:
                return DModeDialogContentKt.dialogAction((String) obj1, (AppColors) obj0, (Function0) obj2, this.flag0, (sv0) composer, (Integer) changed);
            case 8:
                return DModeDialogContentKt.galleryDeveloperElement((GalleryDeveloperElementState) obj1, (AppColors) obj0, (Function2) obj2, this.flag0, (sv0) composer, (Integer) changed);
            // intValue unboxes the value and, like getClass, throws NullPointerException when
            // changed is null.
            case 9: {
                ((Integer) changed).intValue();
                kh1.c((ps6) obj1, (es6) obj0, (Function0) obj2, (sv0) composer, sa9.o(flag0 | 1));
                return Unit.INSTANCE;
            }
            case 10:
                return DriveFolderBrowserKt.driveFolderRow((DriveFolder) obj1, (AppColors) obj0, (Function1) obj2, this.flag0, (sv0) composer, (Integer) changed);
            case 11:
                return DriveFolderBrowserKt.driveFolderList((List) obj1, (AppColors) obj0, (Function1) obj2, this.flag0, (sv0) composer, (Integer) changed);
            // Passes flag0 as its own argument and gives the composer flags sa9.o(1), so flag0 is
            // not folded into those flags.
            case 12: {
                ((Integer) changed).getClass();
                ye9.a((vm3) obj1, this.obj0, this.flag0, this.obj2, (sv0) composer, sa9.o(1));
                return Unit.INSTANCE;
            }
            // The captured obj1 is the receiver, and obj0 and obj2 become the arguments to its e
            // method.
            case 13: {
                ((Integer) changed).getClass();
                ((jo3) obj1).e(obj0, (zt0) obj2, (sv0) composer, sa9.o(flag0 | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                ((Integer) changed).intValue();
                kda.b((oq3) obj1, (wq3) obj0, (Function1) obj2, (sv0) composer, sa9.o(flag0 | 1));
                return Unit.INSTANCE;
            }
            case 15:
                return ListComponentsKt.sectionFilterBar((SectionFilters) obj1, (AppColors) obj0, (Function1) obj2, this.flag0, (sv0) composer, (Integer) changed);
            case 16: {
                ((Integer) changed).getClass();
                nt5.c((String) obj1, (d) obj0, (mv6) obj2, (sv0) composer, sa9.o(flag0 | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                ((Integer) changed).getClass();
                z49.a((String) obj1, (String) obj0, (mv6) obj2, (sv0) composer, sa9.o(flag0 | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                ((Integer) changed).getClass();
                uo8.d((yg6) obj1, (mf1) obj0, (s94) obj2, (sv0) composer, sa9.o(flag0 | 1));
                return Unit.INSTANCE;
            }
            case 19:
                return ObjectPackDetailKt.addObjectButton((AddObjectButtonState) obj1, (AppColors) obj0, (Function1) obj2, this.flag0, (sv0) composer, (Integer) changed);
            case 20:
                // The callback is passed before colors here, the reverse of the neighbouring
                // cases, which matches how the slots were filled.
                return ObjectPackShareKt.shareObjectPackContent((ShareObjectPackState) obj1, (Function1) obj2, (AppColors) obj0, this.flag0, (sv0) composer, (Integer) changed);
            case 21:
                return ReengagementEndedSurveyKt.endedSurvey((ReengagementViewModel.State.Survey) obj1, (AppColors) obj0, (Function1) obj2, this.flag0, (sv0) composer, (Integer) changed);
            case 22:
                return ReengagementStartComposableKt.reengagementStart((ReengagementViewModel.State.StartedState) obj1, (AppColors) obj0, (Function1) obj2, this.flag0, (sv0) composer, (Integer) changed);
            case 23:
                return ReportPackKt.reportPackContent((AppColors) obj0, (Function1) obj2, (Function0) obj1, this.flag0, (sv0) composer, (Integer) changed);
            case 24: {
                ((Integer) changed).getClass();
                ((cw5) obj1).e(obj0, (zt0) obj2, (sv0) composer, sa9.o(flag0 | 1));
                return Unit.INSTANCE;
            }
            case 25:
                return StoreEssentialsPurchasedKt.essentialsPurchased((AppColors) obj0, (Function0) obj1, (Function0) obj2, this.flag0, (sv0) composer, (Integer) changed);
            // obj0 must hold an Object[] for this opcode, or the cast throws ClassCastException.
            case 26: {
                ((Integer) changed).getClass();
                ((yu6) obj1).b((Object[]) obj0, (Function1) obj2, (sv0) composer, sa9.o(flag0 | 1));
                return Unit.INSTANCE;
            }
            // Reached for opcode 27 and above and for any negative byte, not only for one intended
            // value.
            default:
                return TipsKt.tipCard((String) obj1, (String) obj2, (AppColors) obj0, this.flag0, (sv0) composer, (Integer) changed);
        }
    }

}
