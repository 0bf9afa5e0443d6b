/*
 * Shows the community's best ratings in a refreshable list whose rows are CommunityRatingAdapter
 * items, each wired back to this fragment as its tap listener. CommunityListPresenter loads pages
 * and calls showRatings, appendRatings and updateRating here. Row taps open a
 * CommunityRatingDialog through openRating, and like taps go back to the presenter. A rating id
 * given to newInstance opens that rating's dialog when the fragment is first created.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.community.CommunityRatingModel;
import lozi.loship_driver.widget.ActionbarDriver;

/**
 * The community's best ratings. Given a rating id, it also opens that rating on top.
 */
public final class CommunityListFragment extends BaseCollectionFragment<CommunityListPresenter> implements CommunityRatingView2, CommunityRatingListener, ActionbarDriver.BackListener {
    public static final String ARG_RATING_ID = "RATING_ID";

    /**
     * The id is kept in the arguments so it survives the fragment being recreated; onViewCreated
     * reads it back with -1 as the default.
     */
    public static CommunityListFragment newInstance(int ratingId) {
        CommunityListFragment fragment = new CommunityListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_RATING_ID, ratingId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public CommunityListPresenter createPresenter() {
        return new CommunityListPresenter(this);
    }

    @Override
    public void setupAdapter() {
        addItem(CommunityRatingAdapter.class);
    }

    /**
     * Ignores its argument and always answers true, so pull-to-refresh stays on.
     */
    @Override
    public boolean isRefreshEnabled(boolean enabled) {
        return true;
    }

    @Override
    public void onRefresh() {
        // A pull reloads the first page, which replaces every row through showRatings.
        presenter.loadRatings();
    }

    @Override
    public void onContentViewCreated(View contentView, ViewGroup container, Bundle savedInstanceState) {
        super.onContentViewCreated(contentView, container, savedInstanceState);
        ((ActionbarDriver) contentView.findViewById(R.id.actionBar)).setBackListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments or a missing key give -1, and only ids above 0 open anything, so 0
        // counts as no id.
        int ratingId = getArguments() != null ? getArguments().getInt(ARG_RATING_ID, -1) : -1;
        // savedInstanceState is null only on first creation, so a recreated fragment does not open
        // the dialog a second time; position -1 ties the dialog to no list row.
        if (ratingId > 0 && savedInstanceState == null) {
            openRating(ratingId, -1);
        }
    }

    @Override
    public void onBack() {
        // getActivity is null once the fragment is detached, and then nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Wraps each model in its own row item with this fragment as its listener; an empty list gives
     * an empty list.
     */
    public List<AdapterItem> toItems(List<CommunityRatingModel> ratings) {
        List<AdapterItem> items = new ArrayList<>();
        for (CommunityRatingModel rating : ratings) {
            items.add(new CommunityRatingAdapter(rating, this));
        }
        return items;
    }

    @Override
    public void showRatings(List<CommunityRatingModel> models) {
        adapter.replaceItems(CommunityRatingAdapter.class, toItems(models));
    }

    @Override
    public void appendRatings(List<CommunityRatingModel> models) {
        adapter.append(CommunityRatingAdapter.class, toItems(models));
    }

    @Override
    public void updateRating(int index, CommunityRatingModel model) {
        // Replaces only the row at index with a fresh item; the presenter passes only indexes of 0
        // and above.
        adapter.setItem(CommunityRatingAdapter.class, index, new CommunityRatingAdapter(model, this));
    }

    @Override
    public void onItemClick(int position, CommunityRatingModel rating) {
        openRating(rating.getId(), position);
    }

    /**
     * The rating's detail; position is its row, or -1 when it is not in the list.
     */
    public void openRating(int ratingId, int position) {
        CommunityRatingDialog.newInstance(ratingId, position).show(getChildFragmentManager(), "COMMUNITY_RATING");
    }

    @Override
    public void onLikeChanged(int ratingId, boolean liked) {
        // liked is the state before the tap, so the negation is the state the server should now
        // hold: a tap on a liked row sends an unlike.
        presenter.like(ratingId, !liked);
    }

    @Override
    public void onShareLink(String link) {
        // The link reaches the share dialog under LINK_SHARE in its arguments.
        ShareLinkDialog dialog = new ShareLinkDialog();
        Bundle args = new Bundle();
        args.putString("LINK_SHARE", link);
        dialog.setArguments(args);
        dialog.show(getChildFragmentManager(), "SHARE_LINK");
    }
}
