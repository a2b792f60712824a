/*
 * Builds AlgorithmParameters from a ParamsSpec, throwing InvalidAlgorithmParameterException when
 * the spec cannot be used.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;

public interface ParamsFactory {
    AlgorithmParameters createParams(ParamsSpec paramsSpec) throws InvalidAlgorithmParameterException;
}
