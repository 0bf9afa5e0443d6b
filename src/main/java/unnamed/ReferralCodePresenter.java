/*
 * Fills a referral screen. loadReferralCode fetches the user's referral code over the network and
 * shows it together with the referee promotion value stored in preferences. showReferralPromotion
 * pushes the stored referrer value into the view and then shows the promotion info. Both result
 * callbacks hide the loading indicator first. A failed request prints the stack trace and still
 * calls showReferralCode, with an empty code and a 0.0 value.
 */
package unnamed;

import lozi.loship_driver.model.referral.ConfigReferralModel;
import lozi.loship_driver.model.referral.ReferralCodeModel;
import lozi.loship_driver.model.response.BaseResponse;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralCodePresenter extends BasePresenter2<ReferralView> implements ReferralPresenter {
    public ReferralCodePresenter(ReferralView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    public static final ReferralView access$getView$p(ReferralCodePresenter presenter) {
        // Lets the anonymous consumers below read the presenter's view.
        return presenter.view;
    }

    @Override
    public void loadReferralCode() {
        AccountApi accountApi = ApiClient.createService(AccountApi.class);
        // Read once, before the request starts, so the success callback shows the value stored at
        // call time rather than at response time.
        final double referralRefereePromotionValue = LoshipPreferences.getInstance().getReferralConfig().getReferralRefereePromotionValue();
        // The subscription is handed to addDisposable, and applySchedulers sets which threads the
        // request and callbacks run on.
        this.addDisposable(accountApi.getReferralCode("https://api.example/v4/users/me/referral").compose(SchedulerProvider2.applySchedulers()).subscribe(new Consumer<BaseResponse<ReferralCodeModel>>() {
            @Override
            public final void accept(BaseResponse<ReferralCodeModel> response) {
                ReferralCodePresenter.access$getView$p(ReferralCodePresenter.this).hideLoading();
                ReferralView referralView = ReferralCodePresenter.access$getView$p(ReferralCodePresenter.this);
                // Each check throws if the response, its data or the code is null, so
                // showReferralCode never receives a null code.
                Intrinsics.checkExpressionValueIsNotNull(response, "it");
                Object data = response.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
                String code = ((ReferralCodeModel) data).getCode();
                Intrinsics.checkExpressionValueIsNotNull(code, "it.data.code");
                referralView.showReferralCode(code, referralRefereePromotionValue);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                ReferralCodePresenter.access$getView$p(ReferralCodePresenter.this).hideLoading();
                error.printStackTrace();
                ReferralCodePresenter.access$getView$p(ReferralCodePresenter.this).showReferralCode("", 0.0D);
            }
        }));
    }

    @Override
    public void showReferralPromotion() {
        LoshipPreferences preferences = LoshipPreferences.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(preferences, "LoshipPreferences.getInstance()");
        ConfigReferralModel referralConfig = preferences.getReferralConfig();
        Intrinsics.checkExpressionValueIsNotNull(referralConfig, "LoshipPreferences.getInstance().referralConfig");
        double referrerPromotionValue = referralConfig.getReferralReferrerPromotionValue();
        ReferralView referralView = this.view;
        referralView.setReferrerPromotionValue(referrerPromotionValue);
        referralView.showPromotionInfo();
    }
}
