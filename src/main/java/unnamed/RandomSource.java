/*
 * Hands out the Random stored in its ThreadLocalHolder, cast from whatever the holder returns.
 */
package unnamed;

import java.util.Random;

public final class RandomSource extends RandomBase {
    public final ThreadLocalHolder randomHolder = new ThreadLocalHolder((byte) 10);

    @Override
    public final Random getRandom() {
        return (Random)randomHolder.get();
    }
}
