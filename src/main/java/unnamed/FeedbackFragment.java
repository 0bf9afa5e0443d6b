/*
 * Shows the shipper's ratings from FeedbackPresenter in two adapter slots, one for the summary and
 * one for the rating rows. A first page replaces the rows and later pages are appended.
 * Pull-to-refresh starts again from the top, and the action bar's back button finishes the
 * activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.FeedbackModel;
import lozi.loship_driver.model.FeedbackSummaryModel;
import lozi.loship_driver.widget.ActionbarDriver;

/**
 * The ratings the shipper received: the counts, then each rating.
 */
public final class FeedbackFragment extends BaseCollectionFragment<FeedbackPresenter> implements FeedbackView, ActionbarDriver.BackListener {

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void setupAdapter() {
        // The summary slot is registered before the rating slot, which is the order the screen
        // lists them in.
        addItem(FeedbackSummaryItem.class);
        addItem(FeedbackAdapter.class);
    }

    @Override
    public boolean isRefreshEnabled(boolean enabled) {
        // Refresh is enabled whatever the argument.
        return true;
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onContentViewCreated(View contentView, ViewGroup container, Bundle savedInstanceState) {
        super.onContentViewCreated(contentView, container, savedInstanceState);
        ((ActionbarDriver) contentView.findViewById(R.id.actionBar)).setBackListener(this);
    }

    @Override
    public void onBack() {
        // getActivity is null once the fragment is detached, so a late back tap does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showSummary(FeedbackSummaryModel summary) {
        adapter.setItem(FeedbackSummaryItem.class, new FeedbackSummaryItem(summary));
    }

    /**
     * Wraps each rating in its own FeedbackAdapter row; an empty list gives no rows.
     */
    public List<AdapterItem> toItems(List<FeedbackModel> feedbacks) {
        List<AdapterItem> items = new ArrayList<>();
        for (FeedbackModel feedback : feedbacks) {
            items.add(new FeedbackAdapter(feedback));
        }
        return items;
    }

    @Override
    public void showFeedbacks(List<FeedbackModel> feedbacks) {
        adapter.replaceItems(FeedbackAdapter.class, toItems(feedbacks));
    }

    @Override
    public void appendFeedbacks(List<FeedbackModel> feedbacks) {
        adapter.append(FeedbackAdapter.class, toItems(feedbacks));
    }
}
