/*
 * Immutable value holding an installation token string with its expiration and creation
 * timestamps. Equality, hashing and the printed form all cover the same three fields. Note that
 * the constructor takes the timestamps first and the token last.
 */
package unnamed;

public final class InstallationTokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    /**
     * Parameter order differs from field order, so a caller can swap the two longs without any
     * compile error.
     */
    public InstallationTokenResult(final long tokenExpirationTimestamp, final long tokenCreationTimestamp, final String token) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InstallationTokenResult) {
            final InstallationTokenResult installationTokenResult = (InstallationTokenResult) o;
            // The token is compared with equals and the timestamps with ==; a null token in this
            // instance throws NullPointerException here.
            if (this.token.equals(installationTokenResult.token)) {
                final long tokenExpirationTimestamp = this.tokenExpirationTimestamp;
                final long tokenExpirationTimestamp2 = installationTokenResult.tokenExpirationTimestamp;
                if (tokenExpirationTimestamp == tokenExpirationTimestamp2) {
                    final long tokenCreationTimestamp = this.tokenCreationTimestamp;
                    final long tokenCreationTimestamp2 = installationTokenResult.tokenCreationTimestamp;
                    if (tokenCreationTimestamp == tokenCreationTimestamp2) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int n = this.token.hashCode();
        final long tokenExpirationTimestamp = this.tokenExpirationTimestamp;
        final long tokenCreationTimestamp = this.tokenCreationTimestamp;
        // Each long is folded to an int by XORing its high and low 32-bit halves before being
        // mixed in with the 1000003 multiplier. For example, 0x100000002 folds to 1 ^ 2 = 3.
        return ((n ^ 0xF4243) * 1000003 ^ (int) (tokenExpirationTimestamp ^ tokenExpirationTimestamp >>> 32)) * 1000003 ^ (int) (tokenCreationTimestamp ^ tokenCreationTimestamp >>> 32);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("InstallationTokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.tokenExpirationTimestamp);
        sb.append(", tokenCreationTimestamp=");
        // StringFormat.appendValue receives the last timestamp, the closing brace and the builder,
        // and its result is the returned string.
        return StringFormat.appendValue(this.tokenCreationTimestamp, "}", sb);
    }
}
