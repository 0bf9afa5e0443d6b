package unnamed;

public class ItemAccessor {
    public final ItemEntry getItem(int position) {
        throw null;
    }

    public final int getCount() {
        throw null;
    }
}
