/*
 * A recycler view holder that looks up its text view once, at construction, and exposes it for
 * binding.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;
import lozi.loship_driver.R;

public final class TextViewHolder2 extends RecyclerView.ViewHolder {

	public final TextViewEx textView;

	public TextViewHolder2(View itemView) {
		super(itemView);
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");
		// The cast assumes the layout's itemText view is a TextViewEx; any other view type makes
		// construction throw.
		this.textView = (TextViewEx) itemView.findViewById(R.id.itemText);
	}

	public final TextViewEx getTextView() {
		return textView;
	}
}
