/*
 * Glide transformation that applies several transformations in sequence, each working on the
 * previous one's output. The disk cache key, equals and hashCode all follow the same ordered list,
 * so two instances match only with equal transformations in the same order.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class MultiTransformation<T> implements Transformation<T> {
    /**
     * Fixed-size list view over the varargs array passed to the constructor.
     */
    public final Collection<? extends Transformation<T>> transformations;

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        Iterator<? extends Transformation<T>> iterator = this.transformations.iterator();

        while (iterator.hasNext()) {
            iterator.next().updateDiskCacheKey(messageDigest);
        }

    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        Iterator<? extends Transformation<T>> iterator = this.transformations.iterator();
        Resource<T> previous = resource;

        while (iterator.hasNext()) {
            Resource<T> transformed = iterator.next().transform(context, previous, outWidth, outHeight);
            // Release intermediate results that are neither the input nor passed on.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }

            previous = transformed;
        }

        return previous;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation other = (MultiTransformation) o;
            return this.transformations.equals(other.transformations);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.transformations.hashCode();
    }

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        // An empty chain is rejected, so transform always runs at least one step.
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        } else {
            this.transformations = Arrays.asList(transformations);
        }
    }
}
