/*
 * Shows a registered fine request. The request arrives as a serializable argument, which
 * Companion.newInstance stores under one key. onViewCreated reads it back and renders it by
 * building a FineSuccessItem's row by hand inside fineContainer, with no list. The action bar's
 * back button finishes the hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import lozi.loship_driver.R;
import lozi.loship_driver.model.FineRequest;
import lozi.loship_driver.widget.ActionbarDriver;

/**
 * Shown after the fine is registered for payment in cash: the pass code to give at the office and
 * the amount to pay there. Back closes the lock-fine screen.
 */
public final class FineDetailFragment extends BaseFragment implements FineRequestView {
    public static final Companion companion = new Companion();
    private static final String KEY_FINE_REQUEST = "FINE_REQUEST";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fine_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionbarDriver) view.findViewById(R.id.actionbar)).setBackListener(() -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
        Bundle arguments = getArguments();
        // Missing arguments, a missing key or an object of another type leave the container empty.
        Object request = arguments != null ? arguments.getSerializable(KEY_FINE_REQUEST) : null;
        if (request instanceof FineRequest) {
            showFineRequest((FineRequest) request);
        }
    }

    @Override
    public void showFineRequest(FineRequest fineRequest) {
        // Needs the fragment's view, so it may only be called from onViewCreated onward.
        FrameLayout container = getView().findViewById(R.id.fineContainer);
        FineSuccessItem item = new FineSuccessItem(fineRequest);
        FineSuccessViewHolder holder = (FineSuccessViewHolder) item.createViewHolder(getContext());
        item.bindViewHolder(holder);
        // Existing children are removed, so a second call replaces the shown request instead of
        // stacking a second one.
        container.removeAllViews();
        container.addView(holder.itemView);
    }

    public static final class Companion {
        public final FineDetailFragment newInstance(FineRequest fineRequest) {
            FineDetailFragment fragment = new FineDetailFragment();
            Bundle bundle = new Bundle();
            // Stored as Serializable, so FineRequest must implement it; onViewCreated reads it
            // back with the same key.
            bundle.putSerializable(KEY_FINE_REQUEST, fineRequest);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
