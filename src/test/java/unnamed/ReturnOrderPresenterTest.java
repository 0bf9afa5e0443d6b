/*
 * Tests ReturnOrderPresenter's rules without any screen. Orders and policies are built from JSON
 * with Gson and set directly on the presenter's fields, and a view records each call as a label,
 * so a test can read which screens the presenter asked for and in what order. Each case builds its
 * own presenter and view, so no state carries from one case to the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.insurances.InsuranceModel;
import lozi.loship_driver.model.insurances.InsurancePackages;
import lozi.upload.model.PhotoInfoModel;

import org.junit.Test;

/**
 * Job 10: a return may be claimed with insurance only while the policy is ACTIVE or EXPIRE_SOON
 * (and covered the order's time), and without insurance only while requests remain.
 */
public class ReturnOrderPresenterTest {

    /** Records what the presenter asks of the screen. */
    static class RecordingView implements InsuranceUploadView {
        /**
         * Labels in call order, such as "showStepOne 3" or "showPhotoCount 3".
         */
        final List<String> calls = new ArrayList<>();

        /**
         * Only the active flag is recorded; the other arguments are ignored.
         */
        public void showInsuranceOptions(boolean submittable, boolean agreed, boolean active, Integer remaining, InsurancePackages pack) {
            calls.add("showInsuranceOptions active=" + active);
        }
        public void showStepOne(int step) { calls.add("showStepOne " + step); }
        public void showStepTwo(int step, double price) { calls.add("showStepTwo " + step); }
        public void showPhotos(List<PhotoInfoModel> photos) { calls.add("showPhotos " + photos.size()); }
        public void showPhotoPicker() { calls.add("showPhotoPicker"); }
        public void hidePhotoPicker() { calls.add("hidePhotoPicker"); }
        public void showUploadStart() { calls.add("showUploadStart"); }
        public void showUploadDone() { calls.add("showUploadDone"); }
        public void showPackage(InsurancePackages pack) { calls.add("showPackage"); }
        public void showPackageEmpty() { calls.add("showPackageEmpty"); }
        public void showPhotoCount(int count) { calls.add("showPhotoCount " + count); }
        public void clearPhotos() { calls.add("clearPhotos"); }
        public void addPhotos(List<PhotoInfoModel> photos) { calls.add("addPhotos " + photos.size()); }
        public void showPriceStep(int step, double price) { calls.add("showPriceStep " + step); }
        public void showUnsupportedError() { calls.add("showUnsupportedError"); }
    }

    /**
     * Builds a policy with a fixed id, price and end date. For example, policy("active", start)
     * writes ,"status":"active" into the JSON, while a null status leaves the key out so the field
     * stays unset.
     */
    private static InsuranceModel policy(String status, String startAt) {
        String statusJson = status == null ? "" : ",\"status\":\"" + status + "\"";
        return new Gson().fromJson("{\"id\":1,\"price\":10000,\"startAt\":\"" + startAt + "\",\"endAt\":\"2030-01-01T00:00:00.000Z\""
                + statusJson + ",\"policyPackage\":{}}", InsuranceModel.class);
    }

    /**
     * Sets only the id, the code and the creation time, so createdAt is the only order time the
     * presenter can read.
     */
    private static OrderModel order(String createdAt) {
        return new Gson().fromJson("{\"id\":7,\"code\":\"ABC\",\"createdAt\":\"" + createdAt + "\"}", OrderModel.class);
    }

    /**
     * Passing both status and startAt as null means no policy at all: insurance becomes null
     * instead of a policy without a status.
     */
    private static ReturnOrderPresenter presenter(RecordingView view, String status, String startAt, String createdAt) {
        ReturnOrderPresenter presenter = new ReturnOrderPresenter(view);
        presenter.insurance = status == null && startAt == null ? null : policy(status, startAt);
        presenter.order = order(createdAt);
        return presenter;
    }

    @Test
    public void onlyAnActiveOrSoonExpiringPolicyStartedBeforeTheOrderCoversIt() {
        // The policy starts five months before the order, so only the status decides the first
        // five checks.
        String start = "2021-01-01T00:00:00.000Z";
        String ordered = "2021-06-01T10:00:00.000Z";
        assertTrue(presenter(new RecordingView(), "active", start, ordered).isInsuranceActive());
        assertTrue(presenter(new RecordingView(), "expire_soon", start, ordered).isInsuranceActive());
        assertFalse(presenter(new RecordingView(), "expire", start, ordered).isInsuranceActive());
        assertFalse(presenter(new RecordingView(), "active_soon", start, ordered).isInsuranceActive());
        assertFalse(presenter(new RecordingView(), "pending", start, ordered).isInsuranceActive());
        // With no policy the presenter reports no cover.
        assertFalse(presenter(new RecordingView(), null, null, ordered).isInsuranceActive());
        // an order made before the policy started is not covered, even by an active policy
        assertFalse(presenter(new RecordingView(), "active", "2021-06-02T00:00:00.000Z", ordered).isInsuranceActive());
    }

    @Test
    public void withoutInsuranceNothingIsUploadedOnceTheLastRequestIsReached() {
        // no request left: the run-out screen with the maximum, and no upload
        RecordingView runOut = new RecordingView();
        // A presenter without a policy; the fields below are set directly instead of being loaded.
        ReturnOrderPresenter presenter = presenter(runOut, null, null, "2021-06-01T10:00:00.000Z");
        presenter.agreed = false;
        presenter.remainingCount = 0;
        presenter.maximumRequest = 3;
        // With 0 requests left and a maximum of 3, submit makes exactly one call, showPhotoCount
        // 3.
        presenter.submit();
        // A single call shows that nothing else followed, no upload start in particular.
        assertEquals(1, runOut.calls.size());
        assertEquals("showPhotoCount 3", runOut.calls.get(0));

        // one request left: the warning with the maximum comes first, and no upload starts
        RecordingView lastOne = new RecordingView();
        presenter = presenter(lastOne, null, null, "2021-06-01T10:00:00.000Z");
        presenter.agreed = false;
        presenter.remainingCount = 1;
        presenter.maximumRequest = 3;
        presenter.submit();
        // With 1 request left, the first call is showStepOne carrying the maximum of 3.
        assertEquals("showStepOne 3", lastOne.calls.get(0));
        assertFalse(lastOne.calls.contains("showPackageEmpty"));
    }
}
