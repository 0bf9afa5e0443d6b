/*
 * Builds a k31 from the ten constructor arguments, each checked non-null first. Fixed defaults
 * taken from t31.a.a, mv0.a, ie0.d() and iy0.b.a() are added, plus two values from the module, and
 * the result is exposed through getComponents.
 */
package unnamed;

import java.util.List;

public final class jv0 {
    public final k31 components;

    public jv0(c51 storageManager, vm0 moduleDescriptor, l31 configuration, lv0 classDataFinder, iv0 annotationAndConstantLoader, hs0 packageFragmentProvider, xm0 notFoundClasses, q31 errorReporter, dq0 lookupTracker, j31 contractDeserializer) {
        Intrinsics.checkParameterIsNotNull(storageManager, "storageManager");
        Intrinsics.checkParameterIsNotNull(moduleDescriptor, "moduleDescriptor");
        Intrinsics.checkParameterIsNotNull(configuration, "configuration");
        Intrinsics.checkParameterIsNotNull(classDataFinder, "classDataFinder");
        Intrinsics.checkParameterIsNotNull(annotationAndConstantLoader, "annotationAndConstantLoader");
        Intrinsics.checkParameterIsNotNull(packageFragmentProvider, "packageFragmentProvider");
        Intrinsics.checkParameterIsNotNull(notFoundClasses, "notFoundClasses");
        Intrinsics.checkParameterIsNotNull(errorReporter, "errorReporter");
        Intrinsics.checkParameterIsNotNull(lookupTracker, "lookupTracker");
        Intrinsics.checkParameterIsNotNull(contractDeserializer, "contractDeserializer");
        t31.a typeFactory = t31.a.a;
        mv0 contractSource = mv0.a;
        List list = ie0.d();
        cl0 scopeMemberScope = moduleDescriptor.o();
        // The result of o() is kept only if it is a tl0; otherwise it becomes null, which selects
        // the fallbacks below.
        tl0 packageDescriptor = (tl0) (!(scopeMemberScope instanceof tl0) ? null : scopeMemberScope);
        lo0 memberProvider;
        // memberProvider and classNames both come from K0() on the descriptor. They fall back to
        // lo0.a.a and no0.b.a when there is no tl0 or K0() returns null.
        if (packageDescriptor == null || (memberProvider = packageDescriptor.K0()) == null) {
            memberProvider = lo0.a.a;
        }
        no0 classNames;
        if (packageDescriptor == null || (classNames = packageDescriptor.K0()) == null) {
            classNames = no0.b.a;
        }
        bz0 extensionRegistry = iy0.b.a();
        // The argument order differs from the constructor's, with defaults interleaved; e.g.
        // typeFactory follows packageFragmentProvider, and notFoundClasses moves after list.
        this.components = new k31(storageManager, moduleDescriptor, configuration, classDataFinder, annotationAndConstantLoader, packageFragmentProvider, typeFactory, errorReporter, lookupTracker, contractSource, list, notFoundClasses, contractDeserializer, memberProvider, classNames, extensionRegistry);
    }

    public final k31 getComponents() {
        return this.components;
    }
}
