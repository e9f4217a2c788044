package runtime;

/** A reference that lambdas and tasks share. */
public final class ObjectHolder {
    /**
     * The field is volatile, so a value set on one thread is seen by the others.
     */
    public volatile Object value;
}
