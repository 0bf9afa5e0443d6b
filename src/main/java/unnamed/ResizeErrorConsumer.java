package unnamed;

/**
 * Logs the failure, then passes the same error to the outer result.
 */
public final class ResizeErrorConsumer implements y90<Throwable> {
    public final b90 emitter;

    @Override
    public final void a(Throwable error) {
        error.printStackTrace();
        this.emitter.a(error);
    }

    public ResizeErrorConsumer(b90 emitter) {
        this.emitter = emitter;
    }
}
