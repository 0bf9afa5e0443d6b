/*
 * Keeps two lists: banks, the full result of the last load, and shown, what the screen lists. A
 * load points both at the same new list. A search either rebuilds shown as a filtered list or
 * points it back at banks. Selecting sets flags on the bank objects, which both lists share, so
 * the check appears in whichever list is on screen. Saving looks the code up in banks and stores
 * the match on the use case's selected payment method.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.functions.Consumer;
import lozi.loship_driver.model.account_bank.BankModel;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodModel;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;
import lozi.loship_driver.model.response.BaseResponse;

/**
 * Banks for the add-money payment method from {@link AddMoneyUseCase}: loads them, filters them by
 * name or alias, checks the tapped one and keeps it on the chosen payment method.
 */
public class PaymentBankListPresenterImpl extends BasePresenter<PaymentBankListView> implements PaymentBankListPresenter {
    public final AddMoneyUseCase addMoneyUseCase;
    public List<BankModel> banks = new ArrayList<>();
    public List<BankModel> shown = new ArrayList<>();

    public PaymentBankListPresenterImpl(PaymentBankListView view) {
        this(view, AddMoneyUseCase.getInstance());
    }

    public PaymentBankListPresenterImpl(PaymentBankListView view, AddMoneyUseCase addMoneyUseCase) {
        super(view);
        this.addMoneyUseCase = addMoneyUseCase;
    }

    @Override
    public void setPaymentMethod(PaymentMethodName paymentMethod) {
        if (paymentMethod == null) {
            return;
        }
        view.showLoading();
        // The enum name lower-cased with Locale.US is the key sent to getBanks, for example
        // MOMOPAY becomes "momopay". Using a fixed locale keeps the key independent of the device
        // language.
        addDisposable(addMoneyUseCase.getBanks(paymentMethod.name().toLowerCase(Locale.US))
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<BaseResponse<List<BankModel>>>() {
                    @Override
                    public void accept(BaseResponse<List<BankModel>> response) {
                        view.hideLoading();
                        // Null data becomes an empty list, so the search and selection loops never
                        // meet null.
                        banks = response.getData() != null ? new ArrayList<>(response.getData()) : new ArrayList<BankModel>();
                        // shown is the same list object as banks, not a copy, until a search
                        // filters it.
                        shown = banks;
                        view.showBankList(shown);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        view.hideLoading();
                        // Falls back to an empty message when the throwable carries none.
                        view.showMessage(throwable.getMessage() != null ? throwable.getMessage() : "");
                    }
                }));
    }

    @Override
    public void searchBank(String query) {
        // A null or blank query shows every bank. Otherwise the query is trimmed and lower-cased,
        // so "  VCB " becomes "vcb" and matches any bank whose name or alias contains it in any
        // case.
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        if (needle.isEmpty()) {
            shown = banks;
        } else {
            shown = new ArrayList<>();
            for (BankModel bank : banks) {
                if (contains(bank.getName(), needle) || contains(bank.getAlias(), needle)) {
                    shown.add(bank);
                }
            }
        }
        view.showBankList(shown);
    }

    /**
     * A null name or alias never matches.
     */
    private static boolean contains(String text, String needle) {
        return text != null && text.toLowerCase(Locale.getDefault()).contains(needle);
    }

    @Override
    public void selectBank(BankModel bank) {
        for (BankModel each : banks) {
            // Walks banks, not shown, so banks hidden by the current filter lose their check too.
            // Every bank whose id equals the tapped bank's id is selected, and all others are
            // cleared.
            each.setSelected(each.getId() == bank.getId());
        }
        // Redraws the list on screen with the same objects whose flags just changed.
        view.updateBankList(shown);
    }

    @Override
    public void saveSelectedBankCode(String bankCode) {
        PaymentFeeMethod method = addMoneyUseCase.getSelectedPaymentFeeMethod();
        if (method == null || bankCode == null) {
            return;
        }
        BankModel picked = null;
        // The loop does not stop at the first hit, so if several banks share the code the last one
        // is kept. With no match, picked stays null and null is stored as the bank.
        for (BankModel bank : banks) {
            if (bankCode.equals(bank.getCode())) {
                picked = bank;
            }
        }
        // A method without a payment-method model gets a new one, so the bank has a place to be
        // stored.
        if (method.getPaymentMethod() == null) {
            method.setPaymentMethod(new PaymentMethodModel());
        }
        method.getPaymentMethod().setBankModel(picked);
        // Stores the updated method as the use case's selected one.
        addMoneyUseCase.setSelectedPaymentFeeMethod(method);
    }
}
