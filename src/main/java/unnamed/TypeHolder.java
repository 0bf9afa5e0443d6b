package unnamed;

import com.facebook.drawee.backends.pipeline.info.ImageOriginUtils;

/**
 * Keeps the last index passed to {@link #update}.
 */
public class TypeHolder implements EventCallback {
    /**
     * Starts at 1 until the first update call.
     */
    public int type = 1;

    @Override
    public void onEvent(String eventName, int index, boolean reset) {
        // The event name and the reset flag are ignored.
        this.type = index;
    }

    public String getTypeName() {
        return ImageOriginUtils.toString(type);
    }
}
