/*
 * Inflates the header_order_need_report_item layout as a header row whose guide-report view
 * forwards clicks to a GuideReportListener. The delegate itself is the click listener:
 * bindViewHolder attaches it, and onClick calls onViewGuideReportClicked only for the
 * tv_view_guide_report id, ignoring any other view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

public class OrderReportHeaderDelegate extends AdapterDelegate<GuideReportViewHolder> implements View.OnClickListener {

    public GuideReportListener callback;

    public OrderReportHeaderDelegate(GuideReportListener callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent, so the root's layout_* attributes are dropped.
        View view = LayoutInflater.from(context).inflate(R.layout.header_order_need_report_item, null);
        GuideReportViewHolder viewHolder = new GuideReportViewHolder(view);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(GuideReportViewHolder viewHolder) {
        viewHolder.viewGuideReport.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_view_guide_report:
                callback.onViewGuideReportClicked();
                break;
            default:
                break;
        }
    }
}
