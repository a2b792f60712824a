/*
 * Source that hands out a ResultData each time getResult is called.
 */
package unnamed;

public interface ResultProvider {
    ResultData getResult();
}
