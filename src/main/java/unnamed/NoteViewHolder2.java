/*
 * Row holder that looks up the note TextView once at construction, so binding code can use
 * noteText directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

public class NoteViewHolder2 extends RecyclerView.ViewHolder {
    public TextView noteText;

    public NoteViewHolder2(View view) {
        super(view);
        this.noteText = (TextView) view.findViewById(R.id.tv_note);
    }
}
