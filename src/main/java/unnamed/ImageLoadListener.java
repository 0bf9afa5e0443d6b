/*
 * Callbacks for the stages of one image request, keyed by request id: success with or without an
 * Animatable, failure, intermediate results or errors, and release.
 */
package unnamed;

import android.graphics.drawable.Animatable;

import javax.annotation.Nullable;

public interface ImageLoadListener<INFO> {

    void onSuccess(
            String requestId,
            @Nullable INFO extraInfo);

    void onSuccessAnimated(
            String requestId,
            @Nullable INFO extraInfo,
            @Nullable Animatable animatable);

    void onError(
            String requestId,
            Throwable throwable);

    void onRelease(String requestId);

    void onIntermediateImage(String requestId, Object imageInfo);

    void onIntermediateError(String requestId, Throwable error);
}
