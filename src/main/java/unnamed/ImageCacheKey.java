/*
 * Cache key for an image built from a URI string, resize options, rotation options, decode
 * options, an optional parent key, an optional postprocessor name and a caller context. The hash
 * is computed once in the constructor and reused by hashCode and as the first check in equals. The
 * caller context is stored but takes part in neither the hash, equality nor toString.
 */
package unnamed;

import android.net.Uri;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Objects;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.time.RealtimeSinceBootClock;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.RotationOptions;

import java.util.Locale;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

@Immutable
public class ImageCacheKey implements CacheKey {
    @Nullable
    public final ImageSize extraKey;
    public final Object callerContext;
    public final int hashValue;
    public final RotationOptions sourceKey;
    @Nullable
    public final CacheKey parentKey;
    @Nullable
    public final String postprocessorName;
    public final ImageDecodeOptions postprocessorKey;
    public final String uriString;

    public ImageCacheKey(String uriString, @Nullable ImageSize resizeOptions, RotationOptions imageDecodeOptions, ImageDecodeOptions postprocessor, @Nullable CacheKey parentKey, @Nullable String postprocessorName, Object callerContext) {
        // The URI string is the only argument checked for null here.
        this.uriString = Preconditions.checkNotNull(uriString);
        this.extraKey = resizeOptions;
        this.sourceKey = imageDecodeOptions;
        this.postprocessorKey = postprocessor;
        this.parentKey = parentKey;
        this.postprocessorName = postprocessorName;
        // A null resizeOptions contributes 0 to the hash, while imageDecodeOptions is dereferenced
        // directly and so must not be null.
        this.hashValue = HashUtil.hashSixObjects(this.uriString.hashCode(), resizeOptions != null ? resizeOptions.hashCode() : 0, imageDecodeOptions.hashCode(), postprocessor, parentKey, postprocessorName);
        this.callerContext = callerContext;
        RealtimeSinceBootClock.get().now();
    }

    @Override
    public String getUriString() {
        return this.uriString;
    }

    @Override
    public boolean containsUri(Uri uri) {
        // Substring match: a key built from "a/b.jpg?x=1" also matches a Uri whose string is
        // "a/b.jpg".
        return getUriString().contains(uri.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageCacheKey)) {
            return false;
        }

        ImageCacheKey other = (ImageCacheKey) o;
        // Comparing the stored hashes first rejects most unequal keys cheaply. The remaining
        // fields are then compared in turn with null-tolerant equality.
        return this.hashValue != other.hashValue ? false : (!this.uriString.equals(other.uriString) ? false : (!Objects.equal(this.extraKey, other.extraKey) ? false : (!Objects.equal(this.sourceKey, other.sourceKey) ? false : (!Objects.equal(this.postprocessorKey, other.postprocessorKey) ? false : (!Objects.equal(this.parentKey, other.parentKey) ? false : Objects.equal(this.postprocessorName, other.postprocessorName))))));
    }

    @Override
    public int hashCode() {
        return this.hashValue;
    }

    @Override
    public String toString() {
        // A null Locale means no localisation is applied; null fields print as "null".
        return String.format((Locale) null, "%s_%s_%s_%s_%s_%s_%d", this.uriString, this.extraKey, this.sourceKey, this.postprocessorKey, this.parentKey, this.postprocessorName, this.hashValue);
    }
}
