/*
 * Callback pair: one method receives a drawing matrix, the other a rectangle to map.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

public interface MatrixRectListener {
	void applyMatrix(Matrix currentImageToDraw);

	void mapRect(RectF currentRect);
}
