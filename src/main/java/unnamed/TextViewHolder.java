/*
 * Recycler view holder that looks up a title and a text view once, at construction, and exposes
 * them through getters.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.widget.TextViewEx;
import lozi.loship_driver.R;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextViewEx title;
    public final TextViewEx textView;

    public TextViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id absent from the item view, which leaves the field
        // null.
        this.title = (TextViewEx) itemView.findViewById(R.id.tv_title);
        this.textView = (TextViewEx) itemView.findViewById(R.id.text);
    }

    public final TextViewEx getTitle() {
        return this.title;
    }

    public final TextViewEx getTextView() {
        return this.textView;
    }
}
