/*
 * Holds two TextViewEx views of a list row, found once by the firstText and secondText ids and
 * exposed as final fields and through getters. A view under either id that is not a TextViewEx
 * makes the constructor throw ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.widget.TextViewEx;
import lozi.loship_driver.R;
import kotlin.jvm.internal.Intrinsics;

public final class TextViewHolder3 extends RecyclerView.ViewHolder {
    public final TextViewEx firstText;
    public final TextViewEx secondText;

    public TextViewHolder3(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
        this.firstText = (TextViewEx) view.findViewById(R.id.firstText);
        this.secondText = (TextViewEx) view.findViewById(R.id.secondText);
    }

    public final TextViewEx getFirstText() {
        return this.firstText;
    }

    public final TextViewEx getSecondText() {
        return this.secondText;
    }
}
