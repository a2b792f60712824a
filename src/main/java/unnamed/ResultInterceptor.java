/*
 * Chain element that takes an InterceptorChain and returns a SecondsDuration.
 */
package unnamed;

public interface ResultInterceptor extends ChainElement {
    SecondsDuration intercept(InterceptorChain chain);
}
