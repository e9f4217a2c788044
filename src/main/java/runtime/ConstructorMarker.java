package runtime;

/** Marks the synthetic constructors that default arguments add; never instantiated. */
public final class ConstructorMarker {
    /**
     * The constructor is private, so no instance can be made and only null fits.
     */
    private ConstructorMarker() {
    }
}
