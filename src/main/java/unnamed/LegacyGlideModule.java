package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Module hook that registers components with Glide's {@link Registry}.
 */
@Deprecated
public interface LegacyGlideModule {
    /**
     * Called to add or replace components on the given registry.
     */
    void registerComponents(
            Context context, Glide glide, Registry registry);
}
