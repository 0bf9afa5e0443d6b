package unnamed;

/**
 * Two-step work: prepare the data, then apply it to the list; run does both in turn.
 */
public abstract class LoadTask implements Runnable {
    public abstract void prepare();

    public abstract void apply();

    @Override
    public void run() {
        prepare();
        apply();
    }
}
