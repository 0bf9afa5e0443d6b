/*
 * Holds direct references to the five views of a ranking row. They are looked up once, when the
 * holder is built, so later binding code can set values without searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.widget.TextViewEx;
import lozi.loship_driver.R;
import kotlin.jvm.internal.Intrinsics;

public final class RankViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public ImageView rankIcon;
    public TextView rankNumberView;
    public TextView pointView;
    public TextView incomeView;

    public RankViewHolder(View itemView) {
        super(itemView);
        // Kotlin's Intrinsics check here throws when itemView is null, before any lookup happens.
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        // The name, rank number, point and income views must be TextViewEx in the layout, or these
        // casts fail. They are stored as plain TextView.
        TextViewEx textViewEx = (TextViewEx) itemView.findViewById(R.id.tvName);
        // Each Kotlin Intrinsics expression check throws as soon as a view id is missing from the
        // layout, so a broken layout fails at construction and not later during binding.
        Intrinsics.checkExpressionValueIsNotNull(textViewEx, "itemView.tvName");
        this.nameView = textViewEx;
        ImageView imageView = (ImageView) itemView.findViewById(R.id.icRankNumber);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.icRankNumber");
        this.rankIcon = imageView;
        TextViewEx textViewEx2 = (TextViewEx) itemView.findViewById(R.id.tvRankNumber);
        Intrinsics.checkExpressionValueIsNotNull(textViewEx2, "itemView.tvRankNumber");
        this.rankNumberView = textViewEx2;
        TextViewEx textViewEx3 = (TextViewEx) itemView.findViewById(R.id.tvPoint);
        Intrinsics.checkExpressionValueIsNotNull(textViewEx3, "itemView.tvPoint");
        this.pointView = textViewEx3;
        TextViewEx textViewEx4 = (TextViewEx) itemView.findViewById(R.id.tvIncome);
        Intrinsics.checkExpressionValueIsNotNull(textViewEx4, "itemView.tvIncome");
        this.incomeView = textViewEx4;
    }

    public final ImageView getRankIcon() {
        return this.rankIcon;
    }

    public final TextView getIncomeView() {
        return this.incomeView;
    }

    public final TextView getNameView() {
        return this.nameView;
    }

    public final TextView getPointView() {
        return this.pointView;
    }

    public final TextView getRankNumberView() {
        return this.rankNumberView;
    }
}
