package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ContactViewHolder extends RecyclerView.ViewHolder {
    public ImageView flagImage;
    public TextView nameText;
    public ImageView arrowImage;
    public TextView codeText;
    public RelativeLayout container;

    /**
     * Looks up every child view once per row so binding does not repeat findViewById. An id
     * missing from the layout leaves its field null.
     */
    public ContactViewHolder(View view) {
        super(view);
        flagImage = view.findViewById(ViewIds2.flagImage);
        nameText = view.findViewById(ViewIds2.nameText);
        arrowImage = view.findViewById(ViewIds2.arrowImage);
        codeText = view.findViewById(ViewIds2.codeText);
        container = view.findViewById(ViewIds2.itemContainer);
    }
}
