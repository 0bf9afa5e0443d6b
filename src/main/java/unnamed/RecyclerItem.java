package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a sectioned list ({@link SectionedListManager}); an {@link AdapterItem}.
 */
public abstract class RecyclerItem<VH extends RecyclerView.ViewHolder> extends AdapterItem<VH> {
}
