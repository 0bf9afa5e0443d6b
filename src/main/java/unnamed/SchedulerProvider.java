/*
 * Sets up the RxJava default schedulers once, when this class is first loaded, and exposes the IO
 * and computation schedulers. Each Callable returns the instance from its own holder class, so
 * each scheduler is built only when its holder is first touched. The getters pass the stored
 * scheduler through the RxJavaPlugins hooks, so an installed override is returned instead of the
 * raw instance.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.plugins.RxJavaPlugins;

public final class SchedulerProvider {
    public static final Scheduler ioScheduler;
    public static final Scheduler computationScheduler;

    static {
        // The result is dropped; the single scheduler goes through init but is not stored in this
        // class.
        RxJavaPlugins.initSingleScheduler(new SingleSchedulerCallable());
        // initIoScheduler applies any installed init hook to the Callable, so the stored value may
        // differ from IoHolder.INSTANCE.
        ioScheduler = RxJavaPlugins.initIoScheduler(new IoSchedulerCallable());
        computationScheduler = RxJavaPlugins.initComputationScheduler(new ComputationSchedulerCallable());
        // Called only for its side effect; the returned instance is not kept.
        ImmediateScheduler.getInstance();
        RxJavaPlugins.initNewThreadScheduler(new NewThreadSchedulerCallable());
    }

    public static Scheduler getIoScheduler() {
        return RxJavaPlugins.onIoScheduler(ioScheduler);
    }

    public static Scheduler getComputationScheduler() {
        return RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    public static final class IoSchedulerCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.INSTANCE;
        }
    }

    public static final class SingleSchedulerCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.INSTANCE;
        }
    }

    public static final class NewThreadSchedulerCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.INSTANCE;
        }
    }

    public static final class ComputationSchedulerCallable implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.INSTANCE;
        }
    }

    /**
     * Holder classes rely on JVM class initialization for lazy, one-time creation that needs no
     * explicit locking.
     */
    public static final class NewThreadHolder {
        public static final Scheduler INSTANCE = new NewThreadScheduler();
    }

    public static final class ComputationHolder {
        public static final Scheduler INSTANCE = new ComputationScheduler();
    }

    public static final class IoHolder {
        public static final Scheduler INSTANCE = new IoScheduler();
    }

    public static final class SingleHolder {
        public static final Scheduler INSTANCE = new SingleScheduler();
    }
}
