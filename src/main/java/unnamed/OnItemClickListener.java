/*
 * Click callback given the clicked view and its position.
 */
package unnamed;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int pos);
}
