package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.InputViewModel;
import lozi.loship_driver.model.insurances.OwnerFamilyRequest;
import lozi.loship_driver.widget.ActionbarDriver;

public final class FamilyInsuranceFragment extends BaseCollectionFragment<ProgressView> implements InsuranceView2 {
    public static final Companion companion = new Companion(null);
    public HashMap viewCache34;

    @Override
    public void showError(String str) {
        // Shown under the fragment tag "TAG". The OK listener does nothing when pressed.
        AlertDialogFragment dialog = AlertDialogFragment.newInstance();
        dialog.setMessage(str);
        dialog.setPositiveButton(f8(R.string.general_action_ok), OkNoopListener.instance);
        dialog.show(R7(), "TAG");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_vbi_buy_for_family;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache34;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void Q8() {
        // Clears the view cache after the super call, so later lookups search again instead of
        // returning views found earlier.
        super.Q8();
        clearViewCache();
    }

    @Override
    public void D8(@Nullable Bundle bundle) {
        super.D8(bundle);
        ((ProgressView) this.presenter).hideLoading();
        // Sets an action that does nothing when run.
        UiExtensionsKt.setOnClickAction(m8(), EmptyAction.instance);
        ActionbarDriver actionbarDriver = (ActionbarDriver) findCachedView(ViewIds.actionbar);
        actionbarDriver.setBackListener(new ActionbarDriver.BackListener() {

            @Override
            public final void onBack() {
                FragmentExtKt.popBack(FamilyInsuranceFragment.this);
            }
        });
        CheckBox checkBox = (CheckBox) findCachedView(ViewIds.checkbox);
        // btnJoin is enabled only while the box is checked. Until the first change, it keeps the
        // state from the layout.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Button button = (Button) FamilyInsuranceFragment.this.findCachedView(ViewIds.btnJoin);
                xg0.b(button, "btnJoin");
                button.setEnabled(isChecked);
            }
        });
        UiExtensionsKt.setOnClickAction((Button) findCachedView(ViewIds.btnJoin), new rf0() {

            @Override
            public Object b() {
                // Focus moves to the button before the keyboard is hidden, so no input field keeps
                // it.
                Button button = (Button) FamilyInsuranceFragment.this.findCachedView(ViewIds.btnJoin);
                button.requestFocus();
                FragmentUtils2.hideKeyboard(FamilyInsuranceFragment.this.M7(), FamilyInsuranceFragment.this.m8());
                FamilyInsuranceFragment.this.presenter.showLoading();
                return wd0.a;
            }
        });
    }

    @Override
    public void showInputs(@NotNull List<InputViewModel> list) {
        xg0.c(list, "list");
        // Each InputViewModel is wrapped in its own InputFieldItem, and all InputFieldItems are
        // replaced at once. An empty list gives no input items, but a new header is still set.
        SectionedListManager sectionedListManager = this.adapter;
        ai0 itemClass = kh0.b(InputFieldItem.class);
        List<InputViewModel> inputs = list;
        ArrayList arrayList = new ArrayList(je0.m(list, 10));
        for (InputViewModel inputViewModel : inputs) {
            arrayList.add(new InputFieldItem(inputViewModel));
        }
        sectionedListManager.replaceItems(itemClass, arrayList);
        this.adapter.setItem(kh0.b(FormHeaderItem.class), new FormHeaderItem());
    }

    @Override
    public void submitFamilyRequest(@NotNull OwnerFamilyRequest ownerFamilyRequest) {
        xg0.c(ownerFamilyRequest, "ownerModel");
        startForResult(this, BuyInsuranceVbiReviewFragment.factory.newInstance(ownerFamilyRequest), 123, new gg0() {

            @Override
            public Object f(Object resultCode, Object data) {
                invoke(((Number) resultCode).intValue(), (Intent) data);
                return wd0.a;
            }

            public final void invoke(int resultCode, @Nullable Intent intent) {
                // When the review screen returns, the result code and a callback are passed to
                // runAfterActivityResult. The callback finishes this fragment with a result.
                FamilyInsuranceFragment.this.runAfterActivityResult(resultCode, new rf0() {

                    @Override
                    public Object b() {
                        FragmentExtKt.finishWithResult(FamilyInsuranceFragment.this, null, 1, null);
                        return wd0.a;
                    }
                });
            }
        });
    }

    @Override
    public void setupAdapter() {
        // Registers the header item type before the input item type.
        addItem(kh0.b(FormHeaderItem.class));
        addItem(kh0.b(InputFieldItem.class));
    }

    @NotNull
    @Override
    public ProgressView createPresenter() {
        return new InsuranceInputPresenter(this);
    }

    /**
     * Lookups are cached by id in a map created on first use. If m8() returns null, the method
     * returns null and caches nothing. An id that is not found is stored as null, which reads back
     * as a miss, so it is searched again each time.
     */
    public View findCachedView(int i) {
        if (this.viewCache34 == null) {
            this.viewCache34 = new HashMap();
        }
        View view = (View) this.viewCache34.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View rootView = m8();
        if (rootView == null) {
            return null;
        }
        View findViewById = rootView.findViewById(i);
        this.viewCache34.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The argument is ignored; the companion field passes null.
         */
        public Companion(ug0 marker) {
            this();
        }

        @NotNull
        public final Fragment newInstance() {
            return new FamilyInsuranceFragment();
        }
    }
}
