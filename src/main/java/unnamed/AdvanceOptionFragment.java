/*
 * Screen offering two fixed advance amounts. A tap on either one sets the price and confirmation
 * text on the model and opens the confirmation through AdvanceNavigator. The back action finishes
 * the host activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lozi.loship_driver.R;
import lozi.loship_driver.model.AdvanceOptionModel;
import lozi.loship_driver.widget.ActionbarDriver;

public class AdvanceOptionFragment extends BaseFragment implements View.OnClickListener,
        ActionbarDriver.BackListener {
    public ActionbarDriver actionBar;
    /**
     * One model is reused across taps, and each tap overwrites its price and description before
     * navigating.
     */
    public AdvanceOptionModel advanceOption = new AdvanceOptionModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_advance_option, container, false);
        actionBar = rootView.findViewById(R.id.actionBar);
        actionBar.setBackListener(this);
        rootView.findViewById(R.id.tv_advance_500k).setOnClickListener(this);
        rootView.findViewById(R.id.tv_advance_1000k).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onBack() {
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        // Only the two views wired in onCreateView reach this listener, so one case always
        // matches. For example, tv_advance_1000k sets the price to 1000000.0 and loads the 1000k
        // confirmation text.
        switch (v.getId()) {
            case R.id.tv_advance_500k:
                advanceOption.setPrice(500000.0);
                advanceOption.setDescription(ResourceUtil.getString(R.string.fragment_advance_confirmation_500k));
                break;
            case R.id.tv_advance_1000k:
                advanceOption.setPrice(1000000.0);
                advanceOption.setDescription(ResourceUtil.getString(R.string.fragment_advance_confirmation_1000k));
                break;
        }
        AdvanceNavigator.showConfirmation(advanceOption);
    }
}
