/*
 * Callable that runs a Runnable, records the running thread while it works, then stores FINISHED
 * through lazySet.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class VoidFutureTask extends FutureTaskBase implements Callable<Void> {
    private static final long serialVersionUID = 1811839108042568751L;

    public VoidFutureTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public Void call() throws Exception {
        this.runningThread = Thread.currentThread();
        try {
            this.task.run();
            return null;
        } finally {
            lazySet(FutureTaskBase.FINISHED);
            this.runningThread = null;
        }
    }
}
