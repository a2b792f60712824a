/*
 * Routes incoming push payloads: only maps whose "origin" equals "helpshift" go to
 * Helpshift.handlePush, after which a saved flag records that such a notification arrived.
 */
package com.dalvavel.concepts.support;

import com.helpshift.Helpshift;
import com.dalvavel.concepts.prefs.UserPreferences;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HelpshiftPushHandler {
	private final UserPreferences userPrefs;

	public HelpshiftPushHandler(UserPreferences userPrefs) {
		this.userPrefs = userPrefs;
	}

	public final void handle(Map<String, String> params) {
		Object origin = params.get("origin");
		// A missing origin key yields null, so the payload is ignored.
		if(Intrinsics.areEqual(origin, "helpshift")) {
			Helpshift.handlePush(params);
			userPrefs.saveBool("KeyHelpshiftNotification", true);
		}
	}
}
