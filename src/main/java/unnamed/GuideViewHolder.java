package unnamed;

import android.widget.TextView;

/**
 * One line of the reporting guide.
 */
public final class GuideViewHolder {
    public TextView textView;
}
