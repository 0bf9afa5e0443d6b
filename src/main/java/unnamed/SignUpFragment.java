/*
 * Collects the user's full name in the sign-up step and hands it to the presenter. onCreate reads
 * the registration parameters, session token and user id from the arguments built by newInstance,
 * then starts either the register-response or the register-request path. onCreateView builds the
 * input filter and text watcher first and then binds views, which attaches them to the name field.
 * The filter keeps only letters, whitespace and digits, and the watcher capitalizes the first
 * letter of each word as the user types. The presenter drives the screen back through the loading,
 * error and next-screen callbacks below.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Pattern;

import lozi.loship_driver.R;
import lozi.ship.model.request.RegisterParam;

public class SignUpFragment extends BaseFragment2<RegisterView> implements SignUpView, View.OnClickListener {
    public EditText nameInput;
    public TextWatcher nameWatcher;
    public InputFilter nameFilter;
    public TextView errorView;
    public View progressView;
    public View submitButton;
    public int userId;
    public String sessionToken;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, null);

        // bindViews reads nameFilter and nameWatcher, so they must be built before it runs.
        initListeners();
        bindViews(view);

        return view;
    }

    public final void bindViews(View view) {
        nameInput = view.findViewById(R.id.edt_name);
        nameInput.setFilters(new InputFilter[]{nameFilter});
        nameInput.addTextChangedListener(nameWatcher);

        errorView = view.findViewById(R.id.tv_error);

        View mBackButton = view.findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        progressView = view.findViewById(R.id.loading_view);
        submitButton  = view.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        // The submit button starts out both selected and enabled.
        submitButton.setSelected(true);
        submitButton.setEnabled(true);
        // onClick ignores this id, so clicks on the loading view are consumed and do nothing.
        progressView.setOnClickListener(this);

        // Resize mode makes the window shrink when the soft keyboard opens, and it applies to the
        // whole host activity, not just this fragment.
        Window window = requireActivity().getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void showActivationFailed() {
        showToast(getString(R.string.invalid_name));
    }

    public final void initNameFilter() {
        // The null check makes repeated calls keep the first filter.
        if (nameFilter == null) {
            nameFilter = ((source, start, end, dest, dstart, dend) -> {
                // Returning source keeps the input as typed, while returning a string replaces it.
                // Example: pasting "An@1" fails the whole-string match, so each character is
                // tested on its own and "An1" is returned.
                if (Pattern.matches("[\\p{L}\\s0-9]*", source.toString())) {
                    return source;
                } else {
                    StringBuilder formatSource = new StringBuilder();
                    char[] characters = source.toString().toCharArray();
                    for (char c : characters) {
                        String str = Character.toString(c);
                        if (Pattern.matches("[\\p{L}\\s0-9]*", str))
                            formatSource.append(c);
                        else
                            formatSource.append("");
                    }
                    return formatSource.toString();
                }
            });
        }
    }

    public final void initNameWatcher() {
        if (nameWatcher == null) {
            nameWatcher = new TextWatcher() {
                // Per-watcher state: bmLength and amLength are the text lengths before and after
                // an edit, boxing marks an edit that shortened the text, and curText is the last
                // rewritten value.
                int selectionStart = 0;
                String curText = "";
                boolean boxing = false;
                int bmLength = 0;
                int amLength = 0;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    bmLength = s.length();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    amLength = s.length();
                    boxing = amLength < bmLength;
                    // The text is rewritten only when it did not get shorter and differs from the
                    // last rewrite, so deleting characters is never undone. The watcher is
                    // detached around setText so the rewrite does not re-enter this method. The
                    // cursor is then put back at its earlier position, which stays valid because
                    // capitalizing keeps the length.
                    if (!curText.equals(s.toString()) && !boxing) {
                        curText = capitalizeWords(s.toString());
                        selectionStart = nameInput.getSelectionStart();
                        nameInput.removeTextChangedListener(this);
                        nameInput.setText(curText);
                        nameInput.addTextChangedListener(this);
                        nameInput.setSelection(selectionStart);
                    }
                }
            };
        }

    }

    public final void initListeners() {
        initNameFilter();
        initNameWatcher();
    }

    /**
     * Upper-cases the first character and every character that follows whitespace, keeping the
     * others as typed. For example "ann  lee" becomes "Ann  Lee". Empty input returns empty, and
     * the output always has the input's length.
     */
    public final String capitalizeWords(String input) {
        String result = "";
        if (!input.isEmpty()) {
            boolean capitalizeNext = true;
            for (int i = 0; i < input.length(); i++) {
                char currentChar = input.charAt(i);
                char processedChar = capitalizeNext ? Character.toUpperCase(currentChar) : currentChar;
                capitalizeNext = Character.isWhitespace(currentChar);
                result += Character.toString(processedChar);
            }
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_submit) {
            // Passes the raw field text to the presenter's showMessage.
            presenter.showMessage(nameInput.getText().toString());
        } else if (id == R.id.btn_back) {
            // The back button finishes the whole host activity.
            requireActivity().finish();
        }
    }

    @Override
    public RegisterView createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RegisterParam registerParam = (RegisterParam) requireArguments().getSerializable("REGISTER_PARAM");
        // A missing token becomes an empty string instead of null.
        sessionToken = requireArguments().getString("SESSION_TOKEN_PARAM", "");


        // Arguments built by newInstance always hold USER_ID, so they take the onRegisterResponse
        // path; onRegisterRequest runs only for arguments built some other way.
        if (requireArguments().containsKey("USER_ID")) {
            // -1 is returned only if the key is present but holds no int.
            userId = requireArguments().getInt("USER_ID", -1);
            presenter.onRegisterResponse(registerParam, userId, sessionToken);
        } else {
            presenter.onRegisterRequest(registerParam, sessionToken);
        }
    }

    /**
     * Packs every value under the string keys that onCreate reads back; ENABLE_EDIT_AVATAR and
     * FACEBOOK_TOKEN are not read back in this fragment.
     */
    public static SignUpFragment newInstance(RegisterParam registerParam, boolean enableEditAvatar, int userId, String sessionToken, String facebookToken) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("REGISTER_PARAM", registerParam);
        bundle.putBoolean("ENABLE_EDIT_AVATAR", enableEditAvatar);
        bundle.putString("SESSION_TOKEN_PARAM", sessionToken);
        bundle.putString("FACEBOOK_TOKEN", facebookToken);
        bundle.putInt("USER_ID", userId);
        SignUpFragment fragment = new SignUpFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void showInvalidFullName() {
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Swaps the submit button for the progress view; hideLoading below does the reverse.
        submitButton.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        submitButton.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showActivationError() {
        // Shows the same invalid-name toast as showActivationFailed.
        showToast(getString(R.string.invalid_name));
    }

    @Override
    public void openNextScreen() {
        AuthNavigatorHolder.finishWithAuthResult();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter starts only once the views are bound, so its callbacks can touch them.
        presenter.start();
    }
}
