/*
 * View holder that looks up the tv_title and tv_add_dish views once, in its constructor, and
 * exposes them as TextViews through getters.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import lozi.loship_driver.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.widget.TextViewEx;

public final class TitleAddDishViewHolder extends RecyclerView.ViewHolder {

    public TextView title;

    public TextView addDish;

    public TitleAddDishViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
        // Each view is cast to TextViewEx, and a missing id makes checkExpressionValueIsNotNull
        // throw, so the layout must contain both views.
        TextViewEx textViewEx = (TextViewEx) view.findViewById(R.id.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(textViewEx, "itemView.tv_title");
        this.title = textViewEx;
        TextViewEx textViewEx2 = (TextViewEx) view.findViewById(R.id.tv_add_dish);
        Intrinsics.checkExpressionValueIsNotNull(textViewEx2, "itemView.tv_add_dish");
        this.addDish = textViewEx2;
    }

    public final TextView getAddDish() {
        return this.addDish;
    }

    public final TextView getTitle() {
        return this.title;
    }
}
