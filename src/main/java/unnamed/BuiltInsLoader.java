/*
 * Declares how to build a package fragment provider from storage, a module, class factories, a
 * declaration filter and a parts provider, and offers a shared default implementation through
 * Companion. Holder keeps a lazily computed instance whose initializer is ServiceLoaderInstance,
 * which looks up the first registered implementation. getInstance reads that lazy value, so the
 * lookup runs on the first call and not when the interface is loaded.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public interface BuiltInsLoader {

    Holder Companion = Holder.$$INSTANCE;

    PackageFragmentProvider createFragmentProvider(StorageManager storageManager, ModuleDescriptor module,
            Iterable<? extends ClassDescriptorFactory> classFactories, PlatformDependentDeclarationFilter declarationFilter,
            AdditionalClassPartsProvider partsProvider);

    final class Holder {
        /**
         * Reflection descriptor for the Instance property; it is the only entry in this array.
         */
        public static final KProperty[] $$delegatedProperties = {Reflection.property1(new FieldProperty(
                Reflection.getOrCreateKotlinClass(BuiltInsLoader.Holder.class), "Instance",
                "getInstance()Lorg/jetbrains/kotlin/builtins/BuiltInsLoader;"))};
        public static final BuiltInsLoader.Holder $$INSTANCE = new BuiltInsLoader.Holder();
        // Loads the first registered implementation once, on first access.
        public static final Lazy Instance$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ServiceLoaderInstance.INSTANCE);

        public final BuiltInsLoader getInstance() {
            Lazy lazy = BuiltInsLoader.Holder.Instance$delegate;
            KProperty kProperty = $$delegatedProperties[0];
            // PUBLICATION mode lets the initializer run on several threads at once and keeps the
            // first published value for every caller.
            return (BuiltInsLoader) lazy.getValue();
        }
    }
}
