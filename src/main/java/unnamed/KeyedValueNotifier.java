package unnamed;

import javax.annotation.Nullable;

/**
 * Forwards value changes to the listener under the stored key.
 */
public class KeyedValueNotifier extends ValueNotifier {
    public String key;
    @Nullable
    public final EventCallback listener;

    @Override
    public void onValueChanged(String str, String str2, boolean z) {
        EventCallback eventCallback = this.listener;
        if (eventCallback != null) {
            eventCallback.onEvent(this.key, TypeFormatter.format(str2), z);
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
