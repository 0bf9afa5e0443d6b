/*
 * Receives the outcome of a Glide load: a Resource with its DataSource, or the GlideException.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

public interface ErrorCallback {
  void onResource(Resource<?> runtimeResource, DataSource dataSource);

  void onError(GlideException e);
}
