/*
 * A value holder for an optional network response; equality, hashing and the string form all
 * depend only on that response.
 */
package unnamed;

public final class WriteResult {
    /**
     * A shared instance whose response is null.
     */
    public static final WriteResult EMPTY = new WriteResult();
    public final NetworkResponse response;

    public WriteResult(NetworkResponse response) {
        this.response = response;
    }

    public WriteResult() {
        this.response = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WriteResult) {
            NetworkResponse response = ((WriteResult) obj).response;
            // Response comparison is delegated to ObjectUtils.areEqual.
            if (ObjectUtils.areEqual(this.response, response)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkResponse response = this.response;
        if (response != null) {
            return response.hashCode();
        }
        // A null response hashes to 0.
        return 0;
    }

    @Override
    public final String toString() {
        // A null response prints as WriteResult(response=null).
        return "WriteResult(response=" + this.response + ")";
    }
}
