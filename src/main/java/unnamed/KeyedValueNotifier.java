/*
 * Image request listener that, once a request reaches its final producer, reports the current key,
 * the image origin mapped from the producer's name and the boolean flag to an optional callback.
 * With no callback it does nothing.
 */
package unnamed;

import com.facebook.drawee.backends.pipeline.info.ImageOriginUtils;
import com.facebook.imagepipeline.listener.BaseRequestListener;
import javax.annotation.Nullable;

public class KeyedValueNotifier extends BaseRequestListener {
    /**
     * Mutable through setKey, so events after a change report the new key.
     */
    public String key;
    @Nullable
    public final EventCallback listener;

    @Override
    public void onUltimateProducerReached(String str, String str2, boolean z) {
        EventCallback eventCallback = this.listener;
        if (eventCallback != null) {
            eventCallback.onEvent(this.key, ImageOriginUtils.mapProducerNameToImageOrigin(str2), z);
        }
    }

    public KeyedValueNotifier(String str, @Nullable EventCallback eventCallback) {
        this.listener = eventCallback;
        setKey(str);
    }

    public void setKey(String str) {
        this.key = str;
    }
}
