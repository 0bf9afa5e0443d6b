/*
 * Confirms an advance option passed in the fragment arguments. onViewCreated reads the option, and
 * bindAdvance renders its price and description. Tapping confirm shows the loading view and sends
 * the price to the presenter. The presenter answers through onAdvanceConfirmed, which returns the
 * advance to the host activity and finishes it, or through showError. Back from the action bar or
 * the hardware key goes to AdvanceNavigator.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lozi.loship_driver.R;
import lozi.loship_driver.model.AdvanceModel;
import lozi.loship_driver.model.AdvanceOptionModel;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.loship_driver.widget.ActionbarDriver;
import lozi.loship_driver.widget.TextViewEx;

public class AdvanceConfirmationFragment extends BaseMvpFragment<AdvancePresenter> implements AdvanceView, View.OnClickListener, ActionbarDriver.BackListener {

    public TextViewEx advanceView;
    public TextViewEx errorView;
    public TextViewEx descriptionView;
    public TextViewEx confirmButton;
    public View loadingView;
    public AdvanceOptionModel advanceOption;
    public ActionbarDriver actionBar;

    /**
     * Acts only on key release, so one press calls onBack once; other keys return false and keep
     * their default handling.
     */
    private boolean handleBackKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBack();
                return true;
        }
        return false;
    }

    /**
     * onViewCreated reads the option back under the same "advance_option" key, so the two must
     * change together.
     */
    public static AdvanceConfirmationFragment newInstance(AdvanceOptionModel advanceOption) {
        Bundle args = new Bundle();
        args.putSerializable("advance_option", advanceOption);
        AdvanceConfirmationFragment fragment = new AdvanceConfirmationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_advance_confirmation, container, false);
        actionBar = root.findViewById(R.id.actionBar);
        advanceView = root.findViewById(R.id.tv_advance);
        errorView = root.findViewById(R.id.tv_error);
        descriptionView = root.findViewById(R.id.tv_description);
        confirmButton = root.findViewById(R.id.btn_confirm_advance);
        loadingView = root.findViewById(R.id.lnl_loading);

        actionBar.setBackListener(this);
        confirmButton.setOnClickListener(this);

        return root;
    }

    @Override
    public void onBack() {
        AdvanceNavigator.goBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root must be focusable and hold focus to receive key events, so the back-key
        // listener can fire.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this::handleBackKey);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        advanceOption = (AdvanceOptionModel) getArguments().getSerializable("advance_option");
        bindAdvance();
    }

    @Override
    public AdvancePresenter createPresenter() {
        return new AdvancePresenterImpl(this);
    }

    /**
     * showLoading(false) also reveals the error message, so this one call both ends loading and
     * reports the failure.
     */
    @Override
    public void showError() {
        showLoading(false);
    }

    @Override
    public void onAdvanceConfirmed(AdvanceModel advance) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // The advance goes back to the caller under the "advance-value" extra with RESULT_OK.
        intent.putExtra("advance-value", advance);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_advance:
                // The confirm button is hidden while loading, which blocks a second request until
                // showError restores it.
                showLoading(true);
                presenter.confirmAdvance(advanceOption.getPrice());
                break;
        }
    }

    /**
     * Does nothing if no option was passed. The "%" in the description string is replaced by the
     * option's description, and the formatter is set to bold before apply updates the builder.
     */
    public final void bindAdvance() {
        if (advanceOption != null) {
            advanceView.setText(FormatUtils.formatNumberWithDong(advanceOption.getPrice()));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(AppResources2.getString2(R.string.fragment_confirm_advance_description));
            SpannableFormatter formatter = SpannableFormatter.of(spannableStringBuilder);
            formatter.replace("%", advanceOption.getDescription());
            formatter.setStyle(TextStyles.BOLD);
            formatter.apply();
            descriptionView.setText(spannableStringBuilder);
        }
    }


    /**
     * false is only used as a failure path: besides restoring the button it shows the error text.
     */
    public final void showLoading(boolean isLoading) {
        if (isLoading) {
            loadingView.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.INVISIBLE);
        } else {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(AppResources2.getString2(R.string.message_error));
            loadingView.setVisibility(View.INVISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
        }
    }
}
