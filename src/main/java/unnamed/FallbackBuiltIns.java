/*
 * Kotlin built-ins backed by their own lock-based storage manager, created once when the class
 * loads and shared through getInstance or Companion.getInstance. The declaration filter accepts
 * every platform-dependent declaration.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;

public final class FallbackBuiltIns extends KotlinBuiltIns {
    @Override
    public PlatformDependentDeclarationFilter.All getPlatformDependentDeclarationFilter() {
        return PlatformDependentDeclarationFilter.All.INSTANCE;
    }

    public FallbackBuiltIns() {
        super(new LockBasedStorageManager("FallbackBuiltIns"));
        // Builds the built-ins module inside the constructor, so the instance is ready as soon as
        // the static initializer finishes.
        createBuiltInsModule(true);
    }

    public static final Companion Companion;

    static {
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
