/*
 * Immutable value holding one HTTP-style response: status code, request and response times in
 * milliseconds, headers, an optional body and an opaque delegate object. equals compares the three
 * primitive fields directly and compares headers, body and delegate with ObjectUtils.areEqual,
 * returning false at the first difference. hashCode folds the same fields in order with multiplier
 * 31, using HashCombinerKt.mixLong for the two long times. It hashes headers by their values and
 * the body by its content, and a null body or delegate contributes 0. toString lists every field
 * by name.
 */
package unnamed;

public final class NetworkResponse {
    public final int code;
    public final long requestMillis;
    public final long responseMillis;
    public final Headers headers;
    public final ResponseBody body;
    public final Object delegate;

    public NetworkResponse(int code, long requestMillis, long responseMillis, Headers headers, ResponseBody body, Object delegate) {
        this.code = code;
        this.requestMillis = requestMillis;
        this.responseMillis = responseMillis;
        this.headers = headers;
        this.body = body;
        this.delegate = delegate;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkResponse)) {
            return false;
        }
        NetworkResponse response = (NetworkResponse) other;
        if (this.code != response.code) {
            return false;
        }
        if (this.requestMillis != response.requestMillis) {
            return false;
        }
        if (this.responseMillis != response.responseMillis) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.headers, response.headers)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.body, response.body)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.delegate, response.delegate)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For example, code 200 starts the hash at 6200 before the times are mixed in.
        int codeHash = this.code * 31;
        int requestHash = HashCombinerKt.mixLong(this.requestMillis, codeHash, 31);
        int responseHash = HashCombinerKt.mixLong(this.responseMillis, requestHash, 31);
        int headersHash = (this.headers.values.hashCode() + responseHash) * 31;
        ResponseBody responseBody = this.body;
        // A null body adds 0 here, and the sum is multiplied by 31 before the delegate's hash is
        // added.
        int bodyHash = (headersHash + (responseBody == null ? 0 : responseBody.content.hashCode())) * 31;
        Object responseDelegate = this.delegate;
        return bodyHash + (responseDelegate != null ? responseDelegate.hashCode() : 0);
    }

    public final String toString() {
        return "NetworkResponse(code=" + this.code + ", requestMillis=" + this.requestMillis + ", responseMillis=" + this.responseMillis + ", headers=" + this.headers + ", body=" + this.body + ", delegate=" + this.delegate + ")";
    }
}
