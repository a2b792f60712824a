/*
 * Finds the Bugsnag ErrorType whose desc equals the given string by scanning every entry in order,
 * and returns null when none matches.
 */
package unnamed;

import com.bugsnag.android.ErrorType;

public final class ErrorTypeLookup {
    public static final ErrorType findByDesc(String string) {
        for (Object errorType : ErrorType.getEntries()) {
            if (!ObjectUtils.areEqual(((ErrorType)errorType).getDesc$bugsnag_android_core_release(), string)) continue;
            return (ErrorType)errorType;
        }
        return null;
    }
}
