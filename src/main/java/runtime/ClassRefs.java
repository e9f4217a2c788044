/*
 * kotlinClassOf returns the Kotlin KClass for a Java Class object.
 */
package runtime;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ClassRefs {
    private ClassRefs() {
    }

    public static <T> KClass<T> kotlinClassOf(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
