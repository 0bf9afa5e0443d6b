/*
 * Strategy that loads an image path into an ImageView and is told which PickSource the image came
 * from.
 */
package unnamed;

import android.widget.ImageView;

import java.io.Serializable;

/**
 * Defines image loading implementation
 */
public interface ImageLoader extends Serializable {

	void load(String path, ImageView target, PickSource source);

}
