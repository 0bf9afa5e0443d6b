/*
 * Binds one check-in row: a status switch, a formatted points label, an auto-receive icon and a
 * status text. The mutable autoReceive flag is the shared state. bindViewHolder pushes it into the
 * views. A StatusToggleAction made on each bind flips the flag through the static accessors, tells
 * the listener, then redraws the text and icon with the same setStatusText and setIconState used
 * at bind time. The icon shows only when autoReceive and autoReceiveEnabled are both true, while
 * the text picks among three strings. Tapping the points label opens the bonus point dialog
 * through the EventPointHelper.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

public final class CheckInAdapter extends AdapterDelegate<CheckInViewHolder> {

    public final CheckInListener listener;
    /**
     * Left non-final because StatusToggleAction rewrites it; it is the only field changed after
     * construction.
     */
    public boolean autoReceive;
    public final int pointValue;
    public final EventPointHelper eventPointHelper;
    /**
     * Gates both the icon and the wording of the "on" text, but never stops autoReceive itself
     * from being toggled.
     */
    public final boolean autoReceiveEnabled;

    public CheckInAdapter(
            boolean autoReceive,
            CheckInListener listener,
            int pointValue,
            EventPointHelper eventPointHelper,
            boolean autoReceiveEnabled
    ) {
        super();
        this.autoReceive = autoReceive;
        this.listener = listener;
        this.pointValue = pointValue;
        this.eventPointHelper = eventPointHelper;
        this.autoReceiveEnabled = autoReceiveEnabled;
    }

    // Static accessors used by the click actions
    public static final void refreshStatusText(CheckInAdapter adapter, boolean z, TextView view) {
        adapter.setStatusText(z, view);
    }

    public static final void refreshIcon(CheckInAdapter adapter, View view, boolean z) {
        adapter.setIconState(view, z);
    }

    public static final EventPointHelper getEventPointHelper(CheckInAdapter adapter) {
        return adapter.eventPointHelper;
    }

    public static final CheckInListener getListener(CheckInAdapter adapter) {
        return adapter.listener;
    }

    public static final boolean isAutoReceiveEnabled(CheckInAdapter adapter) {
        return adapter.autoReceiveEnabled;
    }

    public static final boolean isAutoReceive(CheckInAdapter adapter) {
        return adapter.autoReceive;
    }

    public static final void setAutoReceive(CheckInAdapter adapter, boolean autoReceive) {
        adapter.autoReceive = autoReceive;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // The row is inflated with a null parent, and the listener is handed to the holder.
        return new CheckInViewHolder(LayoutInflater.from(context).inflate(R.layout.item_check_in_layout, null), listener);
    }

    @Override
    public void bindViewHolder(CheckInViewHolder holder) {
        // A null holder is skipped, so nothing is bound and nothing is thrown.
        if (holder != null) {
            holder.swStatus.setChecked(autoReceive);
            // Animation is turned off after setting the state, so a rebind shows the stored value
            // without motion; the toggle action turns it back on before each user change.
            holder.swStatus.setAnimationEnabled(false);

            RelativeLayout swLightStatus = holder.swStatus;
            swLightStatus.setVisibility(View.VISIBLE);

            TextView tvPoint = holder.tvPoint;
            // The raw pointValue goes through MoneyFormatter first, then is placed into the
            // tv_point format string.
            tvPoint.setText(AppResources2.getFormattedString(R.string.tv_point, MoneyFormatter.format(pointValue)));
            UiExtensionsKt.setOnClickAction(holder.tvPoint, new PointClickAction());

            ImageView icAutoReceivedOrder = holder.icAutoReceivedOrder;
            // With autoReceive true but autoReceiveEnabled false, this passes false.
            setIconState(icAutoReceivedOrder, autoReceive && autoReceiveEnabled);

            // A fresh action captures this holder, so each rebind points the switch at the views
            // now on screen.
            UiExtensionsKt.setOnClickAction(holder.swStatus, new StatusToggleAction(holder, this));

            TextView tvstatus = holder.tvstatus;
            setStatusText(autoReceive, tvstatus);
        }
    }

    /**
     * With z true and enabled false, the text is status_on. With z false, it is status_off
     * whatever the enabled flag is.
     */
    public final void setStatusText(boolean z, TextView textView) {
        if (z && autoReceiveEnabled) {
            textView.setText(AppResources2.getString2(R.string.status_on_with_auto_received_order));
        } else if (z && !autoReceiveEnabled) {
            textView.setText(AppResources2.getString2(R.string.status_on));
        } else {
            textView.setText(AppResources2.getString2(R.string.status_off));
        }
    }

    public final void setIconState(View view, boolean z) {
        UiExtensionsKt.showWithCondition(view, z);
    }

    /**
     * Being an inner class, it reaches the enclosing adapter's helper; invoke returns the unit
     * instance to satisfy Function0.
     */
    final class PointClickAction extends LambdaBase implements Function0 {
        public final void handlePointClick() {
            CheckInAdapter.getEventPointHelper(CheckInAdapter.this).showBonusPointDialog();
        }

        @Override
        public Object invoke() {
            handlePointClick();
            return UnitValue.INSTANCE;
        }

        PointClickAction() {
            super(0);
        }
    }

}
