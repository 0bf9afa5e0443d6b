package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

public final class ResourceDrawables {
    /**
     * Volatile so a fallback decided on one thread is seen by others. Once false, AppCompat is
     * never tried again.
     */
    public static volatile boolean useVectorCompat = true;


    public static Drawable getDrawable(Context context, int res) {
        return getDrawableWithTheme(context, res, null);
    }

    /**
     * Fetch a {@link Drawable} for the given resource. While AppCompat is usable, will attempt
     * to inflate the drawable with {@link AppCompatResources}.
     *
     * @param context           Context to use to access resources.
     * @param id                Resource identifier for desired Drawable.
     * @param theme             Theme to use when inflating the drawable. Optional.
     */
    public static Drawable getDrawableWithTheme(Context context, int id, Resources.Theme theme) {
        // AppCompatResources is tried first and ignores the theme argument. NotFoundException
        // falls through to ResourcesCompat but leaves useVectorCompat set, so the next call tries
        // AppCompat again.
        try {
            if (useVectorCompat) {
                return getDrawableFromSupport(context, id);
            }
        } catch (NoClassDefFoundError e) {
            // AppCompat is not available, so it is not tried again.
            useVectorCompat = false;
        } catch (Resources.NotFoundException e) {
            // Fall back to the resources below.
        }

        // Else just pass through to Resources
        return getDrawableFromResources(context, id, theme != null ? theme : context.getTheme());
    }

    /**
     * Fetch a {@link Drawable} using {@link ResourcesCompat}.
     */
    public static Drawable getDrawableFromResources(Context context, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), id, theme);
    }

    /**
     * Fetch a {@link Drawable} using {@link AppCompatResources}.
     */
    public static Drawable getDrawableFromSupport(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
