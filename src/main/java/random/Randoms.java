/*
 * DEFAULT backs RandomSource with one shared java.util.Random; until must be positive.
 */
package random;

import java.util.Random;

public final class Randoms {
    public static final RandomSource DEFAULT = new Random()::nextInt;

    private Randoms() {
    }
}
