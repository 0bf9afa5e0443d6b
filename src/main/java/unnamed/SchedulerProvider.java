package unnamed;

import java.util.concurrent.Callable;

/**
 * Sets up the shared schedulers once, in the static block. Each holder class builds its scheduler
 * only when its callable first reads INSTANCE.
 */
public final class SchedulerProvider {
    public static final g90 ioScheduler;
    public static final g90 computationScheduler;

    static {
        zc0.h(new SingleSchedulerCallable());
        // Only the io and computation results are kept in fields. The single and new-thread calls
        // keep nothing here.
        ioScheduler = zc0.e(new IoSchedulerCallable());
        computationScheduler = zc0.f(new ComputationSchedulerCallable());
        rc0.d();
        zc0.g(new NewThreadSchedulerCallable());
    }

    /**
     * The stored scheduler goes through zc0.o on every call, not once at setup.
     */
    public static g90 getIoScheduler() {
        return zc0.o(ioScheduler);
    }

    public static g90 getComputationScheduler() {
        return zc0.q(computationScheduler);
    }

    public static final class IoSchedulerCallable implements Callable<g90> {
        @Override
        public g90 call() throws Exception {
            return IoHolder.INSTANCE;
        }
    }

    public static final class SingleSchedulerCallable implements Callable<g90> {
        @Override
        public g90 call() throws Exception {
            return SingleHolder.INSTANCE;
        }
    }

    public static final class NewThreadSchedulerCallable implements Callable<g90> {
        @Override
        public g90 call() throws Exception {
            return NewThreadHolder.INSTANCE;
        }
    }

    public static final class ComputationSchedulerCallable implements Callable<g90> {
        @Override
        public g90 call() throws Exception {
            return ComputationHolder.INSTANCE;
        }
    }

    public static final class NewThreadHolder {
        public static final g90 INSTANCE = new kc0();
    }

    public static final class ComputationHolder {
        public static final g90 INSTANCE = new jc0();
    }

    public static final class IoHolder {
        public static final g90 INSTANCE = new ic0();
    }

    public static final class SingleHolder {
        public static final g90 INSTANCE = new qc0();
    }
}
