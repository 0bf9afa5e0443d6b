/*
 * Shows one community rating in a dialog, set up from the rating id and list position passed to
 * newInstance. onViewCreated binds the views and creates a CommunityRatingPresenter, which then
 * fills them through onCommunityRatingLoaded and updateRating and toggles the loading view.
 * Closing the dialog gives the presenter a last call in onDismiss, and onDestroyView passes on the
 * view's destruction to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.community.CommunityRatingModel;

/**
 * One community rating in full, with its like button. A like changed here goes back to the list
 * when the dialog closes.
 */
public final class CommunityRatingDialog extends BaseDialogFragment implements CommunityRatingView {
    public static final String ARG_RATING_ID = "RATING_ID";
    public static final String ARG_POSITION = "POSITION";

    /**
     * Created in onViewCreated, so it is null before then; onDismiss and onDestroyView check for
     * that.
     */
    public CommunityRatingPresenter presenter;
    /**
     * Like the other view fields, bound in onViewCreated and null until then.
     */
    public View loadingView;
    public TextView nameView;
    public TextView dateView;
    public TextView contentView;
    public TextView likeCountView;
    public ImageView likeIconView;

    /**
     * A position of -1 means the rating is not a row of a list.
     */
    public static CommunityRatingDialog newInstance(int ratingId, int position) {
        CommunityRatingDialog dialog = new CommunityRatingDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_RATING_ID, ratingId);
        args.putInt(ARG_POSITION, position);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_community_rating, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.pb_loading);
        nameView = view.findViewById(R.id.tv_community_name);
        dateView = view.findViewById(R.id.tv_community_date);
        contentView = view.findViewById(R.id.tv_community_content);
        likeCountView = view.findViewById(R.id.tv_community_like_count);
        likeIconView = view.findViewById(R.id.img_community_like);
        view.findViewById(R.id.v_community_like).setOnClickListener(v -> presenter.hideLoading());
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        presenter = new CommunityRatingPresenter(this);
        // A missing POSITION reads as -1; getArguments is used without a null check, so the dialog
        // has to be built through newInstance.
        presenter.setRange(getArguments().getInt(ARG_RATING_ID), getArguments().getInt(ARG_POSITION, -1));
        presenter.showEmptyState();
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onCommunityRatingLoaded(CommunityRatingModel model) {
        // A rating with no rated shipper or no creation time shows an empty name or date instead
        // of failing.
        nameView.setText(model.getRatedShipper() != null ? model.getRatedShipper().getName() : "");
        dateView.setText(model.getCreatedAt() != null ? DateUtils.getRelativeTime(model.getCreatedAt(), "HH:mm, dd/MM/yyyy") : "");
        contentView.setText(model.getContent());
        // The like state comes from the presenter's liked field, not from the model.
        updateRating(model.getLikeTotal(), presenter.liked);
    }

    /**
     * The presenter hands the rating's id here; the dialog shows no stars of its own.
     */
    @Override
    public void setStarCount(int rating) {
    }

    @Override
    public void onRatingDismissed() {
        // dismissAllowingStateLoss still closes the dialog after the host has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    /**
     * likeTotal counts the others' likes; the driver's own like is added while liked.
     */
    @Override
    public void updateRating(int likeTotal, boolean isAnswered) {
        // Example: likeTotal 4 while liked shows 5; likeTotal 0 while not liked gives 0, so an
        // empty string goes into the label instead of a zero.
        int shown = isAnswered ? likeTotal + 1 : likeTotal;
        likeCountView.setText(getString(R.string.like_shipper_rating, shown > 0 ? String.valueOf(shown) : ""));
        likeIconView.setImageResource(isAnswered ? R.drawable.ic_liked : R.drawable.ic_like);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // presenter is null when the dialog closes before its view was created.
        if (presenter != null && presenter.communiParam != null) {
            presenter.prepareView();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // The presenter is told before the fragment's view is torn down by super.
            presenter.onDestroy();
        }
        super.onDestroyView();
    }
}
