/*
 * Shared activity base that watches GPS state, requests runtime permissions, registers the device
 * for push messages and collects device accounts. For screens other than login, splash, main and
 * intro, onCreate registers a provider-change receiver and a Google API location client, onStart
 * requests permissions and onResume checks location. The resumed flag gates the turn-on-location
 * dialog; if GPS goes off while the screen is not resumed, pendingLocationDialog delays the dialog
 * to the next onResume. Permission and activity results return under numeric request codes that
 * the two result callbacks switch on.
 */
package lozi.loship_driver.common.activity;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

import lozi.loship_driver.R;
import lozi.loship_driver.model.request.GCMRequest;
import lozi.loship_driver.model.trackings.AccountDeviceModel;
import lozi.loship_driver.receiver.GPSLocationReceiver;
import lozi.loship_driver.screens.intro.activity.IntroductionActivity;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.loship_driver.screens.splash.activity.SplashScreenActivity;
import lozi.ship.screen.auth.phone.LoginPhoneActivity;

import okhttp3.ResponseBody;

import androidx.core.app.ActivityCompat;
import unnamed.AlertDialogFragment;
import unnamed.ApiClient;
import unnamed.FirebaseTokenProvider;
import unnamed.LocationTracker;
import unnamed.LoshipPreferences;
import unnamed.NotificationService;
import unnamed.PdfExporter;
import unnamed.PermissionDialog;
import unnamed.PermissionRequester;
import unnamed.PermissionUtils;
import unnamed.SchedulerProvider2;
import unnamed.AppResources2;
import unnamed.WindowHelper;
import unnamed.TurnOnLocationDialog;
import io.reactivex.disposables.CompositeDisposable;

public class BaseActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Created in onCreate; the GPS subscription and the requests started by fetchData,
     * registerDeviceToken and fetchAndSaveSession are added here.
     */
    public CompositeDisposable disposables;

    public GoogleApiClient apiClient;
    public GPSLocationReceiver gpsReceiver;
    /**
     * True from onResume until onStop; showLocationDialog does nothing while it is false.
     */
    public boolean resumed;
    /**
     * Set when GPS turns off while not resumed and cleared when it turns back on; when it is set,
     * onResume shows the dialog.
     */
    public boolean pendingLocationDialog;
    public TurnOnLocationDialog locationDialog;

    /**
     * By default this listener only saves the accounts it receives to preferences; the public
     * field lets a subclass replace it.
     */
    public BaseActivity.AccountsListener accountsCallback;

    public BaseActivity() {
        super();

        accountsCallback = accountDeviceModels -> LoshipPreferences.requireInstance().saveAccountDevices(accountDeviceModels);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every screen, excluded or not, gets the status bar color and a new disposable container.
        WindowHelper.setStatusBarColor(getWindow(), AppResources2.getColor3(R.color.red_eo));
        disposables = new CompositeDisposable();

        // The four screen checks compare simple class names, and the same test in onStart and
        // onResume makes those screens skip this setup.
        if (isNotLoginScreen()
                && isNotSplashScreen()
                && isNotMainScreen()
                && isNotIntroScreen()) {
            gpsReceiver = new GPSLocationReceiver();
            IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
            filter.addAction(Intent.ACTION_PROVIDER_CHANGED);
            // Both the providers-changed and provider-changed broadcasts reach the receiver, and
            // its providerState stream drives onGpsStatusChanged.
            registerReceiver(gpsReceiver, filter);
            disposables.add(GPSLocationReceiver.providerState.subscribe(this::onGpsStatusChanged));


            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
            builder.addApi(LocationServices.API);
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            apiClient = builder.build();
            // resolveLocationSettings uses this client later; on the excluded screens it stays
            // null.
            apiClient.connect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null receiver means onCreate skipped the setup, so there is nothing to unregister.
        if (gpsReceiver == null) {
            return;
        }
        unregisterReceiver(gpsReceiver);
        disposables.dispose();
    }

    /**
     * Example: GPS off while resumed shows the dialog now, GPS off while paused only sets the
     * pending flag, and GPS on clears the flag in either state.
     */
    private void onGpsStatusChanged(Boolean isGpsEnable) throws Exception {
        if (resumed && !isGpsEnable) {
            showLocationDialog();
        }
        if (!resumed && !isGpsEnable) {
            pendingLocationDialog = true;
        }
        if (isGpsEnable) {
            pendingLocationDialog = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (isNotLoginScreen()
                && isNotSplashScreen()
                && isNotMainScreen()
                && isNotIntroScreen()) {
            // This runs on each start, so permissions denied earlier are asked for again when the
            // screen comes back.
            requestRequiredPermissions();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        // The early return skips the permission and location check for this resume.
        if (pendingLocationDialog) {
            showLocationDialog();
            return;
        }

        if (isNotLoginScreen()
                && isNotSplashScreen()
                && isNotMainScreen()
                && isNotIntroScreen()
                && hasRequiredPermissions()) {
            checkLocationEnabled();
        }

    }

    public void onLocationEnabled() {
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
    }

    /**
     * Answered in onRequestPermissionsResult under code 292, which calls this method again after a
     * location grant to go on to the next check.
     */
    public void requestRequiredPermissions() {
        if (!hasRequiredPermissions()) {
            PermissionRequester.request(this, 292);
        }

        if (!PermissionUtils.hasStoragePermission(this)) {
            requestPhonePermission();
        }
    }

    /**
     * PermissionRequester decides which permissions count as required.
     */
    public boolean hasRequiredPermissions() {
        return PermissionRequester.check(this);
    }

    /**
     * Matching is by simple name, so a class with the same simple name in another package also
     * counts as the login screen.
     */
    public final boolean isNotLoginScreen() {
        return !LoginPhoneActivity.class.getSimpleName().equals(this.getClass().getSimpleName());
    }

    public final boolean isNotMainScreen() {
        return !MainActivity.class.getSimpleName().equals(this.getClass().getSimpleName());
    }

    public final boolean isNotIntroScreen() {
        return !IntroductionActivity.class.getSimpleName().equals(this.getClass().getSimpleName());
    }

    /**
     * Subclasses override onLocationEnabled to continue once location is on; otherwise the dialog
     * asks the user to turn it on.
     */
    public void checkLocationEnabled() {
        if (LocationTracker.isLocationEnabled(this)) {
            onLocationEnabled();
        } else {
            showLocationDialog();
        }
    }

    /**
     * Nothing is shown while paused, or while the previous dialog is still added to the fragment
     * manager.
     */
    public final void showLocationDialog() {
        if (!resumed) {
            return;
        }
        if (locationDialog != null && locationDialog.isAdded()) {
            return;
        }

        locationDialog = TurnOnLocationDialog.newInstance();
        locationDialog.setData(AppResources2.getString2(R.string.turn_on_location), this::resolveLocationSettings);
        // Back presses and outside taps do not dismiss it; its action starts the location settings
        // resolution.
        locationDialog.setCancelable(false);
        locationDialog.show(getSupportFragmentManager(), locationDialog.toString());
    }

    private void resolveLocationSettings() {
        // The result returns to onActivityResult under code 293, which shows the dialog again
        // unless the result was OK.
        LocationTracker.checkLocationSettings(apiClient, this, 293);
    }

    /**
     * Runs only with storage permission; the token obtained is passed to registerPushToken on the
     * main thread, and errors are only printed.
     */
    public void fetchData() {
        if (PermissionUtils.hasStoragePermission(this)) {
            disposables.add(
                    new FirebaseTokenProvider(this).getToken()
                            .observeOn(SchedulerProvider2.mainThread())
                            .subscribe(
                                    this::registerPushToken,
                                    Throwable::printStackTrace
                            )
            );
        }
    }

    public final void requestPhonePermission() {
        PermissionUtils.requestPhonePermission(this);
    }

    /**
     * The incoming token is passed on as android_id, while the Firebase Messaging token fetched
     * here becomes the push token; because the listener is tied to this activity, it is removed
     * when the activity stops.
     */
    public void registerPushToken(String token) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(this, task -> registerDeviceToken(token, task));
    }

    /**
     * The request carries the messaging token, the android_id value and the stored access token;
     * the response body is ignored and request errors are only printed, while a failed token task
     * shows a toast instead.
     */
    private void registerDeviceToken(String android_id, Task task) {
        if (task.isSuccessful()) {
            String gcmToken = (String) task.getResult();
            String token = LoshipPreferences.requireInstance().getAccessToken();
            GCMRequest request = new GCMRequest(gcmToken, android_id, token);
            NotificationService service = ApiClient.createService(NotificationService.class);
            disposables.add(service.registerToken(request)
                    .observeOn(SchedulerProvider2.mainThread())
                    .subscribe(
                            (ResponseBody body) -> {},
                            Throwable::printStackTrace
                    ));
        } else {
            Toast.makeText(this, getString(R.string.profile_error_unknow), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Saved accounts in preferences come first; below API 26 the account list is read directly, or
     * GET_ACCOUNTS is requested and answered under code 1232; from API 26 the user picks a Google
     * account, answered under code 12334. The permission request and the picker finish in the
     * result callbacks; the other paths call accountsCallback directly.
     */
    public void loadAccounts(){
        ArrayList<AccountDeviceModel> accountDeviceModels =
                LoshipPreferences.requireInstance().getAccountDevices();
        if(!accountDeviceModels.isEmpty()){
            accountsCallback.onAccountsLoaded(accountDeviceModels);
            return;
        }

        if (Build.VERSION.SDK_INT < 26) {
            if (PermissionUtils.hasAccountsPermission(this)) {
                Account[] accounts = AccountManager.get(this).getAccounts();
                ArrayList<AccountDeviceModel> accountDeviceList = new ArrayList<>();
                for (Account ac : accounts) {
                    accountDeviceList.add(new AccountDeviceModel(ac.name, ac.type));
                }
                // An empty list is still delivered to the callback but not saved, so the next call
                // reads the device again.
                if (!accountDeviceList.isEmpty()) {
                    LoshipPreferences.requireInstance().saveAccountDevices(accountDeviceList);
                }
                accountsCallback.onAccountsLoaded(accountDeviceList);
            } else {
                requestAccountsPermission();
            }
        }else{
            chooseGoogleAccount();
        }
    }

    public void requestAccountsPermission() {
        ActivityCompat.requestPermissions(this, new String[] {
                Manifest.permission.GET_ACCOUNTS
        }, 1232);
    }

    public final void chooseGoogleAccount() {
        // Only accounts of type com.google are offered, and the chosen name comes back in the
        // authAccount extra.
        Intent googlePicker = AccountManager.newChooseAccountIntent(
                null,
                null,
                new String[] {"com.google"},
                false,
                null,
                null,
                null,
                null
        );
        startActivityForResult(googlePicker, 12334);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Location settings resolution: any result other than OK shows the dialog again, but
            // only while the screen is resumed.
            case 293:
                if (resultCode == RESULT_OK) {
                    //no action if result ok

                } else {
                    if (!resumed) {
                        return;
                    }
                    showLocationDialog();
                }
                break;
            // Returning from the app settings page opened by openAppSettings closes this activity.
            case 304:
                finish();
                break;
            case 12334:
                ArrayList<AccountDeviceModel> accountDeviceList = new ArrayList<>();
                // When data or its extras are missing, the callback receives an empty list.
                if(data != null && data.getExtras() != null) {
                    String accountName = data.getExtras().getString("authAccount");
                    accountDeviceList.add(new AccountDeviceModel(accountName, "com.google"));
                }
                accountsCallback.onAccountsLoaded(accountDeviceList);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int sdk = Build.VERSION.SDK_INT;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as for an interrupted request, is ignored.
        if (grantResults.length == 0) {
            return;
        }

        switch (requestCode) {
            case 292:
                if (PermissionUtils.hasLocationPermission(this)) {
                    checkLocationEnabled();
                    requestRequiredPermissions();
                } else if (sdk >= 23) {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        showGoToSettingsDialog();
                    } else {
                        requestRequiredPermissions();
                    }
                }
                break;
            // Codes 1101 and 275 share this branch; a grant fetches the push token, then the
            // session id, then checks the remaining permissions.
            case 1101:
            case 275:
                if (PermissionUtils.hasStoragePermission(this)) {
                    fetchData();
                    fetchAndSaveSession();
                    requestRequiredPermissions();
                    break;
                } else if (sdk >= 23) {
                    // Asks again only when a rationale applies to both storage permissions;
                    // otherwise shows the guide to the settings page.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                            &&shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestRequiredPermissions();
                    } else {
                        showStoragePermissionGuide();
                    }
                }
                break;
            case 279:
                // When contacts permission is missing, the guide dialog is shown unless a
                // rationale applies, in which case contacts are requested again under the same
                // code.
                if (!PermissionRequester.hasContactPermission(this) && sdk >= 23) {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)
                            || !shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                        showContactPermissionGuide();
                    } else {
                        PermissionRequester.requestContacts(this, 279);
                    }
                }
                break;

            // Accounts are read whatever the grant result; an empty list is delivered to the
            // callback but not saved.
            case 1232:
                Account[] accounts = AccountManager.get(this).getAccounts();
                ArrayList<AccountDeviceModel> accountDeviceList = new ArrayList<>();
                for (Account ac : accounts) {
                    accountDeviceList.add(new AccountDeviceModel(ac.name, ac.type));
                }
                if (!accountDeviceList.isEmpty()) {
                    LoshipPreferences.requireInstance().saveAccountDevices(accountDeviceList);
                }
                accountsCallback.onAccountsLoaded(accountDeviceList);
                break;
        }
    }

    /**
     * Both guide dialogs ignore back presses and outside taps, and the action set here opens the
     * app settings page.
     */
    public final void showStoragePermissionGuide() {
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance();
        alertDialogFragment.setMessage(AppResources2.getString2(R.string.content_guide_setting_permission));
        alertDialogFragment.setPositiveAction(AppResources2.getString2(R.string.general_action_ok), this::openAppSettings);
        alertDialogFragment.setCancelable(false);
        alertDialogFragment.show(getSupportFragmentManager(), alertDialogFragment.getTag());
    }

    public final void showContactPermissionGuide() {
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance();
        alertDialogFragment.setMessage(AppResources2.getString2(R.string.content_guide_setting_permission_contact));
        alertDialogFragment.setPositiveAction(AppResources2.getString2(R.string.general_action_ok), this::openAppSettings);
        alertDialogFragment.setCancelable(false);
        alertDialogFragment.show(getSupportFragmentManager(), alertDialogFragment.getTag());
    }

    public final void showGoToSettingsDialog() {
        PermissionDialog permissionDialog = PermissionDialog.newInstance();
        permissionDialog.setPositiveAction(AppResources2.getString2(R.string.go_to_setting), this::openAppSettingsOrFinish);
        permissionDialog.setCancelable(false);
        permissionDialog.show(getSupportFragmentManager(), permissionDialog.toString());
    }

    /**
     * If the settings screen cannot be started, the activity is closed instead.
     */
    private void openAppSettingsOrFinish() {
        try {
            openAppSettings();
        } catch (Exception ex) {
            finish();
        }
    }

    public final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Started for result with code 304, so returning from settings finishes this activity.
        startActivityForResult(intent, 304);
    }

    public final boolean isNotSplashScreen() {
        return !SplashScreenActivity.class.getSimpleName().equals(this.getClass().getSimpleName());
    }

    @Override
    public void onConnected(Bundle bundle) {}

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

    /**
     * Every finish, including those from result handling, plays the exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        playExitTransition();
    }

    public void playExitTransition() {
        // overridePendingTransition takes effect only right after finish or startActivity, so
        // finish calls it.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Loads a stored session id through PdfExporter and saves it to preferences; errors are
     * dropped without notice.
     */
    public final void fetchAndSaveSession() {
        PdfExporter downloadPdf = new PdfExporter(this);
        disposables.add(downloadPdf.loadLocalPrefs()
                .subscribe(
                        sessionId -> BaseActivity.this.saveSessionId(sessionId),
                        error -> {}
                ));
    }

    public final void saveSessionId(String sessionId) {
        LoshipPreferences.requireInstance().saveSessionId(sessionId);
    }

    public interface AccountsListener{
        void onAccountsLoaded(ArrayList<AccountDeviceModel> accountDeviceList);
    }
}
