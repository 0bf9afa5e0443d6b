package unnamed;

import com.bumptech.glide.load.engine.GlideException;

/**
 * onResource receives a yh and an ag for a finished load. onError receives the GlideException of a
 * failed one.
 */
public interface ErrorCallback {
  void onResource(yh<?> runtimeResource, ag dataSource);

  void onError(GlideException e);
}
