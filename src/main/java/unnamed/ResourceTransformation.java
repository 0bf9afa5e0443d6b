/*
 * Turns a resource of one type into a resource of another, given Glide options.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation<Z, R> {

    Resource<R> transform(Resource<Z> resource, Options options);
}
