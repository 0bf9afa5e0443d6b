/*
 * Abstracts a view that holds one drawable, with attachment and readiness checks plus setters for
 * the drawable, its padding and its bounds.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface DrawableHost {

    boolean isAttached();

    Drawable getDrawable();

    View getView();

    void setDrawable(Drawable drawable);

    boolean isReady();

    void setPadding(int left, int top, int right, int bottom);

    void setBounds(int width, int height);
}
