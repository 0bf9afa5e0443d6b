/*
 * Holds the bad, good and neutral count TextViews of a rating-count row, looked up once by id in
 * the constructor so binding code can set them directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

public class RatingCountViewHolder extends RecyclerView.ViewHolder {
    public TextView badCount;
    public TextView goodCount;
    public TextView neutralCount;
    public RatingCountViewHolder(View itemView) {
        super(itemView);
        badCount = itemView.findViewById(R.id.tv_count_bad);
        goodCount = itemView.findViewById(R.id.tv_count_good);
        neutralCount = itemView.findViewById(R.id.tv_count_neutral);
    }
}
