/*
 * Adapter delegate for the dish-edit row: createViewHolder inflates the row layout into a
 * TitleAddDishViewHolder, and bindViewHolder shows the add-dish view, sets the recover-dish title
 * and attaches click actions. Each action is a Kotlin Function0 inner class that forwards to the
 * DishEditListener given at construction: the add-dish view calls onAddDish and the title calls
 * onRecoverDish.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

public final class DishEditAdapter extends AdapterDelegate<TitleAddDishViewHolder> {
    public final DishEditListener listener;

    public DishEditAdapter(DishEditListener listener) {
        // Kotlin non-null check; a null listener throws here rather than on the first click.
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    /**
     * Static accessor the inner click classes use to reach the listener field.
     */
    public static final DishEditListener getListener(DishEditAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflated with no parent, so the row is not attached here; RecyclerView attaches it
        // later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_dish_edit_layout, null);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…r_dish_edit_layout, null)");
        return new TitleAddDishViewHolder(view);
    }

    @Override
    public void bindViewHolder(TitleAddDishViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // Visibility and click actions are set on every bind, so a reused holder ends up in the
        // same state.
        viewHolder.getAddDish().setVisibility(View.VISIBLE);
        UiExtensionsKt.setOnClickAction(viewHolder.getAddDish(), new DishEditAdapter.AddDishClick());
        viewHolder.getTitle().setText(R.string.orderLine_action_recoverDish);
        UiExtensionsKt.setOnClickAction(viewHolder.getTitle(), new DishEditAdapter.TitleClick());
    }

    private final class AddDishClick extends Lambda implements Function0 {
        public final void onClick() {
            DishEditListener listener = getListener(DishEditAdapter.this);
            listener.onAddDish();
        }

        @Override
        public Object invoke() {
            onClick();
            // Returns Unit.INSTANCE as Kotlin's result for a function with no value.
            return Unit.INSTANCE;
        }

        public AddDishClick() {
            // Arity 0 matches Function0.
            super(0);
        }
    }

    private final class TitleClick extends Lambda implements Function0 {
        public final void onClick() {
            DishEditListener listener = getListener(DishEditAdapter.this);
            listener.onRecoverDish();
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }

        public TitleClick() {
            super(0);
        }
    }
}
