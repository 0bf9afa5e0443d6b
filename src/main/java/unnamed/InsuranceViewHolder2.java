/*
 * Holds the four text views of one policy row. The constructor looks them up once by id, so
 * binding a row never searches its layout again; each getter returns the same view as its public
 * field.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

/**
 * Holder of one VBI policy row: status, policy title, owner name and phone.
 */
public final class InsuranceViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView tvStatus;
    public final TextView tvPhone;
    public final TextView tvId;
    public final TextView tvNameUser;

    public InsuranceViewHolder2(View itemView) {
        super(itemView);
        this.tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
        this.tvPhone = (TextView) itemView.findViewById(R.id.tvPhone);
        this.tvId = (TextView) itemView.findViewById(R.id.tvId);
        this.tvNameUser = (TextView) itemView.findViewById(R.id.tvNameUser);
    }

    public final TextView getTvStatus() {
        return this.tvStatus;
    }

    public final TextView getTvPhone() {
        return this.tvPhone;
    }

    public final TextView getTvId() {
        return this.tvId;
    }

    public final TextView getTvNameUser() {
        return this.tvNameUser;
    }
}
