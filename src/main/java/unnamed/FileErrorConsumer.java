package unnamed;

/**
 * Reports failure with a new bare Exception, so the original cause is not passed on.
 */
public final class FileErrorConsumer implements y90<Throwable> {
    public final b90 emitter;

    @Override
    public final void a(Throwable error) {
        this.emitter.a(new Exception());
    }

    public FileErrorConsumer(b90 emitter) {
        this.emitter = emitter;
    }
}
