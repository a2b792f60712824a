/*
 * Declares a float-to-float mapping with forward and inverse directions.
 */
package unnamed;

public interface FloatTransform {
   float forward(float valueIn);

   float inverse(float valueIn);
}
