/*
 * Looks up the two text views of a fine row once, when the holder is made, so binding code reads
 * them from fields instead of searching the view each time.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Holder of the paid-at-office fine row: the pass code first, the amount second.
 */
public final class FineSuccessViewHolder extends RecyclerView.ViewHolder {
    public final TextView passCodeText;
    public final TextView totalText;

    public FineSuccessViewHolder(View itemView) {
        super(itemView);
        passCodeText = itemView.findViewById(R.id.tvPassCode);
        totalText = itemView.findViewById(R.id.tvTotal);
    }

    /**
     * These are positional aliases of the two public fields and return the same views.
     */
    public final TextView getFirstText() {
        return passCodeText;
    }

    public final TextView getSecondText() {
        return totalText;
    }
}
