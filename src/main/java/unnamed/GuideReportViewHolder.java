/*
 * Keeps the guide-report row's single text view, found by id once at construction so binding need
 * not search the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

public class GuideReportViewHolder extends RecyclerView.ViewHolder {

    public TextView viewGuideReport;

    public GuideReportViewHolder(View itemView) {
        super(itemView);
        viewGuideReport = itemView.findViewById(R.id.tv_view_guide_report);
    }
}
