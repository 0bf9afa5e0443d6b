/*
 * Custom title bar that inflates its layout in the constructor and sends close-button taps to an
 * optional CloseListener; setTitle writes into the title view found during inflation.
 */
package lozi.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import lozi.loship_driver.R;

public class Actionbar extends FrameLayout implements View.OnClickListener {
    public TextView titleView;
    public CloseListener closeListener;
    public View rootView;

    public Actionbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        addView(inflateView(context, attrs));
    }

    /**
     * With a null parent, the layout root's XML layout params are not applied, and the constructor
     * adds the view with this FrameLayout's defaults.
     */
    public final View inflateView(Context context, AttributeSet attrs) {
        this.rootView = LayoutInflater.from(context).inflate(R.layout.actionbar_layout, null);
        rootView.findViewById(R.id.closeButton).setOnClickListener(this);
        titleView = rootView.findViewById(R.id.titleText);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // A tap does nothing while no listener is set.
        if (v.getId() == R.id.closeButton) {
            if ( closeListener != null)
                closeListener.onClose();
        }
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface CloseListener {
        void onClose();
    }

    public void setTitle(String title){
        titleView.setText(title);
    }
}
