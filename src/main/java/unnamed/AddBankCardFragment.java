/*
 * Runs the screen where a driver enters a bank card: it inflates the layout, sends back, bank and
 * district taps to navigation, and feeds debounced card-number and name input to the presenter.
 * The presenter's combined validation stream switches the confirm button on or off, and its
 * callbacks to this view hide the loading overlay, then show a dialog or toast or pop the screen.
 * Every view is reached through a lazy id cache that is emptied when the view is destroyed, and
 * each Rx subscription is registered with addDisposable.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

import lozi.core.widget.EditTextEx;
import lozi.loship_driver.R;
import lozi.loship_driver.model.account_bank.response_success.add_bank_account.AccountBankSuccessModel;
import lozi.loship_driver.widget.ActionbarDriver;
import lozi.loship_driver.widget.TextViewEx;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import lozi.ship.model.DistrictModel;

public final class AddBankCardFragment extends BaseMvpFragment<AddBankCardPresenter> implements AddBankCardView {
    /**
     * Shared factory holder; callers build the fragment through Companion.newInstance().
     */
    public static final Companion Companion = new Companion();
    /**
     * Raw map from view id to View, created on first lookup; it must be emptied in onDestroyView
     * so views from a destroyed layout are not handed back.
     */
    public HashMap viewCache;
    /**
     * Debounce value given to both field watchers; setupValidation copies it once, so changing it
     * afterwards does not affect watchers already running.
     */
    public long debounceTime = 200L;

    @Override
    public void showCardWarning() {
        // Card warning path: hide the overlay, show the inline warning label, and repeat the same
        // text in a dialog.
        ViewGroup viewLoading = (ConstraintLayout) findCachedViewById(R.id.viewLoading);
        viewLoading.setVisibility(View.GONE);
        int labelWarningId = R.id.labelWarning;
        TextView labelWarning = (TextViewEx) findCachedViewById(labelWarningId);
        labelWarning.setVisibility(View.VISIBLE);
        TextView warningText = (TextViewEx) findCachedViewById(labelWarningId);
        warningText.setText(getString(R.string.profile_card_warning));
        AlertDialogFragment dialogFrag = AlertDialogFragment.newInstance();
        dialogFrag.setMessage(getString(R.string.profile_card_warning));
        dialogFrag.setPositiveButton(getResources().getString(R.string.general_action_ok), WarningOkListener.INSTANCE);
        // Every dialog on this screen is shown with the same fragment tag "TAG".
        dialogFrag.show(getFragmentManager(), "TAG");
    }

    @Override
    public void showTitleDistrict(DistrictModel district) {
        // A null district is ignored; tvDistrict is null only when the fragment has no view,
        // because the cache lookup then returns null.
        if (district != null) {
            TextView tvDistrict = (TextViewEx) findCachedViewById(R.id.tvDistrict);
            if (tvDistrict != null) {
                tvDistrict.setText(district.getDisplayName());
            }
        }
    }

    @Override
    public void onBankAccountAdded(AccountBankSuccessModel it) {
        // Success: clear the overlay before leaving the screen.
        ViewGroup viewLoading = (ConstraintLayout) findCachedViewById(R.id.viewLoading);
        viewLoading.setVisibility(View.GONE);
        FragmentExtKt.popBack(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_bank_card, container, false);
    }

    @Override
    public void showCardExistError() {
        ViewGroup viewLoading = (ConstraintLayout) findCachedViewById(R.id.viewLoading);
        viewLoading.setVisibility(View.GONE);
        AlertDialogFragment dialogFrag = AlertDialogFragment.newInstance();
        dialogFrag.setMessage(getString(R.string.profile_error_card_exist));
        dialogFrag.setPositiveButton(getResources().getString(R.string.general_action_ok), CardExistOkListener.INSTANCE);
        dialogFrag.show(getFragmentManager(), "TAG");
    }

    @Override
    public void showUnknownError() {
        String message = getString(R.string.profile_error_unknow);
        showToast(message);
    }

    @Override
    public void showLoading() {
        ViewGroup viewLoading = (ConstraintLayout) findCachedViewById(R.id.viewLoading);
        viewLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        ViewGroup viewLoading = (ConstraintLayout) findCachedViewById(R.id.viewLoading);
        viewLoading.setVisibility(View.GONE);
    }

    @Override
    public void showErrorWithCode(String errorCode) {
        ViewGroup viewLoading = (ConstraintLayout) findCachedViewById(R.id.viewLoading);
        viewLoading.setVisibility(View.GONE);
        AlertDialogFragment dialogFrag = AlertDialogFragment.newInstance();
        // The error code fills the format argument of the unknown-error string.
        dialogFrag.setMessage(getString(R.string.profile_error_unknow, errorCode));
        dialogFrag.setPositiveButton(getResources().getString(R.string.general_action_ok), ErrorOkListener.INSTANCE);
        dialogFrag.show(getFragmentManager(), "TAG");
    }

    @Override
    public void showBankNameDescription(String nameBank) {
        LinearLayout llContainerDescription = (LinearLayout) findCachedViewById(R.id.llContainerDescription);
        llContainerDescription.setVisibility(View.VISIBLE);
        TextView labelTitleOpenCardDes = (TextViewEx) findCachedViewById(R.id.labelTitleOpenCardDes);
        // The bank name is passed twice because the description string takes it in two format
        // slots.
        labelTitleOpenCardDes.setText(getResources().getString(R.string.profile_card_add_des, nameBank, nameBank));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Every lookup in these setup calls goes through getView(), so they must run here, after
        // the view exists, and not in onCreateView.
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setupListeners();
        mPresenter.getDistrictBank();
        setupValidation();
    }

    @Override
    public void setName(String name) {
        if (name != null) {
            ((EditTextEx) findCachedViewById(R.id.edtName)).setText(name);
        }
    }

    /**
     * Back leaves the screen; tapping the bank or district field opens the matching selection
     * fragment on top.
     */
    public final void setupListeners() {
        ((ActionbarDriver) findCachedViewById(R.id.actionBar)).setBackListener(new ActionbarDriver.BackListener() {
            @Override
            public final void onBack() {
                FragmentExtKt.popBack(AddBankCardFragment.this);
            }
        });
        ((TextViewEx) findCachedViewById(R.id.tvBank)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startFragment(AddBankCardFragment.this, BankSelectFragment.Companion.newInstance());
            }
        });
        ((TextViewEx) findCachedViewById(R.id.tvDistrict)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startFragment(AddBankCardFragment.this, DistrictSelectFragment.Companion.create());
            }
        });
    }

    @Override
    public AddBankCardPresenter createPresenter() {
        return new AddBankCardPresenterImpl(this);
    }

    /**
     * Wires two debounced field watchers and the presenter's overall validation stream; each
     * subscription is passed to addDisposable.
     */
    public final void setupValidation() {
        long cardNumberDebounce = this.debounceTime;
        EditTextEx edtCardNumber = (EditTextEx) findCachedViewById(R.id.edtCardNumber);
        RegexType cardNumberType = RegexType.CARD_NUMBER;
        // observeOn the UI scheduler because the handler changes views.
        Disposable cardNumberWatcher = new WatcherEdtValidation(cardNumberDebounce, edtCardNumber, cardNumberType).compositeObservable().observeOn(SchedulerProvider2.ui()).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean isValid) {
                // Invalid card number: show the label with the warning text; valid: only clear the
                // text, leaving the label's visibility as it was. In both cases the presenter
                // receives the current input.
                if (!isValid) {
                    int labelWarningId = R.id.labelWarning;
                    TextViewEx labelWarning = (TextViewEx) findCachedViewById(labelWarningId);
                    UiExtensionsKt.show(labelWarning);
                    TextView warningText = (TextViewEx) findCachedViewById(labelWarningId);
                    warningText.setText(getString(R.string.bank_number_is_valid));
                } else {
                    TextView warningText = (TextViewEx) findCachedViewById(R.id.labelWarning);
                    warningText.setText("");
                }
                AppCompatEditText cardNumberText = (EditTextEx) findCachedViewById(R.id.edtCardNumber);
                // String.valueOf turns a null Editable into the text "null" instead of throwing.
                mPresenter.checkValidationCardNumber(String.valueOf(cardNumberText.getText()));
            }
        });
        addDisposable(cardNumberWatcher);
        long nameDebounce = this.debounceTime;
        EditTextEx edtName = (EditTextEx) findCachedViewById(R.id.edtName);
        RegexType nameType = RegexType.STRING_NOT_EMPTY;
        Disposable nameWatcher = new WatcherEdtValidation(nameDebounce, edtName, nameType).compositeObservable().observeOn(SchedulerProvider2.ui()).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean isValid) {
                AppCompatEditText nameText = (EditTextEx) findCachedViewById(R.id.edtName);
                mPresenter.checkStringNotEmpty(String.valueOf(nameText.getText()));
            }
        });
        addDisposable(nameWatcher);
        // The presenter's stream decides whether the form as a whole may be submitted.
        Disposable validationWatcher = mPresenter.getValidation().observeOn(SchedulerProvider2.ui()).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean isValid) {
                int btnConfirmId = R.id.btnConfirm;
                // Valid: clickable, red background, fresh click listener that replaces any earlier
                // one. Invalid: gray background and a null listener, so taps do nothing.
                if (isValid) {
                    Button btnConfirm = (Button) findCachedViewById(btnConfirmId);
                    btnConfirm.setClickable(true);
                    ((Button) findCachedViewById(btnConfirmId)).setBackgroundResource(R.drawable.sl_red_radius);
                    ((Button) findCachedViewById(btnConfirmId)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Hide the keyboard and the inline warning before the presenter
                            // submits the account.
                            FragmentUtils2.hideKeyboard(getActivity(), view);
                            TextView labelWarning = (TextViewEx) findCachedViewById(R.id.labelWarning);
                            labelWarning.setVisibility(View.GONE);
                            mPresenter.setupAddBankAccount();
                        }
                    });
                } else {
                    Button btnConfirm = (Button) findCachedViewById(btnConfirmId);
                    btnConfirm.setClickable(false);
                    ((Button) findCachedViewById(btnConfirmId)).setBackgroundResource(R.drawable.sl_gray_radius);
                    ((Button) findCachedViewById(btnConfirmId)).setOnClickListener(null);
                }
            }
        });
        addDisposable(validationWatcher);
    }

    @Override
    public void showTitle(BankItem bankItem) {
        // Same null handling as showTitleDistrict: a null item or a missing view leaves the text
        // unchanged.
        if (bankItem != null) {
            TextView tvBank = (TextViewEx) findCachedViewById(R.id.tvBank);
            if (tvBank != null) {
                tvBank.setText(bankItem.getName());
            }
        }
    }

    @Override
    public void hideBankDescription() {
        LinearLayout llContainerDescription = (LinearLayout) findCachedViewById(R.id.llContainerDescription);
        llContainerDescription.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public void clearFindViewByIdCache() {
        // The map is emptied, not dropped, so the next lookup refills it from the new view.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Looks a view up once and caches it by id; null when the fragment has no view.
    public View findCachedViewById(int id) {
        // The map is created on first use, so lookups work before onDestroyView has ever run.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A missing id is stored as null, so a later call searches the view again.
        if (view == null) {
            View root = getView();
            // With no fragment view nothing is cached, so a later call can still find the view
            // once it exists.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Hook with no body; onViewCreated calls it before the listeners are attached.
     */
    public final void initViews() {}

    public static final class Companion {
        public Companion() {}

        /**
         * Builds a fragment with no arguments bundle.
         */
        public final AddBankCardFragment newInstance() {
            return new AddBankCardFragment();
        }
    }
}
