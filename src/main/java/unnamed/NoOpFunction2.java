package unnamed;

/**
 * A shared instance whose b() runs nothing and returns wd0.a.
 */
public final class NoOpFunction2 extends yg0 implements rf0 {
    public static final NoOpFunction2 INSTANCE = new NoOpFunction2();

    public final void run() {
    }

    @Override
    public Object b() {
        run();
        return wd0.a;
    }

    public NoOpFunction2() {
        super(0);
    }
}
