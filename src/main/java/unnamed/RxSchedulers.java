package unnamed;

/**
 * Another name for SchedulerProvider2: applySchedulers, io, mainThread, main, scheduler.
 */
public final class RxSchedulers extends SchedulerProvider2 {

    private RxSchedulers() {
    }
}
