/*
 * An animation curve: type 0 returns the input to the fifth power, and any other type returns
 * (input - 1)^5 + 1. At 0.5 these give 0.03125 and 0.96875.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuintInterpolator implements Interpolator {
  public final int type;

  public QuintInterpolator(int type) {
    this.type = type;
  }

  @Override
  public final float getInterpolation(float input) {
    switch (this.type) {
      case 0:
        return input * input * input * input * input;
      default:
        --input;
        return input * input * input * input * input + 1.0F;
    }
  }
}
