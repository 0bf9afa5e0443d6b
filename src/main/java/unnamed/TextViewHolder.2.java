/*
 * RecyclerView holder that finds its TextViewEx by ViewIds.text once, in the constructor, so
 * binding code reuses it through getTextView.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.widget.TextViewEx;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextViewEx textView;

    public final TextViewEx getTextView() {
        return this.textView;
    }

    public TextViewHolder(View view) {
        super(view);
        this.textView = (TextViewEx) view.findViewById(ViewIds.text);
    }
}
