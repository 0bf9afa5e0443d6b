/*
 * Shows a shipper's profile screen. onCreateView inflates the layout and binds every view field,
 * then onViewCreated asks the presenter for its data, and the presenter answers through the
 * ProfileView2 callbacks that fill those views. Most taps go through one onClick switch on view
 * id, which opens other screens, web pages, a photo viewer or a phone call, or asks the presenter
 * to log out. The COVID section has three optional parts, each shown or hidden according to the
 * fields present, with an empty-state message when none are. The status bar and action bar color
 * follow a preference flag whenever the fragment becomes visible.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lozi.loship_driver.R;
import lozi.loship_driver.model.MyLocationModel;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.covid.CovidVaccineModel;
import lozi.loship_driver.screens.auto_received_order.AutoReceivedActivity;
import lozi.loship_driver.screens.community.activity.CommunityActivity;
import lozi.loship_driver.screens.feedback.FeedbackActivity;
import lozi.loship_driver.screens.intro.activity.IntroductionActivity;
import lozi.loship_driver.screens.my_location.MyLocationActivity;
import lozi.loship_driver.screens.notification.NotificationActivity;
import lozi.loship_driver.screens.photo.PhotoViewerActivity;
import lozi.loship_driver.screens.profile.ProfileActivity;
import lozi.loship_driver.screens.profile.change_phone_number.ChangePhoneNumberActivity;
import lozi.loship_driver.screens.profile.covid.CovidVaccineActivity;
import lozi.loship_driver.screens.referral.ReferralHomeActivity;
import lozi.loship_driver.screens.web.WebPageActivity;
import lozi.loship_driver.screens.web.auth.WebPageAuthActivity;
import lozi.loship_driver.widget.ActionbarDriver;
import lozi.loship_driver.widget.TextViewEx;

/**
 * Serves as the presenter's view, as the single click listener for most rows, and as the action
 * bar's notification listener.
 */
public class ProfileFragment extends BaseMvpFragment<ProfilePresenter> implements ProfileView2, View.OnClickListener, ActionbarDriver.NotiListener {

    public TextViewEx tvPhone;
    public TextViewEx tvSecondaryPhone;
    public TextViewEx tvUserName;
    public TextViewEx tvLogout;
    public TextViewEx tvAutoReceivedOrderStatus;
    public TextViewEx tvViewPassportCovid;
    public TextView tvCurrentPrice;
    public TextViewEx changePhoneText;
    public TextView tvNumberPlate;
    public ImageView imageAvatar;
    public ActionbarDriver actionBar;
    public View updateInfo;
    public View btnShareReferral;
    public View viewAutoReceivedOrder;
    public TextView tvLopoint;
    public View ctlCheckLocation;
    public TextView tvPreviousUpdate;
    /**
     * Text and tap-target views of the three COVID parts; the txtClick views also carry a photo
     * URL in their tag, which onClick reads.
     */
    public TextView txtInfoCovidVaccineDateOne, txtInfoCovidVaccinePlaceOne,
            txtInfoCovidVaccineDateTwo, txtInfoCovidVaccinePlaceTwo, txtInfoCovidTestDate, txtClickVaccineTwo, txtClickVaccineOne, txtClickVaccineTest;
    public View layoutVaccineOne, layoutVaccineTwo, layoutCovidTest, btnInputCovid, txtEmptyCovid;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showUpdateInfo() {
        // Reveals the update-info row, whose tap reaches openProfile through onClick.
        updateInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view field used by the presenter callbacks is assigned here, so those callbacks
        // must not run before this method returns.
        View contentView = inflater.inflate(R.layout.fragment_profile, container, false);
        actionBar = (ActionbarDriver) contentView.findViewById(R.id.actionBar);
        // Starts the badge at zero until showNotificationCount supplies the real count.
        actionBar.showNotificationCount(0);
        actionBar.setNotiListener(this);
        imageAvatar = (ImageView) contentView.findViewById(R.id.img_avatar);
        tvUserName = (TextViewEx) contentView.findViewById(R.id.tv_user_name);
        tvAutoReceivedOrderStatus = (TextViewEx) contentView.findViewById(R.id.tvAutoReceivedOrderStatus);
        tvPhone = (TextViewEx) contentView.findViewById(R.id.tv_phone_number);
        tvSecondaryPhone = (TextViewEx) contentView.findViewById(R.id.tv_secondary_phone_number);
        tvLogout = (TextViewEx) contentView.findViewById(R.id.tv_logout);
        viewAutoReceivedOrder = contentView.findViewById(R.id.viewAutoReceivedOrder);
        tvViewPassportCovid = (TextViewEx) contentView.findViewById(R.id.tv_view_passport_covid);
        viewAutoReceivedOrder.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        tvViewPassportCovid.setOnClickListener(this);
        tvCurrentPrice = (TextView) contentView.findViewById(R.id.tv_current_price);
        tvNumberPlate = (TextView) contentView.findViewById(R.id.tv_number_plate);
        updateInfo = contentView.findViewById(R.id.rll_update_info);
        btnShareReferral = contentView.findViewById(R.id.btn_share_referral);
        btnShareReferral.setOnClickListener(this);
        updateInfo.setOnClickListener(this);
        tvLopoint = (TextView) contentView.findViewById(R.id.tv_lopoint);
        ctlCheckLocation = contentView.findViewById(R.id.ctl_check_location);
        tvPreviousUpdate = (TextView) contentView.findViewById(R.id.tv_previous_update);

        txtInfoCovidVaccineDateOne = (TextView) contentView.findViewById(R.id.txtInfoCovidVaccineDateOne);
        txtInfoCovidVaccinePlaceOne = (TextView) contentView.findViewById(R.id.txtInfoCovidVaccinePlaceOne);
        txtInfoCovidVaccineDateTwo = (TextView) contentView.findViewById(R.id.txtInfoCovidVaccineDateTwo);
        txtInfoCovidVaccinePlaceTwo = (TextView) contentView.findViewById(R.id.txtInfoCovidVaccinePlaceTwo);

        txtClickVaccineTwo = (TextView) contentView.findViewById(R.id.txtClickVaccineTwo);
        txtClickVaccineOne = (TextView) contentView.findViewById(R.id.txtClickVaccineOne
        );
        txtInfoCovidTestDate = (TextView) contentView.findViewById(R.id.txtInfoCovidTestDate);

        txtClickVaccineTest = (TextView) contentView.findViewById(R.id.txtClickVaccineTest);

        layoutVaccineOne = contentView.findViewById(R.id.layout_vaccine_one);
        layoutVaccineTwo = contentView.findViewById(R.id.layout_vaccine_two);
        layoutCovidTest = contentView.findViewById(R.id.layout_covid_test);


        contentView.findViewById(R.id.layout_covid);
        btnInputCovid = contentView.findViewById(R.id.tv_view_input_covid);


        txtEmptyCovid = contentView.findViewById(R.id.txt_empty_covid);

        // These rows keep no field; onClick tells their taps apart only by view id.
        contentView.findViewById(R.id.tv_view_feedback).setOnClickListener(this);
        contentView.findViewById(R.id.tv_view_faq).setOnClickListener(this);
        contentView.findViewById(R.id.tv_view_communication_rules).setOnClickListener(this);
        contentView.findViewById(R.id.tv_view_promotions).setOnClickListener(this);
        contentView.findViewById(R.id.tv_view_new).setOnClickListener(this);
        contentView.findViewById(R.id.tv_view_station).setOnClickListener(this);
        contentView.findViewById(R.id.tv_current_price).setOnClickListener(this);
        contentView.findViewById(R.id.vCommandShipper).setOnClickListener(this);
        contentView.findViewById(R.id.vCommunity).setOnClickListener(this);
        contentView.findViewById(R.id.viewDriverTips).setOnClickListener(this);
        contentView.findViewById(R.id.tv_view_name_card_digital).setOnClickListener(this);
        contentView.findViewById(R.id.tv_view_qr_code).setOnClickListener(this);
        contentView.findViewById(R.id.tv_view_input_covid).setOnClickListener(this);
        contentView.findViewById(R.id.btnCallLoship).setOnClickListener(this);
        btnInputCovid.setOnClickListener(this);



        // The location row uses its own lambda instead of the shared onClick switch.
        ctlCheckLocation.setOnClickListener(view -> openLocation(view));
        // Until bindChangePhoneClick runs, a tap goes to onClick and opens the phone-number change
        // screen.
        changePhoneText = (TextViewEx) contentView.findViewById(R.id.tv_change_phone_number);
        changePhoneText.setOnClickListener(this);
        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // The visibility hint can arrive while the fragment has no host activity, and the window
        // is needed to color the status bar.
        if (visible && getActivity() != null) {
            final int backgroundColor;
            // Red when the preference flag is on and gray otherwise; the same color goes to both
            // the status bar and the action bar so they match.
            if (PreferenceFlag.getInstance().isEnabled()) {
                backgroundColor = AppResources2.getColor3(R.color.red_eo);
            } else {
                backgroundColor = AppResources2.getColor3(R.color.gray_9b);
            }
            WindowHelper.setStatusBarColor(getActivity()
                    .getWindow(), backgroundColor);
            // noinspection ResourceType
            actionBar.setContentBackgroundColor(backgroundColor);
        }
    }

    @Override
    public void bindChangePhoneClick(boolean isPhoneVerified, String phone) {
        // A verified number goes through onClick to the change-number screen; an unverified one
        // opens a dialog seeded with the current number instead. Each call replaces the previous
        // listener.
        if (isPhoneVerified) {
            changePhoneText.setOnClickListener(this);
        } else {
            changePhoneText.setOnClickListener(view -> openPhoneChange(phone, view));
        }

    }

    @Override
    public void showLocationUpdate(MyLocationModel myLocationModel) {
        // Does nothing if the view is missing or the model has no timestamp. The literal "%d"
        // token in the resource text is swapped for the formatted time by string replacement, not
        // by String.format.
        if (tvPreviousUpdate != null && myLocationModel.getUpdatedAt() != null) {
            String previousUpdateFormat = AppResources2.getString2(R.string.last_update_time);
            previousUpdateFormat = previousUpdateFormat.replace("%d", DateUtils.formatParsedDate(myLocationModel.getUpdatedAt(), "HH:mm dd/MM/yyyy"));
            tvPreviousUpdate.setText(previousUpdateFormat);
        }
    }

    @Override
    public void showEmptyCovid() {
        // Leaves the same end state as bindCovidVaccine with all three parts absent.
        hideVaccineOne();
        hideVaccineTwo();
        hideCovidTest();
        txtEmptyCovid.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLocationText(String address) {
        tvLopoint.setText(address);
        // The referral share button is made visible only once this text arrives.
        btnShareReferral.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindProfile(ShipperModel shipper) {
        tvPhone.setText(shipper.getPhone());
        // An empty or null secondary phone hides the row, so an older value cannot stay visible
        // after a rebind.
        if (TextUtils.isEmpty(shipper.getSecondaryPhone())) {
            tvSecondaryPhone.setVisibility(View.GONE);
        } else {
            tvSecondaryPhone.setVisibility(View.VISIBLE);
            tvSecondaryPhone.setText(shipper.getSecondaryPhone() + " " + getString(R.string.fragment_profile_secondaryPhone_postfix));
        }
        tvUserName.setText(shipper.getName());
        tvNumberPlate.setText(shipper.getNumberPlate());
        ImageLoader2.loadImage(getContext(), shipper.getAvatar(), imageAvatar);
        // Joins label, formatted rate and distance unit into one string, then colors it from just
        // past the first colon. For a text like "Rate: 5/km" the colon is at index 4 and coloring
        // starts at 5; with no colon indexOf gives -1, so it starts at 0.
        String price = AppResources2.getString2(R.string.fragment_profile_current_price) + " " + FormatUtils.formatNumberWithDong(shipper.getPaidPerKm()) + "/" + AppResources2.getString2(R.string.distance_unit);
        SpannableStringBuilder sb = new SpannableStringBuilder(price);
        SpannableFormatter spannableFormatter = SpannableFormatter.of(sb);
        spannableFormatter.start(price.indexOf(":") + 1);
        spannableFormatter.color(AppResources2.getColor3(R.color.red_eo));
        spannableFormatter.apply();
        tvCurrentPrice.setText(sb);

        // The status text follows the model's flag; tapping the row opens the auto-receive screen
        // through onClick.
        if (shipper.isAutoAcceptOrderEnabled()) {
            tvAutoReceivedOrderStatus.setText(R.string.auto_received_order_turn_on);
        } else {
            tvAutoReceivedOrderStatus.setText(R.string.auto_received_order_turn_off);
        }
    }

    @Override
    public void openIntroduction() {
        // Finishes the host activity after starting the introduction, so Back does not return to
        // this profile.
        startActivity(IntroductionActivity.createIntent(getActivity()));
        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data requests go out only after the views exist, because each presenter answer writes
        // into fields set in onCreateView.
        presenter.callBackShipper();
        presenter.getCovid();
        presenter.getPassport();
        presenter.getMyLocation();
        presenter.getLopoint();
        presenter.getProfile();
    }

    @Override
    public void bindCovidVaccine(CovidVaccineModel covid) {
        // Each part is shown when any of its fields is present and hidden otherwise; the test part
        // checks only a date and a photo. Example: with only a dose-two photo, part two shows,
        // part one and the test part hide, and allIsNull ends false, so the empty message is
        // hidden.
        boolean allIsNull = true;

        if (covid.getDateDose1() != null ||
                !TextUtils.isEmpty(covid.getAddressDose1()) ||
                covid.getPhotoDose1() != null) {

            allIsNull = false;
            bindVaccineOne(covid);
        } else {
            hideVaccineOne();

        }

        if (covid.getDateDose2() != null ||
                !TextUtils.isEmpty(covid.getAddressDose2()) ||
                covid.getPhotoDose2() != null) {
            allIsNull = false;
            bindVaccineTwo(covid);
        } else {
            hideVaccineTwo();

        }


        if (covid.getDateTestResult() != null ||
                covid.getPhotoTestResult() != null) {
            allIsNull = false;

            bindCovidTest(covid);
        } else {
            hideCovidTest();
        }

        if (allIsNull) {
            txtEmptyCovid.setVisibility(View.VISIBLE);
        } else {
            txtEmptyCovid.setVisibility(View.GONE);
        }
    }

    public final void bindCovidTest(CovidVaccineModel covid) {
        layoutCovidTest.setVisibility(View.VISIBLE);
        // Unlike the vaccine parts, the date label is formatted only when a date exists, so a
        // missing date shows a bare "--" without the label text.
        String date = "--";
        if (covid.getDateTestResult() != null) {
            date = String.format(AppResources2.getString2(R.string.txt_info_covid_vaccine_test_date),
                    DateUtils.toDayString(DateUtils.parseIsoMillis(covid.getDateTestResult())));
        }

        txtInfoCovidTestDate.setText(date);

        // The photo link shows only for a non-empty URL; the URL is stored as the view's tag,
        // which onClick reads to open the photo viewer.
        if (covid.getPhotoTestResult() != null && !TextUtils.isEmpty(covid.getPhotoTestResult().getUrl())) {
            txtClickVaccineTest.setVisibility(View.VISIBLE);
            txtClickVaccineTest.setOnClickListener(this);
            txtClickVaccineTest.setTag(covid.getPhotoTestResult().getUrl());
        } else
            txtClickVaccineTest.setVisibility(View.GONE);

    }


    public final void bindVaccineTwo(CovidVaccineModel covid) {
        layoutVaccineTwo.setVisibility(View.VISIBLE);
        // Place and date each fall back to "--" but still go through their label format strings.
        String place = "--";
        if (!TextUtils.isEmpty(covid.getAddressDose2())) {
            place = covid.getAddressDose2();
        }

        txtInfoCovidVaccinePlaceTwo.setText(String.format(AppResources2.getString2(R.string.txt_info_covid_vaccine_inject_place), place));

        String date = "--";
        if (covid.getDateDose2() != null) {
            date = DateUtils.toDayString(DateUtils.parseIsoMillis(covid.getDateDose2()));
        }

        txtInfoCovidVaccineDateTwo.setText(String.format(AppResources2.getString2(R.string.txt_info_covid_vaccine_inject_date), date));

        // Same rule as the test part: the link appears only with a non-empty URL, which is kept in
        // the tag for onClick.
        if (covid.getPhotoDose2() != null && !TextUtils.isEmpty(covid.getPhotoDose2().getUrl())) {
            txtClickVaccineTwo.setVisibility(View.VISIBLE);
            txtClickVaccineTwo.setOnClickListener(this);
            txtClickVaccineTwo.setTag(covid.getPhotoDose2().getUrl());
        } else
            txtClickVaccineTwo.setVisibility(View.GONE);

    }

    public final void bindVaccineOne(CovidVaccineModel covid) {
        layoutVaccineOne.setVisibility(View.VISIBLE);
        String place = "--";
        // Same fallbacks as dose two: "--" for a missing place or date, wrapped in the label
        // format.
        if (!TextUtils.isEmpty(covid.getAddressDose1())) {
            place = covid.getAddressDose1();
        }

        txtInfoCovidVaccinePlaceOne.setText(String.format(AppResources2.getString2(R.string.txt_info_covid_vaccine_inject_place), place));

        String date = "--";
        if (covid.getDateDose1() != null) {
            date = DateUtils.toDayString(DateUtils.parseIsoMillis(covid.getDateDose1()));
        }

        txtInfoCovidVaccineDateOne.setText(String.format(AppResources2.getString2(R.string.txt_info_covid_vaccine_inject_date), date));


        // A photo object with an empty URL hides the link just like a missing photo.
        if (covid.getPhotoDose1() != null && !TextUtils.isEmpty(covid.getPhotoDose1().getUrl())) {
            txtClickVaccineOne.setVisibility(View.VISIBLE);
            txtClickVaccineOne.setOnClickListener(this);
            txtClickVaccineOne.setTag(covid.getPhotoDose1().getUrl());
        } else
            txtClickVaccineOne.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View view) {
        // Dispatches, by view id, every click that uses this fragment as its listener; an
        // unmatched id does nothing.
        switch (view.getId()) {

            case R.id.btn_share_referral: {
                startActivity(ReferralHomeActivity.newIntent(getActivity()));
                break;
            }

            case R.id.tv_change_phone_number: {
                startActivity(new Intent(getActivity(), ChangePhoneNumberActivity.class));
                break;
            }
            case R.id.tv_view_input_covid: {
                startActivity(CovidVaccineActivity.newIntent(getActivity()));
                break;
            }
            case R.id.viewAutoReceivedOrder: {
                startActivity(AutoReceivedActivity.createIntent(getActivity()));
                break;
            }
            case R.id.rll_update_info:
                // The update-info row opens the profile screen through openProfile.
                openProfile();
                break;
            case R.id.tv_view_passport_covid: {
                // The passport, QR code and digital card pages open in WebPageAuthActivity, while
                // the information pages further down use WebPageActivity; each gets a localized
                // title.
                startActivity(WebPageAuthActivity.newIntent(getActivity(), getString(R.string.fragment_profile_view_passport_covid), "https://driver-portal.example/s/covid19-pass"));
                break;
            }

            case R.id.tv_logout:
                // Only asks the presenter; this screen stays until the presenter reacts, for
                // example through openIntroduction.
                presenter.logout();
                break;
            case R.id.tv_view_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.tv_view_qr_code:
                startActivity(WebPageAuthActivity.newIntent(getActivity(), getString(R.string.fragment_profile_view_qrcode), "https://driver-portal.example/s/covid19/qr"));
                break;
            case R.id.tv_view_name_card_digital:
                startActivity(WebPageAuthActivity.newIntent(getActivity(), getString(R.string.fragment_profile_view_name_card_digital), "https://driver-portal.example/s/covid19/profile"));
                break;
            case R.id.tv_view_faq: {
                String title = getString(R.string.fragment_profile_view_faq);
                startActivity(WebPageActivity.newIntent(getActivity(), title, "https://driver-portal.example/tuyen-dung/cau-hoi-thuong-gap?utm_source=driverapp"));
                break;
            }
            case R.id.tv_view_communication_rules: {
                String title = getString(R.string.fragment_profile_view_communication_rules);
                startActivity(WebPageActivity.newIntent(getActivity(), title, "https://driver-portal.example/tuyen-dung/quy-tac-ung-xu?utm_source=driverapp"));
                break;
            }
            case R.id.tv_view_promotions: {
                String title = getString(R.string.fragment_profile_view_promotion);
                startActivity(WebPageActivity.newIntent(getActivity(), title, "https://driver-portal.example/tuyen-dung/chuong-trinh-thuong"));
                break;
            }
            case R.id.tv_view_new: {
                String title = getString(R.string.fragment_profile_view_news);
                startActivity(WebPageActivity.newIntent(getActivity(), title, "https://driver-portal.example/tuyen-dung/tin-tuc"));
                break;
            }
            case R.id.tv_view_station: {
                String title = getString(R.string.fragment_profile_view_station);
                startActivity(WebPageActivity.newIntent(getActivity(), title, "https://driver-portal.example/tuyen-dung/tram-dung"));
                break;
            }
            case R.id.vCommandShipper: {
                String title = getString(R.string.fragment_profile_command_shipper);
                startActivity(WebPageActivity.newIntent(getActivity(), title, "https://driver-portal.example/tuyen-dung/vinh-danh-chien-binh?utm_source=driverapp"));
                break;
            }
            case R.id.viewDriverTips: {
                String title = getString(R.string.fragment_profile_driver_tips);
                startActivity(WebPageActivity.newIntent(getActivity(), title, "https://driver-portal.example/tuyen-dung/bi-kip-di-don"));
                break;
            }
            case R.id.vCommunity:
                startActivity(CommunityActivity.Companion.newIntent(getActivity()));
                break;
            case R.id.txtClickVaccineOne: {
                // Reads the URL stored by bindVaccineOne; a null tag means no photo was bound, and
                // the tap does nothing.
                Object object = txtClickVaccineOne.getTag();
                if (object != null) {
                    startActivity(PhotoViewerActivity.newIntent(getContext(), (String) object));
                }
                break;
            }

            case R.id.txtClickVaccineTwo: {
                // Reads the URL stored by bindVaccineTwo; a null tag leaves the tap without
                // effect.
                Object object = txtClickVaccineTwo.getTag();
                if (object != null) {
                    startActivity(PhotoViewerActivity.newIntent(getContext(), (String) object));
                }
                break;
            }

            case R.id.txtClickVaccineTest: {
                // Reads the URL stored by bindCovidTest; a null tag leaves the tap without effect.
                Object object = txtClickVaccineTest.getTag();
                if (object != null) {
                    startActivity(PhotoViewerActivity.newIntent(getContext(), (String) object));
                }
                break;
            }

            case R.id.btnCallLoship:
                PhoneHelper.call(getActivity(), "0000000000");
                break;
        }
    }

    public final void openProfile() {
        startActivity(ProfileActivity.launcher.createIntent(getContext()));
    }

    private void openLocation(View view) {
        // Checks for a host activity before starting the location screen, since the tap can arrive
        // after detaching.
        if (getActivity() != null) {
            startActivity(MyLocationActivity.newIntent(getActivity()));
        }
    }

    private void openPhoneChange(String currentPhone, View view) {
        PhoneChangeDialog dialog = PhoneChangeDialog.newInstance(currentPhone);
        // The dialog's listener only dismisses it, and the dialog is shown under an empty tag.
        dialog.setListener(dialog::dismiss);
        dialog.show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void showNotificationCount(int count) {
        actionBar.showNotificationCount(count);
    }

    @Override
    public ProfilePresenter createPresenter() {
        // Hands this fragment to the presenter as its view, so presenter results come back through
        // the callbacks above.
        return new ProfilePresenterImpl(this);
    }

    public final void hideVaccineOne() {
        // Uses GONE rather than INVISIBLE, so a hidden part takes no space in the layout.
        layoutVaccineOne.setVisibility(View.GONE);
    }

    public final void hideVaccineTwo() {
        layoutVaccineTwo.setVisibility(View.GONE);
    }

    public final void hideCovidTest() {
       layoutCovidTest.setVisibility(View.GONE);
    }

    @Override
    public void onNotification() {
        startActivity(new Intent(getActivity(), NotificationActivity.class));
        // The transition is set right after startActivity so that the slide animation applies to
        // opening the notification list.
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

}
