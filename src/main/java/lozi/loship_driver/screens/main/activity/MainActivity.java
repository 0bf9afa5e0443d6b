/*
 * Hosts the driver's main screen: a ViewPager of four fragments (orders, manage, wallet, profile)
 * tied to a tab bar, plus the navigation and location methods declared by MainView and
 * MainListener. onCreate builds the pages and tabs, switches to the wallet tab when the launch
 * intent asks for it, and then hands the intent to the presenter. Later intents that arrive
 * through onNewIntent go to the same handler. The fragment list, the icon and title arrays, and
 * the indexes used by showOrdersTab, showManageTab and showWalletTab all depend on one shared
 * order. Several open methods finish this activity after starting the next screen.
 */
package lozi.loship_driver.screens.main.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivityMVP;
import lozi.loship_driver.model.ProfileModel;
import lozi.loship_driver.model.events.Event;
import lozi.loship_driver.screens.community.activity.CommunityActivity;
import lozi.loship_driver.screens.driverauth.DriverAuthActivity;
import lozi.loship_driver.screens.history.order_need_report.OrderNeedReportFraudActivity;
import lozi.loship_driver.screens.intro.activity.IntroductionActivity;
import lozi.loship_driver.screens.notification.NotificationActivity;
import lozi.loship_driver.screens.orderdetail.activity.OrderDetailActivity;
import lozi.loship_driver.screens.profile.ProfileActivity;
import lozi.loship_driver.screens.rank.ShipperRankingActivity;
import lozi.loship_driver.screens.referral.ReferralHomeActivity;
import lozi.loship_driver.services.location.LocationTrackingService;
import lozi.loship_driver.widget.TabLayoutEx;

import unnamed.AppResources2;
import unnamed.EventSubjectHolder;
import unnamed.FragmentListAdapter;
import unnamed.LoanStepView;
import unnamed.LocationTracker;
import unnamed.LoshipPreferences;
import unnamed.MainListener;
import unnamed.MainView;
import unnamed.NavigationPresenter;
import unnamed.OrderCollectionFragment;
import unnamed.OrderListFragment;
import unnamed.ProfileFragment;
import unnamed.SettingsHelper;
import unnamed.WalletFragment;

public class MainActivity extends BaseActivityMVP<LoanStepView> implements MainView, MainListener {

    /**
     * Assigned in onCreate; the show*Tab methods use it, so they must not run before onCreate.
     */
    public ViewPager viewPager;
    public TabLayoutEx tabLayout;
    /**
     * Sizes the icon and title arrays, which write indexes 0 to 3; a value below 4 would throw
     * there.
     */
    public int tabCount = 4;
    /**
     * Non-null only when the launch intent carries an OPEN_TAB_WALLET extra; only its presence is
     * used, never its text.
     */
    public String openTab;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // setFlags replaces any earlier flags and makes MainActivity the root of a fresh task,
        // clearing whatever screens were in it; NO_ANIMATION is then added on top.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
        );
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        restoreOpenTab();
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // A limit far above the four pages keeps every fragment alive, so switching tabs never
        // rebuilds one.
        viewPager.setOffscreenPageLimit(100);
        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), createFragments()));

        tabLayout = (TabLayoutEx) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(1);
        tabLayout.setTabBarItems(createTabIcons(), createTabTitles());

        // Needs viewPager set up above and openTab filled by restoreOpenTab. It runs before the
        // rating listener is added, so the jump to the wallet tab does not count as the driver's
        // first tab change.
        openRequestedTab();
        loadAccounts();
        fetchData();
        presenter.handleResult(getIntent());
        presenter.hideLoading();
        // When the driver first turns to another tab, the tabs show the rate-the-app row if the
        // rating state asks for it (the driver has neither rated the app nor turned it down).
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private boolean asked;

            @Override
            public void onPageSelected(int position) {
                if (!asked && LoshipPreferences.requireInstance().shouldShowRatingApp()) {
                    EventSubjectHolder.getEventSubject().onNext(new Event("SHOW_RATING_APP_ITEM"));
                }
                // Set even when the rating check is false, so the preference is read at most once
                // per activity instance; a recreate() builds a new listener with asked back at
                // false.
                asked = true;
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent() keeps the launching intent, and restoreOpenTab
        // after a recreate() reads that intent, not this one.
        presenter.handleResult(intent);
    }

    public final void restoreOpenTab() {
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("OPEN_TAB_WALLET") != null) {
            openTab = getIntent().getExtras().getString("OPEN_TAB_WALLET");
        }
    }

    @Override
    public void onLocationEnabled() {
        presenter.onLocationReceived(LocationTracker.getInstance().getLastLocation());
        presenter.onCancelled();
    }

    @Override
    public void startLocationTracking(int startId, int intervalInMinutes) {
        // Without the required permissions nothing is started, and the caller is not told.
        if (canTrackLocation()) {
            LocationTrackingService.startTracking(this, startId, intervalInMinutes);
        }
    }

    @Override
    public void requestPermissions() {
        requestRequiredPermissions();
    }

    @Override
    public void checkLocation() {
        checkLocationEnabled();
    }

    @Override
    public void openCommunity() {
        startActivity(CommunityActivity.companion.createIntent(this));
        // Finishing here drops the main screen from the back stack, so pressing back on the
        // community screen does not return to it.
        finish();
    }

    @Override
    public void openCommunityPage(int typeOpen) {
        startActivity(CommunityActivity.companion.createIntentForPage(this, typeOpen));
        finish();
    }

    @Override
    public void openIntroduction() {
        startActivity(IntroductionActivity.createIntent(this));
        finish();
    }

    @Override
    public void openRanking() {
        startActivity(ShipperRankingActivity.newIntent(this));
    }

    @Override
    public void openProfile() {
        startActivity(ProfileActivity.launcher.createIntent(this));
    }

    @Override
    public void showOrdersTab() {
        viewPager.setCurrentItem(0);
    }

    @Override
    public void showManageTab() {
        viewPager.setCurrentItem(1);
    }

    @Override
    public void showWalletTab() {
        viewPager.setCurrentItem(2);
    }

    @Override
    public void openPlayStore() {
        SettingsHelper.openAppSettings(this);
    }

    @Override
    public boolean isTopActivity(Class cls) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Only the first returned task is checked, by comparing its top activity's fully qualified
        // class name with cls; an empty list gives false.
        List<ActivityManager.RunningTaskInfo> taskInfo = manager.getRunningTasks(10);
        return !taskInfo.isEmpty() && taskInfo.get(0).topActivity.getClassName().equals(cls.getName());
    }

    @Override
    public boolean canTrackLocation() {
        return hasRequiredPermissions();
    }

    @Override
    public void openNotifications() {
        startActivity(new Intent(this, NotificationActivity.class));
    }

    @Override
    public void openReferral() {
        startActivity(ReferralHomeActivity.newIntent(this));
        finish();
    }

    @Override
    public void openOrderDetail(String orderCode) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("ORDER_CODE", orderCode);
        startActivity(intent);
        // Called right after startActivity so that the slide animation applies to that transition.
        MainActivity.this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void openFraudReport() {
        startActivity(new Intent(this, OrderNeedReportFraudActivity.class));
        MainActivity.this.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void startDriverAuth(String info, ProfileModel profileModel) {
        startActivity(DriverAuthActivity.createIntent(this, info, profileModel));
        finish();
    }

    /**
     * The order here fixes the page indexes: 0 orders, 1 manage (OrderListFragment), 2 wallet and
     * 3 profile. createTabIcons, createTabTitles and the show*Tab methods use the same indexes.
     */
    public final List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(OrderCollectionFragment.FACTORY.newInstance());
        fragments.add(OrderListFragment.newInstance());
        fragments.add(WalletFragment.newInstance());
        fragments.add(ProfileFragment.newInstance());
        return fragments;
    }

    public final int[] createTabIcons() {
        int[] tabIcons = new int[tabCount];
        tabIcons[0] = R.drawable.ic_order;
        tabIcons[1] = R.drawable.ic_manage;
        tabIcons[2] = R.drawable.ic_wallet;
        tabIcons[3] = R.drawable.ic_profile;
        return tabIcons;
    }

    public final String[] createTabTitles() {
        String[] titles = new String[tabCount];
        titles[0] = AppResources2.getString2(R.string.menu_order);
        titles[1] = AppResources2.getString2(R.string.menu_manage);
        titles[2] = AppResources2.getString2(R.string.menu_wallet);
        titles[3] = AppResources2.getString2(R.string.menu_profile);
        return titles;
    }

    /**
     * Any non-null openTab selects the wallet tab (index 2); no other tab can be requested this
     * way.
     */
    public final void openRequestedTab() {
        if (openTab != null) {
            showWalletTab();
        }
    }

    /** The Orders tab was pulled: without the app config (location settings) the screen starts again. */
    @Override
    public boolean shouldReloadOnRefresh() {
        return LoshipPreferences.requireInstance().getAppConfig() == null;
    }

    @Override
    public void reload() {
        // Re-runs onCreate with the same launch intent, so the pages, tabs and rating listener are
        // rebuilt from scratch.
        recreate();
    }

    /** Otherwise only the unseen notification count is asked for again. */
    @Override
    public void refresh() {
        presenter.hideLoading();
    }

    @Override
    public LoanStepView createPresenter() {
        return new NavigationPresenter(this);
    }
}
