package unnamed;

/**
 * Turns a resource of type Z into one of type R under the given options.
 */
public interface ResourceTransformation<Z, R> {

    ResourceHolder<R> transform(ResourceHolder<Z> resource, LoadOptions options);
}
