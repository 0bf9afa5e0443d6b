package unnamed;

public interface BuiltInsLoader {

    Holder Companion = Holder.$$INSTANCE;

    FragmentProvider createFragmentProvider(StorageManager storageManager, ModuleDescriptor module,
            Iterable<? extends ClassFactory> classFactories, DeclarationFilter declarationFilter,
            ClassPartsProvider partsProvider);

    /**
     * Holds the one shared loader, resolved through the service loader on first use.
     */
    final class Holder {
        public static final KProperty[] $$delegatedProperties = {Reflection.property1(new FieldProperty(
                Reflection.getOrCreateKotlinClass(BuiltInsLoader.Holder.class), "Instance",
                "getInstance()Lorg/jetbrains/kotlin/builtins/BuiltInsLoader;"))};
        public static final BuiltInsLoader.Holder $$INSTANCE = new BuiltInsLoader.Holder();
        // Loads the first registered implementation once, on first access.
        public static final Lazy Instance$delegate = LazyJVM.lazy(LazyMode.PUBLICATION, ServiceLoaderInstance.INSTANCE);

        /**
         * The first call may throw if no implementation is registered. Later calls return the same
         * loader.
         */
        public final BuiltInsLoader getInstance() {
            Lazy lazy = BuiltInsLoader.Holder.Instance$delegate;
            KProperty kProperty = $$delegatedProperties[0];
            return (BuiltInsLoader) lazy.getValue();
        }
    }
}
