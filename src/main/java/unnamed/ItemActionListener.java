/*
 * Callback pair reporting that the item at a position was selected or deselected.
 */
package unnamed;

import com.facebook.drawee.backends.pipeline.info.ImagePerfData;

public interface ItemActionListener {
         void onItemSelected(ImagePerfData holder, int position);

          void onItemDeselected(ImagePerfData holder, int position);
}
