/*
 * A ContextBinder whose key is the text it was created with; create is shorthand for the
 * constructor.
 */
package unnamed;

public class KeyedItem extends ContextBinder {
    public static KeyedItem create(String contentText) {
        return new KeyedItem(contentText);
    }

    public String key;

    public KeyedItem(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }
}
