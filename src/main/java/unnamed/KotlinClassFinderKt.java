/*
 * Extension helpers that look up a Kotlin binary class through a KotlinClassFinder, either by
 * JavaClass or by ClassId, and unwrap the finder's FindResult.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.jvm.internal.Intrinsics;

public final class KotlinClassFinderKt {
    public static final KotlinJvmBinaryClass findKotlinClass(KotlinClassFinder kotlinClassFinder, JavaClass orderInfo) {
        Intrinsics.checkParameterIsNotNull(kotlinClassFinder, "$this$findKotlinClass");
        Intrinsics.checkParameterIsNotNull(orderInfo, "javaClass");
        KotlinClassFinder.FindResult findKotlinClass = kotlinClassFinder.findKotlinClass(orderInfo);
        // A null result from the finder gives null; otherwise toBinaryClass on that result
        // supplies the answer.
        if (findKotlinClass != null) {
            return findKotlinClass.toBinaryClass();
        }
        return null;
    }

    public static final KotlinJvmBinaryClass findKotlinClassById(KotlinClassFinder kotlinClassFinder, ClassId classId) {
        // The label names findKotlinClass, so a null finder is reported under that name here too,
        // not under findKotlinClassById.
        Intrinsics.checkParameterIsNotNull(kotlinClassFinder, "$this$findKotlinClass");
        Intrinsics.checkParameterIsNotNull(classId, "classId");
        KotlinClassFinder.FindResult findClassContent = kotlinClassFinder.findClassContent(classId);
        if (findClassContent != null) {
            return findClassContent.toBinaryClass();
        }
        return null;
    }
}
