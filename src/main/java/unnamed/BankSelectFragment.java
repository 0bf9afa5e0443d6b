/*
 * Lists the banks that accept new account registration and passes the tapped one to the bank card
 * form. onViewCreated wires the back button and the row taps, then fetches the supported banks.
 * showBanks keeps only those that allow registering, in the banks list that the row positions
 * index into. A tap publishes the bank through AddBankCardPresenterImpl.bankChosen and pops this
 * screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import lozi.loship_driver.R;
import lozi.loship_driver.model.account_bank.bank_support.BankSupportModel;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.loship_driver.widget.ActionbarDriver;

/**
 * The banks an account can be registered at. A tap chooses one for the bank card form and closes
 * the list.
 */
public final class BankSelectFragment extends BaseFragment {
    public static final Factory Companion = new Factory();

    /**
     * Filtered banks in display order: row n of the ListView is banks.get(n), so this list and the
     * adapter's names are always rebuilt together.
     */
    public final List<BankSupportModel> banks = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bank_select, container, false);
        // Makes the root consume taps, so they do not reach views lying under this screen.
        root.setClickable(true);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionbarDriver) view.findViewById(R.id.actionBar)).setBackListener(() -> FragmentExtKt.popBack(this));
        ListView list = view.findViewById(R.id.listBanks);
        list.setOnItemClickListener((parent, row, position, id) -> {
            BankSupportModel bank = banks.get(position);
            AddBankCardPresenterImpl.bankChosen.onNext(new BankItem(bank.getId(), bank.getName(), true));
            FragmentExtKt.popBack(this);
        });
        // The request is handed to addDisposable. On failure the stack trace is printed, a generic
        // error toast shows, and the list stays as it was.
        addDisposable(ApiClient.createService(WalletService.class).getSupportedBanks()
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(new Consumer<BaseResponse<List<BankSupportModel>>>() {
                    @Override
                    public void accept(BaseResponse<List<BankSupportModel>> response) {
                        showBanks(list, response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        showToast(getString(R.string.message_error));
                    }
                }));
    }

    public final void showBanks(ListView list, List<BankSupportModel> loaded) {
        banks.clear();
        List<String> names = new ArrayList<>();
        // A null data list gives an empty adapter. Example: five banks of which two do not allow
        // registering show three rows, and banks holds those three at positions 0 to 2.
        if (loaded != null) {
            for (BankSupportModel bank : loaded) {
                if (bank.isAllowRegister()) {
                    banks.add(bank);
                    names.add(bank.getName());
                }
            }
        }
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
    }

    public static final class Factory {
        public final BankSelectFragment newInstance() {
            return new BankSelectFragment();
        }
    }
}
