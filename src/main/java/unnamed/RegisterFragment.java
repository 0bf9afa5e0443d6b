/*
 * Drives the change-phone code screen: as soon as the view exists it asks the server to send a
 * code to the number in the RegisterParam, and the resend button repeats that request. Verify
 * trims the typed code, posts it with the same param, and on success publishes a
 * ProfileUpdateEvent and shows the success dialog. The param and the three views are set in
 * onViewCreated and used by every later call, so requestCode, verify and showWarning need that
 * method to have run first.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.events.ProfileUpdateEvent;
import lozi.loship_driver.model.request.RegisterParam;

/**
 * The change-phone screen's second step: sends a code to the new number and checks the code the
 * driver types. Once the number is changed, a success dialog closes the screen.
 */
public final class RegisterFragment extends BaseFragment {
    /**
     * Key under which newInstance stores the RegisterParam and onViewCreated reads it back.
     */
    public static final String ARG_PARAM = "REGISTER_PARAM";
    public static final Companion Companion = new Companion();

    public RegisterParam param;
    public View loadingView;
    public TextView warningView;
    public EditText codeInput;

    public static final class Companion {
        /**
         * The param travels in the arguments bundle as a Serializable, so the framework restores
         * it with the fragment's arguments when the fragment is recreated.
         */
        public RegisterFragment newInstance(RegisterParam param) {
            RegisterFragment fragment = new RegisterFragment();
            Bundle args = new Bundle();
            args.putSerializable(ARG_PARAM, param);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Each request asks ApiClient.createService for the service again; the fragment keeps no field
     * for it.
     */
    public ChangePhoneService service() {
        return ApiClient.createService(ChangePhoneService.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_phone_code, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The param comes from the arguments, so newInstance must have been used to build the
        // fragment, or this reads null.
        param = (RegisterParam) getArguments().getSerializable(ARG_PARAM);
        loadingView = view.findViewById(R.id.viewLoading);
        warningView = view.findViewById(R.id.tvWarning);
        codeInput = view.findViewById(R.id.edt_code);
        view.findViewById(R.id.btn_verify_code).setOnClickListener(v -> verify());
        view.findViewById(R.id.btn_resend_code).setOnClickListener(v -> requestCode());
        // The first code is requested on the screen's creation, with no button press.
        requestCode();
    }

    public void requestCode() {
        showLoading(true);
        // applySchedulers runs the call on the io pool and delivers on the main thread, so the
        // view calls below run on the UI thread; a success only hides the loading view.
        addDisposable(service().requestCode(ChangePhoneService.REQUEST_CODE_URL, param)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(response -> showLoading(false), throwable -> {
                    throwable.printStackTrace();
                    showLoading(false);
                    showWarning(getString(R.string.message_error));
                }));
    }

    public void verify() {
        String code = codeInput.getText().toString().trim();
        // A code of spaces only, such as "   ", trims to "" and stops here with a warning and no
        // request.
        if (code.isEmpty()) {
            showWarning(getString(R.string.change_phone_code_empty));
            return;
        }
        FragmentUtils2.hideKeyboard(getContext(), getView());
        showLoading(true);
        addDisposable(service().verifyCode(ChangePhoneService.VERIFY_URL, code, param)
                .compose(SchedulerProvider2.applySchedulers())
                .subscribe(response -> {
                    showLoading(false);
                    // The event is published on the shared subject before the dialog shows, with a
                    // null payload.
                    EventSubjectHolder.getEventSubject().onNext(new ProfileUpdateEvent(null));
                    ChangePhoneSuccessDialog dialog = new ChangePhoneSuccessDialog();
                    // Closing the dialog finishes the host activity; getActivity is checked
                    // because the fragment may be detached by then.
                    dialog.setListener(() -> {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    });
                    dialog.show(getParentFragmentManager(), "CHANGE_PHONE_SUCCESS");
                }, this::showFailure));
    }

    /**
     * Every verify failure, whatever its cause, is shown as a wrong code.
     */
    public void showFailure(Throwable throwable) {
        throwable.printStackTrace();
        showLoading(false);
        showWarning(getString(R.string.change_phone_code_wrong));
    }

    public void showLoading(boolean loading) {
        // Does nothing while the view is not found yet.
        if (loadingView != null) {
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Unlike showLoading, this has no null check, so it needs the view found in onViewCreated.
     */
    public void showWarning(String text) {
        warningView.setVisibility(View.VISIBLE);
        warningView.setText(text);
    }
}
