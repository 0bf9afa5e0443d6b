/*
 * Row holder for an optional report reason: the constructor looks up the tv_guide TextView once,
 * and bind sets its text to the reason's content.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.optional_report.OptionalReportModel;

public final class ReasonViewHolder extends RecyclerView.ViewHolder {

    public TextView reasonText;

    public ReasonViewHolder(View view) {
        super(view);

        // findViewById returns null if the layout lacks tv_guide, and bind would then fail.
        TextView tvGuide = (TextView) view.findViewById(R.id.tv_guide);
        this.reasonText = tvGuide;
    }

    public final void bind(OptionalReportModel reason) {
        reasonText.setText(reason.getContent());
    }
}
