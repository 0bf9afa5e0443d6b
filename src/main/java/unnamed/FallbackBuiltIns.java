package unnamed;

/**
 * Built-ins backed by their own lock-based storage manager. A single instance is created eagerly
 * in the static initializer.
 */
public final class FallbackBuiltIns extends KotlinBuiltIns {
    @Override
    public PlatformDependentDeclarationFilter.a L() {
        return PlatformDependentDeclarationFilter.a.a;
    }

    public FallbackBuiltIns() {
        super(new LockBasedStorageManager("FallbackBuiltIns"));
        // f runs after the superclass constructor, once the storage manager exists.
        f();
    }

    public static final Companion Companion;

    static {
        // Companion is assigned before the instance is built. Both companion and static
        // getInstance return that same field.
        Companion = new Companion(null);
        instance = new FallbackBuiltIns();
    }

    public static final class Companion {
        public Companion() {
        }

        public final KotlinBuiltIns getInstance() {
            return FallbackBuiltIns.getInstance();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final KotlinBuiltIns instance;

    public static final KotlinBuiltIns getInstance() {
        return instance;
    }
}
