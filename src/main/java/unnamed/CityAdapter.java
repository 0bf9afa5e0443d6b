/*
 * Spinner adapter for cities. Both the closed spinner and its drop-down rows go through bind,
 * which sets the city name instead of the default toString text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import lozi.ship.model.CityModel;

/**
 * Spinner rows of city names.
 */
public final class CityAdapter extends ArrayAdapter<CityModel> {

    public CityAdapter(Context context, List<CityModel> cities) {
        // The simple_spinner_item and simple_spinner_dropdown_item layouts have a TextView as
        // root, which is what lets bind cast the row view.
        super(context, android.R.layout.simple_spinner_item, cities);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(super.getDropDownView(position, convertView, parent), position);
    }

    public View bind(View view, int position) {
        // A null city at a position shows as an empty row instead of throwing.
        CityModel city = getItem(position);
        ((TextView) view).setText(city != null ? city.getName() : "");
        return view;
    }
}
