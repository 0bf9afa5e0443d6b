/*
 * Holds the title and value text views of a two-text row. Both are found by id once in the
 * constructor and exposed through final fields and matching getters.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import lozi.loship_driver.R;

public final class TextPairViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;

    public final TextView valueText;

    public final TextView getValueText() {
        return this.valueText;
    }

    public final TextView getTitleText() {
        return this.titleText;
    }

    public TextPairViewHolder(View itemView) {
        super(itemView);
        // super must run first in Java, so a null itemView is rejected by the
        // RecyclerView.ViewHolder constructor before this check is reached.
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.titleText = (TextView)itemView.findViewById(R.id.tvTitle);
        this.valueText = (TextView)itemView.findViewById(R.id.tvValue);
    }
}
