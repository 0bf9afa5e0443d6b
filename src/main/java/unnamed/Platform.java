/*
 * Chooses the runtime environment once, by probing for classes, and exposes what differs between
 * environments: the call adapter factory, the default callback executor and support for interface
 * default methods. On Android, callbacks are posted to the main thread. On Java 8, interface
 * default methods are supported and invoked. The base class offers neither.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public class Platform {
    /**
     * Resolved once when the class initializes, and reused by every get call.
     */
    public static final Platform PLATFORM = findPlatform();

    public static Platform get() {
        return PLATFORM;
    }

    public static Platform findPlatform() {
        try {
            Class.forName("android.os.Build");
            // If the Android class exists but SDK_INT is 0, the Java 8 probe runs next.
            if (Build.VERSION.SDK_INT != 0) {
                return new Android();
            }
        } catch (ClassNotFoundException ignored) {
        }
        try {
            // The presence of Optional is taken as the sign of a Java 8 runtime.
            Class.forName("java.util.Optional");
            return new Java8();
        } catch (ClassNotFoundException ignored) {
        }
        return new Platform();
    }

    public ResponseAdapter.Factory createCallAdapter(@Nullable Executor executor) {
        // With an executor, callbacks go through it; without one, the shared default factory is
        // used.
        if (executor != null) {
            return new ExecutorCallAdapterFactory(executor);
        }
        return DefaultCallAdapterFactory.INSTANCE;
    }

    /**
     * Reports no method as default, so invokeDefaultMethod is never reached and throws if called.
     */
    public boolean isDefaultMethod(Method method) {
        return false;
    }

    @Nullable
    public Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object object, @Nullable Object... args)
            throws Throwable {
        throw new UnsupportedOperationException();
    }

    @Nullable
    public Executor defaultCallbackExecutor() {
        return null;
    }

    public static class Android extends Platform {
        @Override
        public ResponseAdapter.Factory createCallAdapter(@Nullable Executor executor) {
            // Android requires an executor and throws AssertionError for null.
            if (executor == null) {
                throw new AssertionError();
            }
            return new ExecutorCallAdapterFactory(executor);
        }

        @Override
        public Executor defaultCallbackExecutor() {
            // Returns a new main-thread executor on each call.
            return new MainThreadExecutor();
        }

        public static class MainThreadExecutor implements Executor {
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable r) {
                // Queues the task on the main looper, so it runs later on the main thread and
                // never inline.
                handler.post(r);
            }
        }
    }

    public static class Java8 extends Platform {
        @Override
        public boolean isDefaultMethod(Method method) {
            return method.isDefault();
        }

        // Calls the interface's own default implementation through a private Lookup.
        @Override
        public Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object object, @Nullable Object... args)
                throws Throwable {
            Constructor<MethodHandles.Lookup> constructor = MethodHandles.Lookup.class
                    .getDeclaredConstructor(Class.class, int.class);
            constructor.setAccessible(true);
            // unreflectSpecial binds to the interface's own body rather than to any override, and
            // bindTo supplies object as the receiver.
            return constructor.newInstance(declaringClass, -1).unreflectSpecial(method, declaringClass)
                    .bindTo(object).invokeWithArguments(args);
        }
    }
}
