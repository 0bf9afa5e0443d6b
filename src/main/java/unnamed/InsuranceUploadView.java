package unnamed;

import java.util.List;

import lozi.loship_driver.model.insurances.InsurancePackages;
import lozi.upload.model.PhotoInfoModel;

/**
 * Display callbacks for an insurance upload screen, covering insurance options and package, two
 * pricing steps, photo picking and listing, upload progress and an unsupported error.
 */
public interface InsuranceUploadView extends BaseView2 {
    void showInsuranceOptions(boolean canUseInsuranceService, boolean showIssueLabel,
                              boolean showStartTimeDeclareBtn, Integer insuranceDeclareStatusValue, InsurancePackages insurancePackage);

    void showStepOne(int lastPricingStep);

    /**
     * showStepTwo and showPriceStep take the same pair of step and declared price.
     */
    void showStepTwo(int lastPricingStep, double lastPriceDeclared);

    void showPhotos(List<PhotoInfoModel> photoInfoModels);

    void showPhotoPicker();

    void hidePhotoPicker();

    void showUploadStart();

    void showUploadDone();

    void showPackage(InsurancePackages insurancePackage);

    void showPackageEmpty();

    void showPhotoCount(int count);

    void clearPhotos();

    void addPhotos(List<PhotoInfoModel> photoInfoModels);

    void showPriceStep(int lastPricingStep, double lastDeclaredPrice);

    void showUnsupportedError();

    /**
     * The order was made before the policy started (ReturnOrderPresenter.validateOrderTime).
     */
    default void showStartDate() {
        // Reuses the upload-start display rather than a separate start-date view.
        showUploadStart();
    }

    /**
     * One request left and no package to offer: the run-out warning with the maximum.
     */
    default void showRequestLimit(int maximumRequest) {
        // The maximum is passed as showStepOne's lastPricingStep, so the limit appears through the
        // step-one view.
        showStepOne(maximumRequest);
    }
}
