/*
 * Gates app resume on acceptance of mandatory terms and privacy. appResumed shows the terms only
 * when mandatory privacy applies and the one-off event "KeyShowPrivacyPolicy" is still pending;
 * otherwise it calls onAccepted. The answer comes back through TermsResultCallback objects that
 * carry this instance and the listener to the static result handlers. Accepting clears the one-off
 * event and runs appResumed again, which repeats the check. A first decline asks for confirmation,
 * and a decline at that step forces the app to exit.
 */
package com.dalvavel.concepts.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class LaunchStartup {
	private final Function1<? super String, Boolean> shouldRunOneOffEvent;
	private final Function1<? super String, Unit> clearOneOffEvent;

	public LaunchStartup(Function1<? super String, Boolean> shouldRunOneOffEvent, Function1<? super String, Unit> clearOneOffEvent) {
		this.shouldRunOneOffEvent = shouldRunOneOffEvent;
		this.clearOneOffEvent = clearOneOffEvent;
	}

	public static Unit onMandatoryTermsResult(LaunchStartup startup, ResumeActionListener listener, boolean accepted) {
		return appResumed$lambda$0(startup, listener, accepted);
	}

	public static Unit onConfirmDeclineResult(LaunchStartup startup, ResumeActionListener listener, boolean accepted) {
		return appResumed$lambda$0$0(startup, listener, accepted);
	}

	// declining the mandatory terms asks for confirmation before exiting
	private static final Unit appResumed$lambda$0(LaunchStartup startup, ResumeActionListener listener, boolean accepted) {
		if(accepted) {
			startup.mandatoryTermsAccepted();
			// Clearing must come first; otherwise the repeated check could still find the event
			// pending and show the terms again.
			startup.appResumed(listener);
		} else {
			listener.onShowConfirmDeclineTermsAndPrivacy(acceptedOnConfirm -> onConfirmDeclineResult(startup, listener, acceptedOnConfirm));
		}
		return Unit.INSTANCE;
	}

	private static final Unit appResumed$lambda$0$0(LaunchStartup startup, ResumeActionListener listener, boolean accepted) {
		if(accepted) {
			startup.mandatoryTermsAccepted();
			startup.appResumed(listener);
		} else {
			listener.onForceAppExit();
		}
		return Unit.INSTANCE;
	}

	public final boolean shouldShowMandatoryTerms$app() {
		// The && short-circuits, so when mandatory privacy does not apply the one-off event is
		// never queried.
		return LaunchStartupXKt.getHasMandatoryPrivacy(this) && shouldRunOneOffEvent.invoke("KeyShowPrivacyPolicy").booleanValue();
	}

	public final void appResumed(ResumeActionListener listener) {
		if(shouldShowMandatoryTerms$app()) {
			listener.onShowMandatoryTermsAndPrivacy(accepted -> onMandatoryTermsResult(this, listener, accepted));
		} else {
			listener.onAccepted();
		}
	}

	private final void mandatoryTermsAccepted() {
		clearOneOffEvent.invoke("KeyShowPrivacyPolicy");
	}

	public interface ResumeActionListener {
		void onShowMandatoryTermsAndPrivacy(Function1<? super Boolean, Unit> onResult);

		void onShowConfirmDeclineTermsAndPrivacy(Function1<? super Boolean, Unit> onResult);

		void onShowFullscreenTerms();

		void onShowFullscreenPrivacy();

		void onForceAppExit();

		void onAccepted();
	}
}
