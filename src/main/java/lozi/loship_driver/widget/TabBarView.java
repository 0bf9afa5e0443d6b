/*
 * Builds one tab item from an inflated layout holding an icon and a title, and tints both with one
 * color that depends on whether the tab is selected.
 */
package lozi.loship_driver.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import lozi.loship_driver.R;

import unnamed.AppResources2;
import androidx.core.content.ContextCompat;

public class TabBarView extends FrameLayout {

    public ImageView iconView;
    public TextView titleView;

    public TabBarView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * The icon is a drawable resource id resolved against this view's context.
     */
    public void setTitleAndIcon(String title, int icon) {
        titleView.setText(title);
        iconView.setImageDrawable(ContextCompat.getDrawable(getContext(), icon));
    }

    public final void initViews(Context context) {
        // Inflated without a parent and then added, so the item becomes this frame's only child.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_tab_bar_item_layout, null);
        titleView = view.findViewById(R.id.tv_title);
        iconView = view.findViewById(R.id.img_icon);
        addView(view);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The same color goes to the icon's color filter and the title text, so the two always
        // match.
        int color = selected ? AppResources2.getColor3(R.color.red_eo)
                : AppResources2.getColor3(R.color.text_default);
        iconView.setColorFilter(color);
        titleView.setTextColor(color);
    }
}
