/*
 * A pair of callbacks for an image load outcome: failure with a GlideException, or a ready
 * resource. Each returns a boolean.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface RequestListener<R> {
  boolean onLoadFailed(GlideException e, Object model, ImageTarget<R> target, boolean isFirstResource);
  boolean onResourceReady(R resource, Object model, ImageTarget<R> target, DataSource dataSource, boolean isFirstResource);
}
