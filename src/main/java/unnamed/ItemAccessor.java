package unnamed;

/**
 * Declares lookup of a JsonObjectReader by position and an item count; each body throws
 * NullPointerException.
 */
public class ItemAccessor {
    public final JsonObjectReader getItem(int position) {
        throw null;
    }

    public final int getCount() {
        throw null;
    }
}
