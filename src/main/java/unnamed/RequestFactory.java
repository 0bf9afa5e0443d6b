package unnamed;

/**
 * A Processor of Resource<T> that also builds its request from load options.
 */
public interface RequestFactory<T> extends Processor<Resource<T>> {
    OutputMode createRequest(LoadOptions options);
}
