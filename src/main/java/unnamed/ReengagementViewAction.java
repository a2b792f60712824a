/*
 * Adapts a ReengagementView to a function over one string. Mode 0 passes it to emailAddressChanged
 * and any other mode to submitExtensionNewsletter, returning that call's result.
 */
package unnamed;

import com.dalvavel.concepts.reengagement.ReengagementView;

import kotlin.jvm.functions.Function1;

public final class ReengagementViewAction implements Function1 {
	public final int mode;
	public final ReengagementView view;

	public ReengagementViewAction(ReengagementView reengagementView, int i) {
		this.mode = i;
		this.view = reengagementView;
	}

	@Override
	public final Object invoke(Object obj) {
		int i = this.mode;
		ReengagementView reengagementView = this.view;
		// An argument that is not a String fails at this cast.
		String str = (String) obj;
		switch (i) {
			case 0:
				return ReengagementView.emailAddressChanged(reengagementView, str);
			default:
				return ReengagementView.submitExtensionNewsletter(reengagementView, str);
		}
	}
}
