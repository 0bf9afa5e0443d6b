/*
 * Holds the TextView with id tvNote found in a row's view, so the note text can be set on it; a
 * null row view leaves the field null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import lozi.loship_driver.R;

public final class NoteViewHolder extends BaseViewHolder {

    ////////////////////////////////////////
    //INITIALIZE VARIABLES
    ////////////////////////////////////////
    public TextView noteText;


    public NoteViewHolder(View view) {
        super(view);
        this.noteText = (view != null) ? (TextView) view.findViewById(R.id.tvNote) : null;
    }

    public final TextView getNoteText() {
        return this.noteText;
    }

}
