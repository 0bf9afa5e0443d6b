/*
 * Image view that paints a marker shape behind its image: a circle, plus a downward triangle when
 * the view is taller than it is wide, drawn first in white and then smaller in red. It then clips
 * the canvas to a rounded rectangle and calls super.onDraw, so the clip limits only the image, not
 * the marker already painted. All sizes are worked out from the current width and height on every
 * draw.
 */
package lozi.loship_driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatImageView;

import lozi.loship_driver.R;

import unnamed.AppResources2;

public final class MarkerImageView extends AppCompatImageView {
    public MarkerImageView(Context context) {
        super(context);
    }

    public final void clipRoundRect(Canvas canvas, Path clipPath, RectF areaRect, float cornerRadius) {
        clipPath.addRoundRect(areaRect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);
    }

    public final void drawMarkerCircle(Canvas canvas, Paint paint, float cornerRadius, float areaSize, float xMargin) {
        float centerY = areaSize / 2 + cornerRadius;
        canvas.drawCircle(cornerRadius, centerY, cornerRadius - 2.0F - xMargin, paint);
    }

    /**
     * Draws a closed triangle whose flat top edge has length width and sits at y = areaSize/2 +
     * cornerRadius - yMargin, centred on x = cornerRadius/2, with its tip height below areaSize/2
     * + cornerRadius; a null paint draws nothing.
     */
    public final void drawPointer(Canvas canvas, Paint paint, float cornerRadius, float areaSize, float yMargin, float width, float height) {
        float arrowHeight = areaSize / 2 + cornerRadius;
        float startX = arrowHeight - yMargin;
        float centerX = cornerRadius / 2.0F;
        float centerY = width / 2.0F;
        float translateY = areaSize / 2 + cornerRadius;
        Path path = new Path();
        path.moveTo(centerX - centerY, startX);
        path.lineTo(centerX + centerY, startX);
        path.lineTo(centerX, translateY + height);
        path.lineTo(centerX - centerY, startX);
        path.close();
        if (paint != null) {
            canvas.drawPath(path, paint);
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        Path path = new Path();
        // Worked example for a 40 x 60 view: cornerRadius 40, xMargin 20 and areaSize 20, so the
        // white circle sits at (20, 30) with radius 18, the red one has radius 14, and the clip
        // rectangle spans (12, 22) to (28, 38).
        float cornerRadius = (float) this.getWidth() * 1.0F;
        float xMargin = (float) this.getWidth() * 1.0F / 2.0F;
        float areaSize = (float) this.getHeight() * 1.0F - (float) this.getWidth() * 1.0F;
        float yMargin = 0.0F + 12.0F;
        float clipRect = areaSize / 2.0F + (float) 12;
        float contentRect = cornerRadius - (float) 12;
        float circleRadius = (float) this.getWidth() * 1.0F + areaSize / 2.0F - (float) 12;
        RectF lineWidth = new RectF(yMargin, clipRect, contentRect, circleRadius);
        Paint markerPaint = new Paint();
        markerPaint.setColor(AppResources2.getColor3(R.color.red_f7));
        markerPaint.setStrokeWidth(1.0F);
        markerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        markerPaint.setAntiAlias(true);
        Paint markerPaintStroke = new Paint();
        markerPaintStroke.setColor(AppResources2.getColor3(R.color.white));
        markerPaintStroke.setStrokeWidth(1.0F);
        markerPaintStroke.setStyle(Paint.Style.FILL_AND_STROKE);
        markerPaintStroke.setAntiAlias(true);

        // white outline first, then the red marker inset by 4 px
        try {
            this.drawMarkerCircle(canvas, markerPaintStroke, xMargin, areaSize, 0.0F);
            if (areaSize > (float) 0) {
                // areaSize > 0 holds only when the height exceeds the width; in the 40 x 60
                // example the white triangle runs from (15, 38) and (25, 38) to a tip near y 56.7.
                this.drawPointer(canvas, markerPaintStroke, cornerRadius, areaSize, yMargin, areaSize / (float) 2, areaSize / (float) 3);
            }

            this.drawMarkerCircle(canvas, markerPaint, xMargin, areaSize, 4.0F);
            if (areaSize > (float) 0) {
                this.drawPointer(canvas, markerPaint, cornerRadius, areaSize, yMargin, areaSize / (float) 2 - (float) 2 * 4.0F, areaSize / (float) 3 - (float) 3 * 4.0F);
            }

            // Clipping after the marker is drawn affects only super.onDraw; the catch path applies
            // the same clip, so the image is still clipped if drawing the marker throws.
            this.clipRoundRect(canvas, path, lineWidth, xMargin);
        } catch (Exception e) {
            e.printStackTrace();
            this.clipRoundRect(canvas, path, lineWidth, xMargin);
        }

        super.onDraw(canvas);
    }
}
