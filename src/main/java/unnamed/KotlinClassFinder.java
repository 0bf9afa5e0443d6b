package unnamed;

import java.util.Arrays;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.jvm.internal.Intrinsics;

public interface KotlinClassFinder {
    FindResult findKotlinClass(JavaClass classInfo);

    FindResult findClassContent(ClassId classId);

    /**
     * Result of a lookup: either a parsed binary class or the raw class-file bytes.
     */
    abstract class FindResult {

        public FindResult() {

        }

        /**
         * Returns null for ClassFileContent, or for any result that is not KotlinClass.
         */
        public final KotlinJvmBinaryClass toBinaryClass() {
            KotlinClass kotlinClass = this instanceof KotlinClass ? (KotlinClass) this : null;
            return kotlinClass != null ? kotlinClass.getBinaryClass() : null;
        }

        /**
         * Equality and hash code depend only on binaryClass.
         */
        public static final class KotlinClass extends FindResult {

            public final KotlinJvmBinaryClass binaryClass;

            public KotlinClass(KotlinJvmBinaryClass kotlinJvmBinaryClass) {
                super();
                Intrinsics.checkParameterIsNotNull(kotlinJvmBinaryClass, "kotlinJvmBinaryClass");
                binaryClass = kotlinJvmBinaryClass;
            }

            public final KotlinJvmBinaryClass getBinaryClass() {
                return binaryClass;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof KotlinClass) {
                        KotlinClass kotlinClass = (KotlinClass)other;
                        if (Intrinsics.areEqual((Object)binaryClass, (Object)kotlinClass.binaryClass)) {
                            return true;
                        }
                    }

                    return false;
                }

                return true;
            }

            @Override
            public int hashCode() {
                KotlinJvmBinaryClass binary = binaryClass;
                return binary != null ? binary.hashCode() : 0;
            }

            public String toString() {
                return "KotlinClass(kotlinJvmBinaryClass=" + binaryClass + ")";
            }
        }

        /**
         * content can be null; hashCode then returns 0.
         */
        public static final class ClassFileContent extends FindResult {

            public byte[] content;

            public final byte[] getContent() {
                return content;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof ClassFileContent) {
                        ClassFileContent classFileContent = (ClassFileContent) other;
                        if (Intrinsics.areEqual(content, classFileContent.content)) {
                            return true;
                        }
                    }

                    return false;
                }

                return true;
            }

            /**
             * Hashes the byte values, not the array identity, so two arrays with equal bytes hash
             * the same.
             */
            @Override
            public int hashCode() {
                byte[] bytes = content;
                return bytes != null ? Arrays.hashCode(bytes) : 0;
            }

            /**
             * Arrays.toString lists every byte, so the text grows with the class-file size.
             */
            public String toString() {
                return "ClassFileContent(content=" + Arrays.toString(content) + ")";
            }
        }

    }
}
