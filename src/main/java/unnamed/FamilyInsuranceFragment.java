/*
 * Screen for buying family insurance. It shows a form header and one input field per view model,
 * and it enables the join button only while the checkbox is ticked. Pressing join shows loading
 * through the presenter. The presenter from createPresenter is cast to ProgressView for loading
 * control. When submitFamilyRequest is called, a review screen opens, and a successful result
 * there finishes this fragment with a result. Views are looked up through findCachedView, whose
 * map is cleared when the view is destroyed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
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
    /**
     * Maps view ids to views found under the root view. findCachedView creates it lazily and
     * clearViewCache empties it.
     */
    public HashMap viewCache34;

    @Override
    public void showError(String str) {
        AlertDialogFragment dialog = AlertDialogFragment.newInstance();
        dialog.setMessage(str);
        // The OK button's listener does nothing of its own.
        dialog.setPositiveButton(getString(R.string.general_action_ok), OkNoopListener.instance);
        dialog.show(getFragmentManager(), "TAG");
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
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is torn down stops later lookups from returning views of the
        // destroyed layout, which a recreated view would otherwise never replace.
        clearViewCache();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        ((ProgressView) this.presenter).hideLoading();
        UiExtensionsKt.setOnClickAction(getView(), EmptyAction.instance);
        // Back in the action bar pops this fragment.
        ActionbarDriver actionbarDriver = (ActionbarDriver) findCachedView(R.id.actionbar);
        actionbarDriver.setBackListener(new ActionbarDriver.BackListener() {

            @Override
            public final void onBack() {
                FragmentExtKt.popBack(FamilyInsuranceFragment.this);
            }
        });
        CheckBox checkBox = (CheckBox) findCachedView(R.id.checkbox);
        // The listener fires only on changes, so before the first change the join button keeps
        // whatever enabled state the layout gives it.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Button button = (Button) FamilyInsuranceFragment.this.findCachedView(R.id.btnJoin);
                Intrinsics.checkExpressionValueIsNotNull(button, "btnJoin");
                button.setEnabled(isChecked);
            }
        });
        UiExtensionsKt.setOnClickAction((Button) findCachedView(R.id.btnJoin), new Function0() {

            @Override
            public Object invoke() {
                Button button = (Button) FamilyInsuranceFragment.this.findCachedView(R.id.btnJoin);
                // Moving focus onto the button takes it off any input field before the keyboard is
                // hidden.
                button.requestFocus();
                FragmentUtils2.hideKeyboard(FamilyInsuranceFragment.this.getContext(), FamilyInsuranceFragment.this.getView());
                FamilyInsuranceFragment.this.presenter.showLoading();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void showInputs(@NotNull List<InputViewModel> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        SectionedListManager sectionedListManager = this.adapter;
        KClass itemClass = Reflection.getOrCreateKotlinClass(InputFieldItem.class);
        List<InputViewModel> inputs = list;
        // Presized to the list's size, since the list is a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (InputViewModel inputViewModel : inputs) {
            arrayList.add(new InputFieldItem(inputViewModel));
        }
        // All input items are handed over in one call, in the same order as the incoming list.
        sectionedListManager.replaceItems(itemClass, arrayList);
        // The header is set as a single item alongside the inputs.
        this.adapter.setItem(Reflection.getOrCreateKotlinClass(FormHeaderItem.class), new FormHeaderItem());
    }

    @Override
    public void submitFamilyRequest(@NotNull OwnerFamilyRequest ownerFamilyRequest) {
        Intrinsics.checkParameterIsNotNull(ownerFamilyRequest, "ownerModel");
        // Opens the review screen built from the owner request and waits for its result in the
        // callback below.
        startForResult(this, BuyInsuranceVbiReviewFragment.factory.newInstanceWithOwner(ownerFamilyRequest), 123, new Function2() {

            @Override
            public Object invoke(Object resultCode, Object data) {
                // Unboxes the generic callback arguments and forwards them to the typed overload.
                invoke(((Number) resultCode).intValue(), (Intent) data);
                return Unit.INSTANCE;
            }

            public final void invoke(int resultCode, @Nullable Intent intent) {
                // Only a result that runIfResultOk accepts finishes this fragment; any other
                // result leaves the form open.
                FamilyInsuranceFragment.this.runIfResultOk(resultCode, new Function0() {

                    @Override
                    public Object invoke() {
                        FragmentExtKt.finishWithResult(FamilyInsuranceFragment.this, null, 1, null);
                        return Unit.INSTANCE;
                    }
                });
            }
        });
    }

    @Override
    public void setupAdapter() {
        // Registers the two item types the adapter shows: the form header and the input fields.
        addItem(Reflection.getOrCreateKotlinClass(FormHeaderItem.class));
        addItem(Reflection.getOrCreateKotlinClass(InputFieldItem.class));
    }

    @NotNull
    @Override
    public ProgressView createPresenter() {
        // The presenter receives this fragment as its view.
        return new InsuranceInputPresenter(this);
    }

    /**
     * Returns the cached view for this id, or else finds it under the root view and caches it. If
     * the root view does not exist yet, it returns null and caches nothing. A missing id stores
     * null, and a stored null reads back as a miss, so such an id is searched again on every call.
     */
    public View findCachedView(int i) {
        if (this.viewCache34 == null) {
            this.viewCache34 = new HashMap();
        }
        View view = (View) this.viewCache34.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View rootView = getView();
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
         * Takes an unused marker and delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Fragment newInstance() {
            return new FamilyInsuranceFragment();
        }
    }
}
