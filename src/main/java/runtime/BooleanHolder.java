package runtime;

/** A boolean that lambdas and tasks share. */
public final class BooleanHolder {
    /**
     * The field is volatile, so a write on one thread is seen by the others.
     */
    public volatile boolean value;
}
