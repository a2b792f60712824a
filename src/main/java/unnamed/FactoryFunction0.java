/*
 * A single Function0 whose constructor-fixed id picks which branch invoke runs. Explicit cases
 * cover ids 0 to 28, and any other id takes the default branch. Most branches return preview or
 * no-op callbacks from Kotlin UI files, shared singletons or freshly built models and animation
 * specs. Cases 24 and 25 build lists from sorted entry lists. Case 24 nests a new FactoryFunction0
 * with id 11 inside each item, so that branch's RegistryModule factory is reused instead of
 * duplicated.
 */
package unnamed;

import com.dalvavel.concepts.compose.OverlaysKt;
import com.dalvavel.concepts.compose.ReportPackKt;
import com.dalvavel.concepts.dialog.QuickClearOverlay;
import com.dalvavel.concepts.newsletter.NewsletterComposableKt;
import com.dalvavel.concepts.objects.compose.component.PriceButtonsKt;
import com.dalvavel.concepts.objects.compose.screen.detail.ObjectPackDetailKt;
import com.dalvavel.concepts.objects.compose.screen.list.ObjectsListKt;
import com.dalvavel.concepts.objects.compose.screen.share.ObjectPackShareKt;
import com.dalvavel.concepts.reengagement.ReengagementStateModel;
import com.dalvavel.concepts.store.compose.MiniStoreKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FactoryFunction0 implements Function0 {
    /**
     * Set once at construction; the same instance always returns the same kind of object on every
     * invoke, new or shared depending on the branch.
     */
    public final int id;

    public FactoryFunction0(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return MiniStoreKt.noOpContentPreviewFifth();
            case 1:
                return MiniStoreKt.noOpContentPreviewSixth();
            case 2:
                return new EmptyModel();
            case 3: {
                // Builds a definition that maps the ParentFinder class to a ParentFinderLambda
                // with id 1, then returns the built result, not the builder.
                DefinitionBuilder builder = new DefinitionBuilder(1);
                ParentFinderLambda parentFinderLambda = new ParentFinderLambda(1);
                builder.add(KotlinClasses.classOf(ParentFinder.class), parentFinderLambda);
                return builder.build();
            }
            case 4:
                return EmptyValue.INSTANCE;
            case 5:
                return NoValue.INSTANCE;
            case 6:
                return NewsletterComposableKt.ignorePreviewSecondaryClick();
            case 7:
                return NewsletterComposableKt.ignorePreviewPrimaryClick();
            case 8:
                return ObjectPackDetailKt.noOpAction();
            case 9:
                return ObjectPackShareKt.emptyUnit();
            case 10:
                return ObjectsListKt.doNothing();
            case 11:
                return new RegistryModule(new DefinitionRegistry());
            case 12:
                return OverlaysKt.overlaysPreviewAction4();
            case 13:
                return OverlaysKt.overlaysPreviewAction0();
            case 14:
                return OverlaysKt.overlaysPreviewAction1();
            case 15:
                return OverlaysKt.overlaysPreviewAction2();
            case 16:
                return OverlaysKt.overlaysPreviewAction3();
            case 17:
                return new StateHolder();
            case 18:
                // Cases 18 and 19 differ only in the first tween argument and in the repeat mode,
                // Reverse versus Restart.
                return AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(600, 200, null, 4), RepeatMode.Reverse, 4);
            case 19:
                return AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(1700, 200, null, 4), RepeatMode.Restart, 4);
            case 20: {
                DefaultScheduler defaultDispatcher = DispatcherDefaults.DEFAULT;
                return IoDispatchers.INSTANCE;
            }
            case 21:
                return PriceButtonsKt.previewNoOpAction();
            case 22:
                return PriceButtonsKt.previewNoOpContent();
            case 23:
                return QuickClearOverlay.closeEvent();
            case 24: {
                // The primary entry list is read through getValue and sorted with
                // IndexedComparator(18) before use.
                List sorted = Collections2.sortedWith((List) EntryLists.primary.getValue(), new IndexedComparator(18));
                ArrayList arrayList = new ArrayList();
                int size = sorted.size();
                int i = 0;
                // The loop makes exactly one Credentials per sorted entry, so three entries give
                // three items. The entry's getClass call throws NullPointerException on a null
                // element, and the entry's contents are not otherwise read.
                while (i < size) {
                    ((ListEntry) sorted.get(i)).getClass();
                    int current = i;
                    // Each Credentials gets its own FunctionProvider over a new
                    // FactoryFunction0(11), the branch that builds a RegistryModule around a new
                    // DefinitionRegistry.
                    Credentials credentials = new Credentials(new FunctionProvider(new FactoryFunction0(11)), KotlinClasses.classOf(RegisteredType.class));
                    arrayList.add(credentials);
                    i = current + 1;
                }
                return arrayList;
            }
            case 25: {
                List sorted = Collections2.sortedWith((List) EntryLists.secondary.getValue(), new IndexedComparator(19));
                ArrayList arrayList2 = new ArrayList();
                ArrayList result = null;
                // An empty secondary list returns a new empty ArrayList. A non-empty one has
                // getClass called on its first element and then calls Failures.fail.
                if (sorted.size() <= 0) {
                    result = arrayList2;
                } else {
                    sorted.get(0).getClass();
                    Failures.fail();
                }
                return result;
            }
            case 26:
                return ReengagementStateModel.currentDate();
            case 27:
                return new ResultState();
            case 28:
                return ReportPackKt.ignoreThanksClick();
            // Reached for any id other than 0 to 28.
            default:
                return ReportPackKt.ignoreReasonPreviewClick();
        }
    }
}
