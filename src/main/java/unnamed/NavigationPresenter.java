/*
 * Connects app configuration, the shared event bus and incoming notification links to the
 * MainView. Construction takes the app config from preferences or fetches and saves it, then
 * onCancelled starts location updates with the config's distance and interval thresholds.
 * subscribeEvents listens on EventSubjectHolder and routes event keys to location tracking, the
 * orders screen, the signed-in route or logout. handleResult turns an intent's data into a
 * NavigateModel and opens the matching screen. It usually posts a HAS_NOTI_FROM_FIREBASE event,
 * and for the history and order screens it also marks notifications seen on the server.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import lozi.loship_driver.model.AppConfigModel;
import lozi.loship_driver.model.NavigateModel;
import lozi.loship_driver.model.ProfileModel;
import lozi.loship_driver.model.defination.SeenNotificationType;
import lozi.loship_driver.model.events.Event;
import lozi.loship_driver.model.notification.CountUnseen;
import lozi.loship_driver.model.request.SeenNotificationParam;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.loship_driver.screens.driverauth.DriverAuthActivity;

public class NavigationPresenter extends BasePresenter<MainView> implements LoanStepView, LocationTracker.LocationCallback {

    public AppConfigModel appConfig;

    public NavigationPresenter(MainView mainView) {
        super(mainView);
        this.appConfig = LoshipPreferences.requireInstance().getAppConfig();
        // With a cached config, location updates start right away. Otherwise they wait for the
        // fetch, and a failed fetch is swallowed, so none start.
        if (this.appConfig == null) {
            addDisposable(ApiClient.createService(CityApi.class)
                    .getAppConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> NavigationPresenter.this.onConfigLoaded(response), throwable -> {
                    }));
        } else {
            this.onCancelled();
        }
    }

    /**
     * Runs on the main thread. It stores the fetched config in memory and in preferences, so a
     * later construction finds it cached, then starts location updates.
     */
    private void onConfigLoaded(BaseResponse<AppConfigModel> baseResponse) throws Exception {
        appConfig = baseResponse.getData();
        LoshipPreferences.requireInstance().saveAppConfig(baseResponse.getData());
        this.onCancelled();
    }

    @Override
    public void onLocationReceived(Location location) {
    }

    private void openOrderById(NavigateModel navigateModel) {
        // Checked because this runs from a delayed post in handleResult, after the caller has
        // already returned.
        if(view != null){
            view.openOrderDetail(navigateModel.getId());
        }
    }

    private void onEvent(Event event) throws Exception {
        String key = event.getKey();
        // Keys not listed here are ignored.
        switch (key) {
            case "REQUEST_TRACK_LOCATION":
                NavigationPresenter.this.trackLocation();
                break;
            case "NAVIGATE_TO_ORDER":
                view.openOrders();
                break;
            case "SHIPPER_BLOCKED":
                // If the driver auth screen is already showing, the event is dropped, so that
                // screen is not opened again on top of itself.
                if (view != null && view.isScreenShowing(DriverAuthActivity.class)) {
                    return;
                }
                this.routeSignedIn();
                break;
            case "REQUEST_NETWORK_UNAUTHORIZED":
                this.logoutUnauthorized();
        }
    }

    @Override
    public void onLocationUpdated() {
        Location lastLocation = LocationTracker.getInstance().getLastLocation();
        if (lastLocation == null) {
            return;
        }
        this.onLocationReceived(lastLocation);
    }

    @Override
    public void hideLoading() {
        // Fetches the unseen notification count and publishes it on UnseenCountBus. A missing
        // payload or an error publishes nothing.
        this.subscribeApi(ApiClient.createService(NotificationService.class).countUnseen(), response -> {
            if (response.getData() == null) {
                return;
            }
            UnseenCountBus.getSubject().onNext(((CountUnseen) response.getData()).getUnseen());
        }, throwable -> {
        });
    }

    @Override
    public void subscribeEvents() {
        super.subscribeEvents();
        ProfileModel userProfile = LoshipPreferences.requireInstance().getUserProfile();
        if (userProfile != null) {
            // Tags crash reports with the signed-in profile id, which is set only when a profile
            // is stored.
            FirebaseCrashlytics.getInstance().setUserId("" + userProfile.getId());
        }
        // Kept in the presenter's disposables alongside its API subscriptions.
        this.disposables.add(EventSubjectHolder.getEventSubject().subscribe(event -> onEvent(event)));
    }

    @Override
    public void onLocationAvailable(Location location) {
        this.onLocationReceived(location);
    }

    @Override
    public void handleResult(Intent intent) {
        // A null intent, or data that DeepLinkUtils cannot parse, leaves the screen unchanged.
        if (intent == null) {
            return;
        }
        final NavigateModel navigateModel = DeepLinkUtils.parseNavigateModel(intent.getData());
        if (navigateModel == null) {
            return;
        }
        // Most targets also emit HAS_NOTI_FROM_FIREBASE. The play store, referral, rating and
        // ranking targets do not, and UNKNOWN emits only that event.
        switch (navigateModel.getScreen()) {
            case WALLET:
                view.openWallet();
                EventSubjectHolder.getEventSubject().onNext(new Event("HAS_NOTI_FROM_FIREBASE"));
                break;
            case HISTORY:
                view.openHistory();
                EventSubjectHolder.getEventSubject().onNext(new Event("HAS_NOTI_FROM_FIREBASE"));
                this.markNotificationSeen(SeenNotificationType.HISTORY_ORDER);
                break;
            case NOTI_LIST:
                view.openNotifications();
                EventSubjectHolder.getEventSubject().onNext(new Event("HAS_NOTI_FROM_FIREBASE"));
                break;
            case ORDER_DETAIL:
                view.openHistory();
                EventSubjectHolder.getEventSubject().onNext(new Event("HAS_NOTI_FROM_FIREBASE"));
                this.markNotificationSeen(SeenNotificationType.HISTORY_ORDER);
                if (!TextUtils.isEmpty(navigateModel.getId())) {
                    // Posted 100 ms later on a Handler bound to the calling thread's looper, so
                    // the detail opens after the switch to the history screen has been requested.
                    new Handler().postDelayed(() -> NavigationPresenter.this.openOrderById(navigateModel), 100L);
                    break;
                }
                break;
            case ORDERS:
                view.openOrders();
                EventSubjectHolder.getEventSubject().onNext(new Event("HAS_NOTI_FROM_FIREBASE"));
                this.markNotificationSeen(SeenNotificationType.NEW_ORDER);
                break;
            case ORDER_NEED_REPORTED:
                view.openOrdersNeedReport();
                EventSubjectHolder.getEventSubject().onNext(new Event("HAS_NOTI_FROM_FIREBASE"));
                break;
            case PROFILE_MANAGEMENT:
                view.openProfileManagement();
                EventSubjectHolder.getEventSubject().onNext(new Event("HAS_NOTI_FROM_FIREBASE"));
                break;
            case OPEN_PLAY_STORE:
                view.openPlayStore();
                break;
            case REFERRAL_HOME:
                view.openReferralHome();
                break;
            case RATING_DETAILS:
                // A numeric id opens that rating, for example "42" gives 42, while a non-numeric
                // one such as "x1" reaches openRatingDetails as -1. Without an id, the ratings
                // list opens.
                if (!TextUtils.isEmpty(navigateModel.getId())) {
                    int id = this.parseRatingId(navigateModel.getId());
                    view.openRatingDetails(id);
                    break;
                }
                view.openRatings();
                break;
            case SHIPPER_RANKING_INCOME:
                view.openShipperRankingIncome();
                break;
            case UNKNOWN:
                EventSubjectHolder.getEventSubject().onNext(new Event("HAS_NOTI_FROM_FIREBASE"));
                return;
        }
    }

    public final void routeSignedIn() {
        String accessToken = LoshipPreferences.requireInstance().getAccessToken();
        ProfileModel userProfile = LoshipPreferences.requireInstance().getUserProfile();
        // A missing token or profile resets stored preferences through resetPreservingRating and
        // opens the login screen. Otherwise driver auth opens with both the token and the profile.
        if (accessToken.isEmpty() || userProfile == null) {
            LoshipPreferences.requireInstance().resetPreservingRating();
            view.openLogin();
            return;
        }
        view.openDriverAuth(accessToken, userProfile);
    }

    public final void logoutUnauthorized() {
        LoshipPreferences.requireInstance().resetPreservingRating();
        view.openLogin();
    }

    @Override
    public void onCancelled() {
        // Without a config or its location update settings, this does nothing, and the view is not
        // asked to start updates.
        if (this.appConfig == null || this.appConfig.getLocationUpdate() == null) {
            return;
        }
        view.startLocationUpdates(this.appConfig.getLocationUpdate().getMinDistanceMeters(), this.appConfig.getLocationUpdate().getMinIntervalSeconds());
    }

    public final int parseRatingId(String string) {
        try {
            return Integer.parseInt(string);
        } catch (NumberFormatException nF) {
            nF.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every parse failure is printed and mapped to -1.
        return -1;
    }

    public final void markNotificationSeen(SeenNotificationType type) {
        // Fire-and-forget: both the response and any error are ignored.
        Disposable subscription = ApiClient.createService(NotificationService.class)
                .markSeen(new SeenNotificationParam(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, throwable -> {
                });
        this.disposables.add(subscription);
    }

    public final void trackLocation() {
        // Permission is checked first, then a known last location. Only when both exist is the
        // cached location forwarded through onLocationUpdated.
        if (!this.view.hasLocationPermission()) {
            view.requestLocationPermission();
            return;
        }
        if (LocationTracker.getInstance().getLastLocation() == null) {
            view.requestCurrentLocation();
            return;
        }
        this.onLocationUpdated();
    }
}
