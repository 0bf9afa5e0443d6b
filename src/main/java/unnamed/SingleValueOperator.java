package unnamed;

/**
 * An operator whose output element type matches its input type; it passes its source to the
 * parent.
 */
public final class SingleValueOperator<T> extends UpstreamOperator<T, T> {

    public SingleValueOperator(UpstreamSource<T> source) {
        super(source);
    }
}
