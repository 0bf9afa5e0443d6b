package unnamed;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Counts down a duration: emits the remaining time every interval, then a final "finished" tick.
 */
public final class CountdownTimer {

    /**
     * Emits (false, remaining ms) right away and after each interval while time remains, then
     * (true, 0) once the duration has passed, and completes.
     */
    public Observable<ActionResult> start(final long durationMs, final long intervalMs) {
        final long ticks = durationMs / intervalMs;
        return Observable.interval(0L, intervalMs, TimeUnit.MILLISECONDS)
                .take(ticks + 1)
                .map(tick -> {
                    long remaining = durationMs - tick * intervalMs;
                    if (tick >= ticks || remaining <= 0) {
                        return new ActionResult(Boolean.TRUE, 0L);
                    }
                    return new ActionResult(Boolean.FALSE, remaining);
                });
    }
}
