package random;

/**
 * This is a single-method interface, so a method reference such as Random::nextInt fits it.
 */
public interface RandomSource {
    /** A number from 0 up to, not including, until. */
    int nextInt(int until);
}
