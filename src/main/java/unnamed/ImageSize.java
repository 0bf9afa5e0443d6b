/*
 * Immutable size value that needs a positive width and height; the chained constructors default
 * maxSize to 2048 and aspectRatio to 0.6666667.
 */
package unnamed;

import com.facebook.common.internal.Preconditions;
import java.util.Locale;

/**
 * Contain info resize between display size and resize config
 */
public class ImageSize {

    public final int width;
    public final int height;
    public final float maxSize;
    public final float aspectRatio;

    public ImageSize(int width, int height) {
        this(width, height, 2048.0F);
    }

    public ImageSize(int width, int height, float maxSize) {
        this(width, height, maxSize, 0.6666667F);
    }

    public ImageSize(int width, int height, float maxSize, float aspectRatio) {
        // checkArgument throws for a zero or negative dimension; maxSize and aspectRatio are not
        // checked.
        Preconditions.checkArgument(width > 0);
        Preconditions.checkArgument(height > 0);

        this.width = width;
        this.height = height;
        this.maxSize = maxSize;
        this.aspectRatio = aspectRatio;
    }

    @Override public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ImageSize)) {
            return false;
        }

        ImageSize obj = (ImageSize) other;
        // Equality and hashCode use only width and height, so sizes that differ only in maxSize or
        // aspectRatio compare equal.
        return this.width == obj.width && this.height == obj.height;
    }

    @Override
    public int hashCode() {
        return HashUtil.combineHash(this.width, this.height);
    }

    @Override public String toString() {
        // Formats with a null Locale, giving for example "640x480".
        return String.format((Locale) null, "%dx%d", this.width, this.height);
    }
}
