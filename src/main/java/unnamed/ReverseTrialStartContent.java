/*
 * Captures a content block, back callback, host activity, links, fragment, tablet flag and
 * reverse-trial view model. It forwards them, with each event it receives, to
 * FragmentCompositionKt.handleReverseTrialEvent and returns that call's result.
 */
package unnamed;

import com.dalvavel.concepts.composition.FragmentCompositionKt;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel;
import com.dalvavel.concepts.support.ConceptsLinks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReverseTrialStartContent implements Function2 {
    public final Function2 content;
    public final Function0 onBack;
    public final androidx.fragment.app.FragmentActivity host;
    public final ConceptsLinks links;
    public final androidx.fragment.app.Fragment fragment;
    public final boolean isTablet;
    public final ReverseTrialStartViewModel viewModel;

    /**
     * Stores the references as given; nothing is validated, so nulls reach the handler unchanged.
     */
    public ReverseTrialStartContent(Function2 function2, Function0 function0, androidx.fragment.app.FragmentActivity host, ConceptsLinks conceptsLinks, androidx.fragment.app.Fragment fragment, boolean isTablet, ReverseTrialStartViewModel viewModel) {
        this.content = function2;
        this.onBack = function0;
        this.host = host;
        this.links = conceptsLinks;
        this.fragment = fragment;
        this.isTablet = isTablet;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a ReverseTrialStartViewModel.Event and the second an
        // androidx.fragment.app.i; any other type throws ClassCastException before the handler
        // runs.
        ReverseTrialStartViewModel.Event event = (ReverseTrialStartViewModel.Event) p1;
        androidx.fragment.app.i state = (androidx.fragment.app.i) p2;
        return FragmentCompositionKt.handleReverseTrialEvent(this.content, this.onBack, this.host, this.links, this.fragment, this.isTablet, this.viewModel, event, state);
    }
}
