package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

public final class TextViewHolder2 extends RecyclerView.ViewHolder {

	public final TextViewEx textView;

	public TextViewHolder2(View itemView) {
		super(itemView);
		Intrinsics.c(itemView, "itemView");
		// The view with id itemText must be a TextViewEx. Any other type fails this cast.
		this.textView = (TextViewEx) itemView.findViewById(ViewIds.itemText);
	}

	public final TextViewEx getTextView() {
		return textView;
	}
}
