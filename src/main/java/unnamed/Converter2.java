package unnamed;

/**
 * Maps an Input to a ModelLoader typed by T and Y.
 */
public interface Converter2<T, Y> {
    ModelLoader<T, Y> map(Input nInput);
}
