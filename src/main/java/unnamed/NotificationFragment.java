/*
 * Shows a driver's notifications in a list and carries out the navigation the notifications ask
 * for. It creates a NotificationPresenter and calls presenter.init once the view exists. The
 * presenter pushes data back through showNotifications, which adds items, or updateNotifications,
 * which replaces them. In both cases each model is wrapped as a NotificationItem bound to this
 * fragment. The navigator methods start other screens, most of them with a slide-from-right
 * transition.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.notification.NotificationModel;
import lozi.loship_driver.screens.history.order_need_report.OrderNeedReportFraudActivity;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.loship_driver.screens.orderdetail.activity.OrderDetailActivity;
import lozi.loship_driver.screens.profile.ProfileActivity;
import lozi.loship_driver.screens.rank.ShipperRankingActivity;
import lozi.loship_driver.widget.ActionbarDriver;

public class NotificationFragment extends BaseCollectionFragment<NotificationPresenterContract> implements NotificationView, NotificationNavigator, ActionbarDriver.BackListener {
    public ActionbarDriver actionBar;

    @Override
    public void showNotifications(List<NotificationModel> listNotification) {
        // The same conversion feeds both entry points. This one uses itemBinder.add, while
        // updateNotifications uses replace for the NotificationItem type.
        itemBinder.add(NotificationItem.class, toNotificationItems(listNotification));
    }

    @Override
    public void updateNotifications(List<NotificationModel> notificationModels) {
        itemBinder.replace(NotificationItem.class, toNotificationItems(notificationModels));
    }

    @Override
    public void openMainScreen() {
        Intent intentMain = new Intent(getActivity(), MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP means that if MainActivity is already in the task, the
        // activities above it are closed instead of a second copy being stacked. openHome builds
        // exactly the same intent.
        intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentMain);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void onBack() {
        // When the fragment is detached, getActivity() returns null and the back press does
        // nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void openFraudReport() {
        startActivity(new Intent(getActivity(), OrderNeedReportFraudActivity.class));
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public int getLayoutId() {
        return R.layout.notification_fragment_layout;
    }

    @Override
    public NotificationPresenterContract createPresenter() {
        return new NotificationPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super.onViewCreated runs first, so the presenter is initialized only after the base
        // class has finished setting up the view.
        presenter.init();
    }

    @Override
    public void openProfile() {
        startActivity(ProfileActivity.launcher.createIntent(getContext()));
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void openRanking() {
        startActivity(ShipperRankingActivity.newIntent(getActivity()));
    }

    public final List<AdapterItem> toNotificationItems(List<NotificationModel> notifications) {
        List<AdapterItem> items = new ArrayList<>();
        // Produces one item per model in the same order, and each item receives this fragment. An
        // empty list yields no items, and a null list throws when size() is called.
        for (int i = 0; i < notifications.size(); i++) {
            NotificationItem item = new NotificationItem(notifications.get(i), this);
            items.add(item);
        }
        return items;
    }

    @Override
    public void openOrderDetail(String orderCode) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        // The order code travels under the key ORDER_CODE, so the receiving screen must read that
        // exact key.
        intent.putExtra("ORDER_CODE", orderCode);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void setupAdapter() {
        // Registers NotificationItem as the adapter's item type, which the add and replace calls
        // above depend on.
        addItem(NotificationItem.class);
    }

    @Override
    public void onContentViewCreated(View contentView, ViewGroup container, Bundle savedInstanceState) {
        super.onContentViewCreated(contentView, container, savedInstanceState);
        // The action bar is looked up in the content view and given this fragment as its back
        // listener, so its back button goes to onBack.
        actionBar = contentView.findViewById(R.id.action_bar);
        actionBar.setBackListener(this);
    }

    @Override
    public void openWallet() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // Same as openMainScreen, plus an OPEN_TAB_WALLET extra whose key and value are the same
        // string.
        intent.putExtra("OPEN_TAB_WALLET", "OPEN_TAB_WALLET");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void openHome() {
        Intent intentHome = new Intent(getActivity(), MainActivity.class);
        intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentHome);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void openHelp() {
        HelpNavigator.open(getActivity());
    }

    @Override
    public void scrollToPosition(int position) {
        // Scrolls with animation to the item index by going through the layout manager, with a
        // null RecyclerView.State.
        recyclerView.getLayoutManager().smoothScrollToPosition(recyclerView, null, position);
    }
}
