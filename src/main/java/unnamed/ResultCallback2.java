/*
 * Callback that receives either a failure's Throwable or a success value.
 */
package unnamed;

public interface ResultCallback2 {
    void onFailure(final Throwable error);

    void onSuccess(final Object value);
}
