/*
 * Base module whose options hook leaves the builder untouched and which reports itself supported
 * unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractDecoratedProvider extends ImageLibraryModule implements OptionsApplier {
    @Override
    public void applyOptions(Context context, ImageLoaderBuilder builder) {
    }

    public boolean isSupported() {
        return true;
    }
}
