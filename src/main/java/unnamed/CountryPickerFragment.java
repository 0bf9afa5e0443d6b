/*
 * Lets the user pick a country from a searchable list. CountrySearchPresenter loads the countries
 * and calls back showCountries, showFilteredCountries and onCountrySelected, and the fragment
 * renders them through its inner CountryListAdapter, which marks the selected country by dial
 * code. The search box and the scroll listener feed the presenter, and a row tap goes to the
 * CountrySelectListener. A pick or the close button pops the fragment off its parent's back stack.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import lozi.core.widget.Actionbar;
import lozi.loship_driver.R;
import lozi.ship.model.phone.CountryModel;

/**
 * Country list of the phone step, loaded from the app config page by page and searchable by name
 * or dial code. The country it opens with (COUNTRY) is marked; a tapped one goes to the listener
 * and closes the list.
 */
public class CountryPickerFragment extends BaseFragment2<CountrySearchPresenter> implements CountrySelectionView,
        Actionbar.CloseListener {
    /**
     * Set by the host through setListener and not kept in the arguments, so it stays null unless
     * set.
     */
    public CountrySelectListener listener;
    /**
     * Read from the arguments in onCreate; null when no country was passed.
     */
    public CountryModel initialCountry;
    public Actionbar actionbar;
    public EditText searchInput;
    public RecyclerView countryList;
    public View loadingView;
    /**
     * Created with the fragment, so it exists before the view and holds the rows and the
     * selection.
     */
    public final CountryListAdapter adapter = new CountryListAdapter();

    public static CountryPickerFragment newInstance(CountryModel country) {
        Bundle args = new Bundle();
        // A null country is allowed and leads to the plain list in onViewCreated.
        args.putSerializable("COUNTRY", country);
        CountryPickerFragment fragment = new CountryPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(CountrySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public CountrySearchPresenter createPresenter() {
        return new CountrySearchPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initialCountry = (CountryModel) getArguments().getSerializable("COUNTRY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_picker, container, false);
        actionbar = view.findViewById(R.id.actionbar);
        searchInput = view.findViewById(R.id.searchInput);
        countryList = view.findViewById(R.id.countryList);
        loadingView = view.findViewById(R.id.loadingView);

        actionbar.setTitle(getString(R.string.country_picker_title));
        actionbar.setCloseListener(this);
        countryList.setLayoutManager(new LinearLayoutManager(getContext()));
        countryList.setAdapter(adapter);
        countryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy above 0 is a downward scroll, and canScrollVertically(1) false means the
                // bottom is reached; this fires on each such scroll event, so loadNextPage can be
                // called several times in a row.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    presenter.loadNextPage();
                }
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The presenter ignores an empty query, so clearing the search shows the whole list
                // here.
                if (s.toString().trim().isEmpty()) {
                    // countries stays null until the presenter has loaded them, and then nothing
                    // is redrawn.
                    if (presenter.countries != null) {
                        showCountries(presenter.countries);
                    }
                } else {
                    presenter.onCountrySearch(s.toString());
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With a starting country the presenter is asked to mark it; otherwise it shows the plain
        // list.
        if (initialCountry != null) {
            presenter.onCountrySelected(initialCountry);
        } else {
            presenter.showCountryPicker();
        }
    }

    @Override
    public void onClose() {
        // Closing without a pick does not call the listener.
        getParentFragmentManager().popBackStack();
    }

    public void pick(CountryModel country) {
        // The listener hears of the pick before the fragment is popped; with no listener the list
        // still closes.
        if (listener != null) {
            listener.onCountrySelected(country);
        }
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void showCountries(List<CountryModel> result) {
        adapter.setItems(result);
    }

    @Override
    public void onCountrySelected(CountryModel countryModel, int position) {
        adapter.setSelected(countryModel);
        // Scrolls so the row at position, now marked, is in view.
        countryList.scrollToPosition(position);
    }

    @Override
    public void showFilteredCountries(List<CountryModel> result) {
        adapter.setItems(result);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadMore() {
        // Loading more uses the same loadingView as the first load, so hideLoadMore also hides a
        // first-load spinner.
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadMore() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Rows of countries: flag, name and dial code; the selected one shows the arrow.
     */
    public class CountryListAdapter extends RecyclerView.Adapter<ContactViewHolder> {
        public final List<CountryModel> items = new ArrayList<>();
        public CountryModel selected;

        /**
         * Copies into the adapter's own list, so later changes to the caller's list do not show
         * until setItems runs again; null leaves no rows.
         */
        public void setItems(List<CountryModel> countries) {
            items.clear();
            if (countries != null) {
                items.addAll(countries);
            }
            notifyDataSetChanged();
        }

        public void setSelected(CountryModel country) {
            selected = country;
            // Redraws every row, since the arrow must leave the previously selected row as well.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
            CountryModel country = items.get(position);
            holder.nameText.setText(country.getName());
            // Example: a dial code of 84 is shown as +84.
            holder.codeText.setText("+" + country.getCountryCode());
            // Rows match by dial code ignoring case, so a different object with the same code is
            // still marked; a selection with no code marks no row.
            boolean isSelected = selected != null && selected.getCountryCode() != null
                    && selected.getCountryCode().equalsIgnoreCase(country.getCountryCode());
            // INVISIBLE rather than GONE keeps the arrow's space, so every row lines up.
            holder.arrowImage.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            // The placeholder shows while the flag image loads.
            Glide.with(holder.flagImage).load(country.getImage()).placeholder(R.drawable.flag_placeholder).into(holder.flagImage);
            // The click listener is set on every bind with this row's country, so a recycled row
            // picks the country it now shows.
            holder.container.setOnClickListener(v -> pick(country));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
