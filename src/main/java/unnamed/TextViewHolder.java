package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.widget.TextViewEx;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextViewEx title;

    public TextViewHolder(View itemView) {
        super(itemView);
        // The cast requires tv_title to be a TextViewEx. Otherwise construction throws
        // ClassCastException.
        this.title = (TextViewEx) itemView.findViewById(ViewIds.tv_title);
    }

    public final TextViewEx getTitle() {
        return this.title;
    }
}
