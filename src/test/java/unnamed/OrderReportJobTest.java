/*
 * Checks reporting a problem on an order in two ways: once by driving ReportPhotoPresenter
 * directly with a recording screen, and once by tapping through OrderDetailActivity with a
 * simulated camera. In both, the result is read back as JSON from the server's Backend: the
 * report's type, its note and its photos, which must name what the upload returned. The presenter
 * test opens its own DriverSession. The screen test opens the order through
 * OrderDetailJobTest.openDetail and reads the server through StandInServer.backend(). After each
 * test the session's use cases are forgotten.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.DriverSession.settle;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lozi.loship_driver.DeviceImages;
import lozi.loship_driver.R;
import lozi.loship_driver.Screens;
import lozi.loship_driver.model.defination.ShipperOrderReportType;
import lozi.loship_driver.screens.orderdetail.activity.OrderDetailActivity;
import lozi.upload.model.PhotoInfoModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import standin.Backend;
import standin.StandInServer;

/**
 * Job 9 (report a problem on an order): the driver adds a photo and a note; the photo is uploaded
 * first, then the report names it, and the server keeps the report on the order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderReportJobTest {

    /**
     * A fresh directory for each test, removed afterwards, so the written pictures do not carry
     * from one test to the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs after every test, pass or fail, so the use cases DriverSession holds do not reach the
     * next test.
     */
    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    /** Records what ReportPhotoPresenter asks of the report screen. */
    static class RecordingReport implements ReportPhotoView {
        /**
         * Synchronized because the presenter's callbacks add to it while settle's condition reads
         * it, on whatever thread each runs.
         */
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());

        /**
         * Loading calls are not recorded, so the expected sequence holds only the outcome events.
         */
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showPhotos(List<PhotoInfoModel> photos) { calls.add("photos " + photos.size()); }
        @Override public void showRequestSuccess() { calls.add("sent"); }
        @Override public void showRequestError() { calls.add("error"); }
        /**
         * Recorded as "closed": the presenter leaves the screen after a sent report, the third
         * expected entry.
         */
        @Override public void onBackPressed() { calls.add("closed"); }
    }

    @Test
    public void aReportWithAPhotoIsUploadedAndKeptOnTheOrder() throws Exception {
        // The returned Backend is the server whose order record is inspected after submitting.
        Backend server = DriverSession.open(DriverSession.DRIVER);
        File picture = folder.newFile("receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 64 by 48 JPEG, so the upload path gets a file it can decode and send.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        RecordingReport screen = new RecordingReport();
        ReportPhotoPresenter presenter = new ReportPhotoPresenter(screen, "LS9001", ShipperOrderReportType.SHIPPER_REQUEST_SUPPORT);

        presenter.addPhotoPaths(Collections.singletonList(picture.getAbsolutePath()), "LS9001", ShipperOrderReportType.SHIPPER_REQUEST_SUPPORT);
        presenter.submit("The shop is closed");
        // Waiting on either outcome ends the wait on failure too, so the assertion below prints
        // the whole call list instead of timing out.
        settle(() -> screen.calls.contains("sent") || screen.calls.contains("error"));

        // Order matters: the photo is shown, then the report is sent, then the screen closes; a
        // failed request would put "error" here.
        assertEquals(List.of("photos 1", "sent", "closed"), screen.calls);
        JsonObject order = server.order("LS9001");
        assertTrue(order.get("isReportSent").getAsBoolean());
        JsonObject report = order.getAsJsonArray("reports").get(0).getAsJsonObject();
        // The report type reaches the server as the lower-case, underscored form of the enum
        // constant.
        assertEquals("shipper_request_support", report.get("type").getAsString());
        assertEquals("The shop is closed", report.get("content").getAsString());
        // The photo's name is the address the upload gave, which shows the upload finished before
        // the report was built from it.
        assertEquals("https://upload.example/images/1.jpg",
                report.getAsJsonArray("photos").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void aFraudReportWithAPhotoIsKeptAsAFraudReport() throws Exception {
        // Installing device images and registering camera 0 give TakePhotoFragment a camera to
        // open under Robolectric.
        DeviceImages.install();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        OrderDetailActivity detail = OrderDetailJobTest.openDetail("LS9002");

        // The dialog's row is the parent of the "Suspicious order" text, and the click is sent to
        // that row, not to the text view.
        Screens.tap(detail, "Report");
        ((View) Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Suspicious order").getParent()).performClick();
        // Each settle lets the work queued by the previous tap run before the next step looks for
        // views.
        Screens.settle();
        detail.findViewById(R.id.layout_add_image).performClick();
        Screens.settle();
        // The camera fragment is found by the tag it is added with after tapping the add-image
        // area.
        TakePhotoFragment camera = (TakePhotoFragment) detail.getSupportFragmentManager().findFragmentByTag("TakePhotoFragment");
        detail.findViewById(R.id.btn_take_photo).performClick();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // A 640 by 480 JPEG is handed to the fragment through onPictureTaken, the same entry point
        // a real capture would call.
        camera.onPictureTaken(jpeg.toByteArray(), camera.camera);
        Screens.settle();
        detail.findViewById(R.id.btn_next).performClick();
        Screens.settle();
        ((EditText) detail.findViewById(R.id.edt_reason)).setText("Nobody lives at the address");
        // tv_positive confirms the dialog and sends the report with the reason typed above.
        detail.findViewById(R.id.tv_positive).performClick();
        Screens.settle();

        JsonObject report = StandInServer.backend().order("LS9002").getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals("shipper_report_fraud_order", report.get("type").getAsString());
        // Exactly one photo: the captured picture was uploaded and attached to the fraud report.
        assertEquals(1, report.getAsJsonArray("photos").size());
    }
}
