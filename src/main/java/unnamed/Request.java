/*
 * HTTP-style request built from a RequestOptions builder, with final url, method, headers, body
 * and tags plus a mutable cacheControl slot. newBuilder copies these fields back into a fresh
 * builder and turns the headers back into a builder. toString prints the method, the url, the
 * headers with sensitive values masked, and the tags only when they are not empty.
 */
package unnamed;

import java.util.Iterator;

public final class Request {
    public CachePolicy cacheControl;
    public final Outcome body;
    public final TagMap tags;
    public final Headers headers;
    public final RequestUrl url;
    public final String method;

    public Request(RequestOptions builder) {
        builder.getClass();
        RequestUrl url = (RequestUrl) builder.url;
        // A missing url is rejected: Checks.fail is called, and if it returns, throw null raises
        // NullPointerException.
        if (url == null) {
            Checks.fail("url == null");
            throw null;
        }
        this.url = url;
        this.method = (String) builder.method;
        this.headers = ((HeadersBuilder) builder.headers).build();
        this.body = (Outcome) builder.body;
        this.tags = (TagMap) builder.tags;
    }

    public final RequestOptions newBuilder() {
        final RequestOptions requestOptions = new RequestOptions(false);
        requestOptions.url = this.url;
        requestOptions.method = this.method;
        requestOptions.body = this.body;
        requestOptions.tags = this.tags;
        requestOptions.headers = this.headers.toBuilder();
        return requestOptions;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder(32);
        sb.append("Request{method=");
        sb.append(this.method);
        sb.append(", url=");
        sb.append(this.url);
        final Headers headers = this.headers;
        if (headers.size() != 0) {
            sb.append(", headers=[");
            final Iterator iterator = headers.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                final Object next = iterator.next();
                final int nextIndex = i + 1;
                // Guards the running index against int overflow before it is used to decide on the
                // separator.
                if (i < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                final Credentials credentials = (Credentials) next;
                final String name = (String) credentials.name;
                String value = (String) credentials.value;
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(name);
                sb.append(':');
                // Values of headers that SensitiveHeaders flags are replaced by two block
                // characters, so a flagged header X with value abc prints as X:██.
                if (SensitiveHeaders.isSensitive(name)) {
                    value = "\u2588\u2588";
                }
                sb.append(value);
                i = nextIndex;
            }
            sb.append(']');
        }
        final EmptyTagMap empty = EmptyTagMap.INSTANCE;
        final TagMap tags = this.tags;
        // Tags are shown only when they differ from the shared empty tag map.
        if (!ValueChecks.areEqual(tags, empty)) {
            sb.append(", tags=");
            sb.append(tags);
        }
        return sb.append('}').toString();
    }
}
