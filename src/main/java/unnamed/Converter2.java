/*
 * Builds a Glide ModelLoader from T to Y using the given factory.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface Converter2<T, Y> {
    ModelLoader<T, Y> map(MultiModelLoaderFactory nInput);
}
