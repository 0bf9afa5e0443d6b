/*
 * Adapts an array of guide strings to a list, one text row per entry. getView reuses recycled rows
 * and keeps each row's TextView in a GuideViewHolder stored as the view tag, so the id lookup
 * happens only when a row is first inflated.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import lozi.loship_driver.R;

public class GuideArrayAdapter extends ArrayAdapter<String> {
    public Context context;
    public int layoutId;
    public String[] guideList;

    public GuideArrayAdapter(Context context, int layoutId, String[] guideArray) {
        super(context, layoutId, guideArray);
        this.context = context;
        this.layoutId = layoutId;
        this.guideList = guideArray;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // Only new rows are inflated. The inflater comes from casting the context, so the adapter
        // needs an Activity context or this throws ClassCastException.
        if (convertView == null) {
            LayoutInflater inflater =
                    ((Activity) this.context).getLayoutInflater();
            view = inflater.inflate(this.layoutId, parent, false);
            TextView textView = (TextView) view
                    .findViewById(R.id.tv_guide);
            GuideViewHolder guideViewHolder = new GuideViewHolder();
            guideViewHolder.textView = textView;
            view.setTag(guideViewHolder);
        } else {
            view = convertView;
        }
        String vehicle = guideList[position];
        GuideViewHolder holder = (GuideViewHolder) view.getTag();
        holder.textView.setText(vehicle);

        return view;
    }
}
