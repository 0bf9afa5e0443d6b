/*
 * Edits the step-two CitizenCardState of the application in StatusLiveDataHolder. Typing and
 * spinner picks write into that state in place and only update readiness; a republish of the
 * application, or a picked date, calls render, which rewrites every field from the state. The
 * binding flag stops render's own writes to the fields from flowing back into the state. Photos go
 * through the PhotoCapture listener, as in the first step.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import lozi.loship_driver.R;
import lozi.ship.model.CityModel;

/**
 * Second loan step: the citizen card's number, issue date, issuing province and the photos of both
 * sides. The host may go on once {@link CitizenCardState#isComplete()}.
 */
public final class LoanSecondStepFragment extends BaseFragment {
    /**
     * Without it, photo taps do nothing and readiness is never reported.
     */
    public PhotoCapture listener;
    /**
     * True only while render writes to the views.
     */
    public boolean binding;

    public static LoanSecondStepFragment newInstance() {
        return new LoanSecondStepFragment();
    }

    public final void setListener(PhotoCapture listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loan_step2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.ivCardFront).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.takePhoto(PhotoRequest.LICENSE, 0);
                }
            }
        });
        view.findViewById(R.id.ivCardBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.takePhoto(PhotoRequest.BODY_CAR_OVERVIEW, 0);
                }
            }
        });
        ((EditText) view.findViewById(R.id.edtCardNumber)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // The state is changed in place and not republished, so render does not run for
                // each keystroke.
                CitizenCardState card = card();
                if (!binding && card != null) {
                    card.setCardId(text.toString());
                    refreshContinue(card);
                }
            }
        });
        view.findViewById(R.id.tvIssueDate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickIssueDate();
            }
        });
        ((Spinner) view.findViewById(R.id.spnCity)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                CitizenCardState card = card();
                // The position is checked against the city list because the spinner can hold fewer
                // entries than expected if the list changed.
                if (!binding && card != null && card.getCityModels() != null && position < card.getCityModels().size()) {
                    card.setCardPlace(card.getCityModels().get(position).getId());
                    refreshContinue(card);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        StatusLiveDataHolder.INSTANCE.getLiveData2().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<LoanConfirmViewModel>() {
            @Override
            public void onChanged(LoanConfirmViewModel model) {
                render(model != null ? model.getStepTwoViewModel() : null);
            }
        });
    }

    /**
     * Null when no application is held; every caller checks for it.
     */
    public final CitizenCardState card() {
        LoanConfirmViewModel model = StatusLiveDataHolder.INSTANCE.getLiveData2().getValue();
        return model != null ? model.getStepTwoViewModel() : null;
    }

    /**
     * The date is kept as shown (dd/MM/yyyy) and as seconds since the epoch, which the request
     * sends.
     */
    public final void pickIssueDate() {
        // With no card or no context, the dialog does not open.
        final CitizenCardState card = card();
        if (card == null || getContext() == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        if (card.getCardDateFormat() != null) {
            // The stored value is in seconds and Calendar takes milliseconds; for example, 86400
            // becomes 86,400,000 ms. With no stored date, the dialog opens on today.
            calendar.setTimeInMillis(card.getCardDateFormat() * 1000);
        }
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // clear() zeroes the time fields, so the seconds stored below are for local
                // midnight of the picked day. DatePicker's zero-based month matches Calendar's.
                picked.clear();
                picked.set(year, month, dayOfMonth);
                card.setCardDate(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(picked.getTime()));
                card.setCardDateFormat(picked.getTimeInMillis() / 1000);
                // The date is written in place and redrawn here directly, since the application is
                // not republished.
                render(card);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public final void render(CitizenCardState card) {
        View root = getView();
        if (root == null) {
            return;
        }
        binding = true;
        EditText edtCardNumber = (EditText) root.findViewById(R.id.edtCardNumber);
        String number = card != null && card.getCardId() != null ? card.getCardId() : "";
        // The text is left alone when it already matches, which keeps the cursor where the user
        // left it.
        if (!number.equals(edtCardNumber.getText().toString())) {
            edtCardNumber.setText(number);
        }
        ((TextView) root.findViewById(R.id.tvIssueDate)).setText(card != null && card.getCardDate() != null ? card.getCardDate() : "");
        Spinner spnCity = (Spinner) root.findViewById(R.id.spnCity);
        List<String> names = new ArrayList<>();
        // When no city matches cardPlace, index 0 stays, so the first city is shown.
        int selected = 0;
        if (card != null && card.getCityModels() != null) {
            for (int i = 0; i < card.getCityModels().size(); i++) {
                CityModel city = card.getCityModels().get(i);
                names.add(city.getName());
                // Compares the stored city id with each city's id; a null cardPlace matches none.
                if (card.getCardPlace() != null && card.getCardPlace() == city.getId()) {
                    selected = i;
                }
            }
        }
        if (getContext() != null) {
            spnCity.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, names));
            // setSelection is skipped on an empty list, where there is no position 0.
            if (!names.isEmpty()) {
                spnCity.setSelection(selected);
            }
        }
        LoanPhotoSlots.bind((ImageView) root.findViewById(R.id.ivCardFront), card != null ? card.getCardPhotoFront() : null);
        LoanPhotoSlots.bind((ImageView) root.findViewById(R.id.ivCardBack), card != null ? card.getCardPhotoBack() : null);
        // Cleared before refreshContinue so later user edits write to the state again.
        binding = false;
        refreshContinue(card);
    }

    /**
     * Passes isComplete to setFlashEnabled; with a null card it passes false.
     */
    public final void refreshContinue(CitizenCardState card) {
        if (listener != null) {
            listener.setFlashEnabled(card != null && card.isComplete());
        }
    }
}
