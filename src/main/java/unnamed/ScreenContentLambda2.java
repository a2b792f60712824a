/*
 * A Function2 that, when called with a composer and an int, reruns one of two composables with
 * arguments captured at construction. The constructor used sets classId: 0 for the newsletter
 * composable, 1 for the object pack detail. The untyped fields first, second and third hold
 * different kinds of value in each case. invoke casts them back according to that layout.
 */
package unnamed;

import com.dalvavel.concepts.newsletter.NewsletterComposableKt;
import com.dalvavel.concepts.objects.compose.screen.detail.ObjectPackDetailKt;
import com.dalvavel.concepts.objects.domain.model.details.ObjectPackDetailsItem;
import com.dalvavel.concepts.view.extensions.AppColors;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final String text;
    public final boolean flag;
    public final Object third;
    public final AppColors appColors;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function1 callback;
    public final int changed;

    /**
     * With classId 0, the first Function1 goes to callback and the second to first. The two
     * Function0 values go to second and third. invoke depends on this exact placement for its
     * casts.
     */
    public ScreenContentLambda2(boolean flag, String text, boolean secondFlag, boolean thirdFlag, AppColors appColors, Function1 function1, Function1 function12, Function0 function0, Function0 function02, int i) {
        this.classId = 0;
        this.flag = flag;
        this.text = text;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.appColors = appColors;
        this.callback = function1;
        this.first = function12;
        this.second = function0;
        this.third = function02;
        this.changed = i;
    }

    /**
     * With classId 1, first holds the drag state, second the detail object and third the list. Any
     * other pairing of id and fields would fail at the casts in invoke.
     */
    public ScreenContentLambda2(ObjectDragState objectDragState, ObjectPackDetailsItem.Object object, String text, boolean flag, List list, AppColors appColors, boolean secondFlag, boolean thirdFlag, Function1 function1, int i) {
        this.classId = 1;
        this.first = objectDragState;
        this.second = object;
        this.text = text;
        this.flag = flag;
        this.third = list;
        this.appColors = appColors;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.callback = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any classId other than 0 takes the detail path. In both paths obj is cast to the
        // composer and obj2 is unboxed as an Integer. The captured changed value is passed through
        // as well.
        switch (this.classId) {
            case 0:
                return NewsletterComposableKt.recomposeNewsletterComposable(this.flag, this.text, this.secondFlag, this.thirdFlag, this.appColors, this.callback, (Function1) this.first, (Function0) this.second, (Function0) this.third, this.changed, (ComposeComposer) obj, ((Integer) obj2).intValue());
            default:
                return ObjectPackDetailKt.renderObjectPackDetailsObject((ObjectDragState) this.first, (ObjectPackDetailsItem.Object) this.second, this.text, this.flag, (List) this.third, this.appColors, this.secondFlag, this.thirdFlag, this.callback, this.changed, (ComposeComposer) obj, ((Integer) obj2).intValue());
        }
    }
}
