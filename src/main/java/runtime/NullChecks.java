/*
 * Each method forwards to kotlin.jvm.internal.Intrinsics, with the two arguments swapped into the
 * order that Intrinsics takes.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks, as compiled Kotlin makes them. */
public final class NullChecks {
    private NullChecks() {
    }

    /**
     * This always throws an UninitializedPropertyAccessException that names the property.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
