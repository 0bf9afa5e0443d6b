/*
 * Holds the note text view of an order row, looked up once when the holder is created.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * The note row of an order.
 */
public final class HangingOrderNoteViewHolder extends RecyclerView.ViewHolder {
    public final TextView noteView;

    public HangingOrderNoteViewHolder(View itemView) {
        super(itemView);
        noteView = itemView.findViewById(R.id.tv_note);
    }

    /**
     * Returns the same view as the public field.
     */
    public TextView getNoteView() {
        return noteView;
    }
}
