/*
 * Applies a uniform text auto-size setting given four integer arguments.
 */
package unnamed;

public interface AutoSizeConfig {
    void setAutoSizeTextTypeUniformWithConfiguration(int i, int i2, int i3, int i4);
}
