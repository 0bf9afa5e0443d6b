/*
 * Dialog that lists report-guide strings from a resource array. Every interaction dismisses it:
 * the accept button, any list item and any touch on the container. No choice is passed back to a
 * caller.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import lozi.loship_driver.R;

public class GuideReportDialog extends BaseDialogFragment implements View.OnClickListener, View.OnTouchListener{

    public RelativeLayout ll_container;

    /**
     * A field initializer, so it is loaded when the fragment object is constructed, before any
     * view exists.
     */
    public String[]  reportItems = AppResources2.getStringArray(R.array.guide_report_arr);

    public GuideArrayAdapter adapter;

    public LinearLayout btn_accept;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against a
        // container.
        View mView = inflater.inflate(R.layout.dialog_guide_report_layout, null);

        btn_accept = (LinearLayout) mView.findViewById(R.id.btn_accept);
        btn_accept.setOnClickListener(this);

        ll_container = (RelativeLayout) mView.findViewById(R.id.ll_container);
        ll_container.setOnTouchListener(this);

        adapter = new GuideArrayAdapter(getActivity(), R.layout.item_guide_report, reportItems);

        ListView lv_guide = (ListView) mView.findViewById(R.id.lv_guide);
        lv_guide.setAdapter(adapter);

        // The clicked position is ignored; choosing any item behaves like pressing accept.
        lv_guide.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
            }
        });

        return mView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_accept:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Any event, including the first down event, dismisses the dialog; returning true consumes it.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        dismiss();
        return true;
    }
}
