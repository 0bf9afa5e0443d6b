package unnamed;

/**
 * Maps one P1 value to an R; it is also a Callable3 producing R.
 */
public interface Mapper<P1, R> extends Callable3<R> {
    R map(P1 p1);
}
