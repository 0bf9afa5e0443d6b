/*
 * Looks up img_merchant_next once at construction and exposes it through getNextImageView.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * A simple class that offers access to views of a image
 */
public final class MerchantImageViewHolder extends RecyclerView.ViewHolder {

    public View nextImageView;

    public MerchantImageViewHolder(View itemView) {
        super(itemView);
        // The Intrinsics checks throw at once if itemView is null or the id is absent from the
        // layout, so failures surface at creation, not at bind time.
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        View view = itemView.findViewById(R.id.img_merchant_next);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.img_merchant_next)");
        this.nextImageView = view;
    }
    
    public final View getNextImageView() {
        return nextImageView;
    }

}
