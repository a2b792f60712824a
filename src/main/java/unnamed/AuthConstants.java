/*
 * Builds one shared CompletionFuture labelled "Auth.GOOGLE_SIGN_IN_API" once, at class load, from
 * a builder and a no-op handler.
 */
package unnamed;

public abstract class AuthConstants {
    public static final CompletionFuture GOOGLE_SIGN_IN_API;

    static {
        NoopHandler entry = new NoopHandler(11);
        SignInClientBuilder callback = new SignInClientBuilder(8);
        CompletionFuture future = new CompletionFuture("Auth.GOOGLE_SIGN_IN_API", callback, entry);
        GOOGLE_SIGN_IN_API = future;
    }
}
