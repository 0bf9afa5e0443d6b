/*
 * Holds the views of one list row, looked up once when the holder is created so later binding can
 * reuse them: flag and arrow images, name and code texts, and the row container. A field is null
 * if the inflated row has no view with that id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

public class ContactViewHolder extends RecyclerView.ViewHolder {
    public ImageView flagImage;
    public TextView nameText;
    public ImageView arrowImage;
    public TextView codeText;
    public RelativeLayout container;

    public ContactViewHolder(View view) {
        super(view);
        flagImage = view.findViewById(R.id.flagImage);
        nameText = view.findViewById(R.id.nameText);
        arrowImage = view.findViewById(R.id.arrowImage);
        codeText = view.findViewById(R.id.codeText);
        container = view.findViewById(R.id.itemContainer);
    }
}
