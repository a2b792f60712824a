/*
 * Validates identifiers against a fixed pattern and decides whether an auth token needs
 * refreshing.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenValidator {
    /**
     * Matches the whole input only: an "A" followed by exactly 38 word characters or hyphens, 39
     * characters in total.
     */
    public static final Pattern ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenValidator instance;
    public final Clock clock;

    public TokenValidator(Clock clock) {
        this.clock = clock;
    }

    public final boolean isAuthTokenExpired(InstallationEntry entry) {
        // A token is treated as expired when it is empty or expires within an hour. For example,
        // created at 1000 with 7200 seconds to live expires at 8200; at now = 5000 the limit is
        // 8600, so it is expired.
        if (!TextUtils.isEmpty(entry.authToken) && entry.tokenCreationEpochInSecs + entry.expiresInSecs >= (System.currentTimeMillis() / 1000) + 3600) {
            return false;
        }
        return true;
    }
}
