/*
 * Runs when the status switch is tapped. It flips the adapter's autoReceive flag, reports the new
 * value to the listener, then animates the switch to it and refreshes the status text and icon.
 * Every later read goes back through the adapter accessor, so each view gets the flipped value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.widget.ImageView;
import android.widget.TextView;

public final class StatusToggleAction extends LambdaBase implements Function0 {
    public final CheckInViewHolder holder;
    public final CheckInAdapter adapter;

    public final void toggleAutoReceive() {
        CheckInAdapter.setAutoReceive(adapter, !CheckInAdapter.isAutoReceive(adapter));
        CheckInAdapter.getListener(adapter).onStatusChanged(CheckInAdapter.isAutoReceive(adapter));

        // Animation is enabled before setChecked so that this user change animates, unlike the
        // silent update in bindViewHolder.
        holder.swStatus.setAnimationEnabled(true);
        holder.swStatus.setChecked(CheckInAdapter.isAutoReceive(adapter));

        CheckInAdapter adapter2 = adapter;
        boolean autoReceive = CheckInAdapter.isAutoReceive(adapter2);
        TextView tvstatus = holder.tvstatus;
        CheckInAdapter.refreshStatusText(adapter2, autoReceive, tvstatus);

        CheckInAdapter adapter3 = adapter;
        ImageView icAutoReceivedOrder = holder.icAutoReceivedOrder;
        // After a flip to true with autoReceiveEnabled false, this passes false and the icon stays
        // hidden.
        CheckInAdapter.refreshIcon(adapter3, icAutoReceivedOrder, CheckInAdapter.isAutoReceive(adapter) && CheckInAdapter.isAutoReceiveEnabled(adapter));

    }

    @Override
    public Object invoke() {
        toggleAutoReceive();
        return UnitValue.INSTANCE;
    }

    public StatusToggleAction(CheckInViewHolder holder, CheckInAdapter adapter) {
        super(0);
        this.holder = holder;
        this.adapter = adapter;
    }
}
