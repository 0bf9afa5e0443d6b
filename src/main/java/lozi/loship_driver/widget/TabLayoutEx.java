/*
 * Replaces the default view of each existing tab with a TabBarView built from parallel icon and
 * title arrays.
 */
package lozi.loship_driver.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutEx extends TabLayout {
    
    public TabLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only tabs already added are given custom views, so call this after the tabs exist; both
     * arrays need at least getTabCount() entries, matched by index.
     */
    public void setTabBarItems(int[] icons, String[] titles) {
        for (int i = 0; i < getTabCount(); i++) {
            TabLayout.Tab tab = getTabAt(i);
            TabBarView tabBarView = new TabBarView(getContext());
            tabBarView.setTitleAndIcon(titles[i], icons[i]);
            tab.setCustomView(tabBarView);
        }
        // Highlight the currently selected tab
        ((TabBarView)getTabAt(getSelectedTabPosition()).getCustomView()).setSelected(true);
    }
}
