package unnamed;

/**
 * A shared instance whose b() runs nothing and returns wd0.a.
 */
public final class NoOpFunction extends yg0 implements rf0 {
    public static final NoOpFunction INSTANCE = new NoOpFunction();

    public final void run() {
    }

    @Override
    public Object b() {
        run();
        return wd0.a;
    }

    public NoOpFunction() {
        super(0);
    }
}
