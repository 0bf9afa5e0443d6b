package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface ClassDescriptorVisitor {

    /**
     * The NoOp ClassDescriptorVisitor does nothing!
     */
    final class NoOpClassDescriptorVisitor implements ClassDescriptorVisitor {

        /**
         * The class holds no state, so this one shared instance serves all callers.
         */
        public static final NoOpClassDescriptorVisitor INSTANCE = new NoOpClassDescriptorVisitor();

        @Override
        public void visitClassDescriptor(final ClassDescriptor3 classDescriptor) {
            Intrinsics.checkParameterIsNotNull(classDescriptor, "classDescriptor");
        }
    }

    /**
     * Visits the given class descriptor
     *
     * @param classDescriptor the class to visit
     */
    void visitClassDescriptor(ClassDescriptor3 classDescriptor);
}
