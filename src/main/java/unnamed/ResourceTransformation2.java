package unnamed;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for transforming resource objects.
 *
 * @param <T> The type of the resource this transformation can act on.
 */
public interface ResourceTransformation2<T> extends Key {
	/**
	 * Returns the resource containing the transformed resource data.
	 *
	 * @param context     A {@link android.content.Context}
	 * @param resource    The original resource to be transformed.
	 * @param outWidth    The ideal width of the transformed resource.
	 * @param outHeight   The ideal height of the transformed resource.
	 */
	Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
