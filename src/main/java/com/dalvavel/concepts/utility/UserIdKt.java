/*
 * Produces two identifiers. One is derived from the device's secure Android ID. The other is a
 * random UUID generated once and kept in user preferences.
 */
package com.dalvavel.concepts.utility;

import android.content.Context;
import android.provider.Settings;

import com.dalvavel.concepts.prefs.UserPreferences;

import java.util.UUID;

import kotlin.text.Charsets;

public final class UserIdKt {
    public static final String deviceIdentifier(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        if (androidId == null) {
            androidId = "";
        }
        byte[] idBytes = androidId.getBytes(Charsets.UTF_8);
        // This is a name-based UUID, so the same Android ID always gives the same identifier. A
        // missing ID is hashed as an empty string, so all such devices share one value.
        String identifier = UUID.nameUUIDFromBytes(idBytes).toString();
        return identifier;
    }

    public static final String storageLevelUserId(UserPreferences _this) {
        String contentStorageId = _this.loadString("c9oi34uyqhuiorwijf95q4p48oa", "");
        // The first call stores a new random UUID; later calls return the stored one.
        if (contentStorageId.length() == 0) {
            String uuid = UUID.randomUUID().toString();
            _this.saveString("c9oi34uyqhuiorwijf95q4p48oa", uuid);
            contentStorageId = uuid;
        }

        return contentStorageId;
    }
}
