/*
 * Produces an object from the request options it is given.
 */
package unnamed;

public interface OptionsProvider {
    Object provide(q10 requestOptions);
}
