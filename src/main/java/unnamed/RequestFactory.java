/*
 * Glide encoder for resources of type T that also produces an OutputMode from the given load
 * Options.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface RequestFactory<T> extends Encoder<Resource<T>> {
    OutputMode createRequest(Options options);
}
