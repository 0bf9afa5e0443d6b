package unnamed;

import java.util.Locale;

import lozi.loship_driver.R;
import lozi.loship_driver.model.ProfileModel;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.defination.ProfileStatus;
import lozi.loship_driver.model.events.ProfileUpdateEvent;
import lozi.loship_driver.model.referral.ConfigReferralModel;

/**
 * Presenter of the Profile tab: loads the shipper's profile, covid record, last stored location
 * and referral promotion, keeps the notification badge current, and signs the driver out.
 */
public final class ProfilePresenterImpl extends ProfilePresenter<ProfileView2> {
    public static final String REFERRAL_CONFIG_URL = "https://api.example/v4/users/me/referral/config";

    public ProfilePresenterImpl(ProfileView2 view) {
        super(view);
    }

    @Override
    public void getProfile() {
        subscribeApi(ProfileUseCase.Companion.getInstance().getShipperProfile(), shipper -> {
            view.bindProfile(shipper);
            bindPhoneChange(shipper);
        }, Throwable::printStackTrace);
    }

    /**
     * The phone of a driver whose account is not verified yet can't go through the change-phone
     * screen, which asks for the password.
     */
    public void bindPhoneChange(ShipperModel shipper) {
        ProfileModel user = LoshipPreferences.requireInstance().getUserProfile();
        boolean verified = user == null || user.getStatus() != ProfileStatus.NotVerify;
        view.bindChangePhoneClick(verified, shipper.getPhone());
    }

    @Override
    public void getCovid() {
        subscribeApi(ApiClient.createService(CovidVaccineService.class).getCovidVaccine(), response -> {
            if (response.getData() != null) {
                view.bindCovidVaccine(response.getData());
            } else {
                view.showEmptyCovid();
            }
        }, throwable -> {
            throwable.printStackTrace();
            view.showEmptyCovid();
        });
    }

    /**
     * The row that opens the profile edit screen is for a signed-in driver.
     */
    @Override
    public void getPassport() {
        if (LoshipPreferences.requireInstance().getUserProfile() != null) {
            view.showUpdateInfo();
        }
    }

    @Override
    public void getMyLocation() {
        subscribeApi(ApiClient.createService(ShipperService.class).getMyLocation(), response -> {
            if (response.getData() != null) {
                view.showLocationUpdate(response.getData());
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Reads the referral promotion, keeps it for the referral screen, and shows what the driver
     * earns for a referred friend when referral is on.
     */
    @Override
    public void getLopoint() {
        subscribeApi(ApiClient.createService(AccountApi.class).getReferralConfig(REFERRAL_CONFIG_URL), response -> {
            ConfigReferralModel config = response.getData();
            if (config == null) {
                return;
            }
            LoshipPreferences.requireInstance().saveReferralReferee(config);
            if (config.isReferralEnable()) {
                String value = FormatUtils.formatNumberWithDong(config.getReferralReferrerPromotionValue());
                view.showLocationText(String.format(Locale.getDefault(), ResourceUtil.getString(R.string.fragment_profile_referral_promotion), value));
            }
        }, Throwable::printStackTrace);
    }

    @Override
    public void callBackShipper() {
        addDisposable(UnseenCountBus.getSubject().observeOn(SchedulerProvider2.mainThread())
                .subscribe(count -> view.showNotificationCount(count), Throwable::printStackTrace));
        addDisposable(EventSubjectHolder.getEventSubject().observeOn(SchedulerProvider2.mainThread())
                .subscribe(event -> {
                    if (event instanceof ProfileUpdateEvent) {
                        ShipperModel shipper = ((ProfileUpdateEvent) event).getShipper();
                        if (shipper != null) {
                            view.bindProfile(shipper);
                        } else {
                            getProfile();
                            getCovid();
                        }
                    }
                }, Throwable::printStackTrace));
        subscribeApi(ApiClient.createService(NotificationService.class).countUnseen(), response -> {
            if (response.getData() != null) {
                view.showNotificationCount(response.getData().getUnseen());
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Signs out: the session is wiped (the app-rating state is kept) and the introduction opens.
     */
    @Override
    public void logout() {
        LoshipPreferences.requireInstance().resetPreservingRating();
        ApiClient.clearAccessToken();
        view.openIntroduction();
    }
}
