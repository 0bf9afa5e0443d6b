package unnamed;

import android.content.Context;

/**
 * An interface for transforming resource objects.
 *
 * @param <T> The type of the resource this transformation can act on.
 */
public interface ResourceTransformation2<T> extends fg {
	/**
	 * Returns the resource containing the transformed resource data.
	 *
	 * @param context     A {@link android.content.Context}
	 * @param resource    The original resource to be transformed.
	 * @param outWidth    The ideal width of the transformed resource.
	 * @param outHeight   The ideal height of the transformed resource.
	 */
	yh<T> transform(Context context, yh<T> resource, int outWidth, int outHeight);
}
