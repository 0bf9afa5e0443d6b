/*
 * Backs a dropdown of dial codes with a list that the adapter and its callers share.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.R;

/**
 * Dial codes offered on the phone entry screen, the default one (R.string.country_code_default)
 * first.
 */
public class CountryAdapter extends ArrayAdapter<String> {
    public final List<String> items;

    public CountryAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    private CountryAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_list_item_1, items);
        // The same list is the ArrayAdapter's data, so changes made through getItems change what
        // the adapter shows once notifyDataSetChanged is called.
        this.items = items;
        // The default code is added here, so a new adapter already holds one entry, at index 0.
        items.add(context.getString(R.string.country_code_default));
    }

    public List<String> getItems() {
        return items;
    }
}
