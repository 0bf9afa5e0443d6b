package unnamed;

public interface FusionSource<T> extends Fuseable<T> {
    /**
     * Given the fusion mode the consumer asks for, returns an int that the consumer acts on.
     */
    int requestFusion(int mode);
}
