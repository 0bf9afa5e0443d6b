package unnamed;

import android.content.Context;

/**
 * An entry of an {@link ItemListAdapter}. A plain entry is enabled, shares its view type with
 * every entry of its class, builds no holder and binds nothing; display entries override these.
 */
public class ListItem {
    /**
     * Values an entry is built from.
     */
    public static class Params {
    }

    public int getViewType() {
        return getClass().hashCode();
    }

    public boolean isEnabled() {
        return true;
    }

    public BaseViewHolder createViewHolder(Context context) {
        return null;
    }

    public void bindViewHolder(BaseViewHolder holder) {
    }
}
