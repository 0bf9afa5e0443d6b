/*
 * Declares how to fetch an icon Drawable and how to tint a given one.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface IconSource
{
    Drawable getIcon();

    Drawable tint(Drawable drawable);
}
