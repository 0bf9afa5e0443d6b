/*
 * Shows one inbox notification as a row and routes its tap through NotificationNavigator.
 * bindViewHolder fills in the text, a relative age and an unseen marker, and sets the click to
 * open. open chooses a destination from the notification's action string and, for some actions,
 * from the order code in its models.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.notification.NotificationModel;

/**
 * One notification of the inbox: its text and age, and on tap the screen its action leads to.
 */
public final class NotificationItem extends AdapterItem<NotificationItem.ViewHolder> {
    public final NotificationModel notification;
    public final NotificationNavigator navigator;

    public NotificationItem(NotificationModel notification, NotificationNavigator navigator) {
        this.notification = notification;
        this.navigator = navigator;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notification, null));
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        holder.contentView.setText(notification.getContent());
        String createdAt = notification.getCreatedAt();
        // A missing or empty timestamp shows nothing instead of being parsed; otherwise the ISO
        // time becomes a relative age.
        holder.timeView.setText(TextUtils.isEmpty(createdAt) ? "" : DateUtils.getTimeAgo(DateUtils.parseIsoMillis(createdAt)));
        // The dot shows only while the notification is unseen.
        holder.unseenView.setVisibility(notification.isSeen() ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> open());
    }

    /**
     * Order news opens the order (or the order pool for a new assignment), money news the wallet,
     * and the screens a notification names open themselves; anything else opens the main screen.
     */
    public void open() {
        // A null action becomes empty because switching on a null String throws; the empty action
        // falls to the default branch.
        String action = notification.getAction() == null ? "" : notification.getAction();
        // Null when models or order is absent, which sends the cancel and distance cases to the
        // main screen.
        String orderCode = notification.getModels() != null && notification.getModels().getOrder() != null
                ? notification.getModels().getOrder().getCode() : null;
        switch (action) {
            // A new assignment or a ready-to-pickup order opens home, not the order's detail, even
            // when an order code is present.
            case "order_assigned":
            case "open_order_ready_to_pickup":
                navigator.openHome();
                break;
            case "order_cancel_by_user":
            case "order_cancel_by_admin":
            case "order_update_distance":
                // TextUtils.isEmpty treats null and empty alike, e.g. a cancel notice with no
                // order model opens the main screen.
                if (TextUtils.isEmpty(orderCode)) {
                    navigator.openMainScreen();
                } else {
                    navigator.openOrderDetail(orderCode);
                }
                break;
            // Every withdraw, advance, loan and deposit outcome listed here opens the wallet.
            case "withdraw_request_cancel":
            case "withdraw_request_done":
            case "advance_request_cancel":
            case "advance_request_accepted":
            case "loan_request_cancel":
            case "loan_request_accepted":
            case "shipper_deposit_done":
            case "deposit_request_cancel":
            case "deposit_request_done":
                navigator.openWallet();
                break;
            case "noti_shipper_need_reported_order":
                navigator.openFraudReport();
                break;
            case "open_profile_management":
                navigator.openProfile();
                break;
            case "open_shipper_ranking_income":
                navigator.openRanking();
                break;
            // Unknown actions land here rather than being ignored, so a tap always navigates
            // somewhere.
            default:
                navigator.openMainScreen();
                break;
        }
    }

    /**
     * Holds the three views that bindViewHolder fills, looked up once per inflated row.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView contentView;
        public final TextView timeView;
        public final View unseenView;

        public ViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_notification_content);
            timeView = itemView.findViewById(R.id.tv_notification_time);
            unseenView = itemView.findViewById(R.id.v_notification_unseen);
        }
    }
}
