/*
 * Callback that applies a result of type R with access to a holder's placeholder Drawable,
 * returning a boolean.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ResultTarget<R>
{
    interface PlaceholderHolder
    {
        Drawable getPlaceholder();

        void setPlaceholder(Drawable placeholder);
    }

    boolean apply(R result, PlaceholderHolder holder);
}
