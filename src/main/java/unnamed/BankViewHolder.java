/*
 * Holds the three views of one bank row in a RecyclerView list. They are looked up by id once, in
 * the constructor, so binding code can set the name, icon and check mark directly.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

public class BankViewHolder extends RecyclerView.ViewHolder {
    public TextView bankName;
    public ImageView bankIcon;
    public ImageView checkedIcon;

    public BankViewHolder(View itemView) {
        super(itemView);
        bankName = itemView.findViewById(R.id.bankName);
        bankIcon = itemView.findViewById(R.id.iconBank);
        checkedIcon = itemView.findViewById(R.id.viewChecked);
    }
}
