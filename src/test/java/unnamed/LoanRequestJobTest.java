package unnamed;

import static lozi.loship_driver.Screens.drawn;
import static lozi.loship_driver.Screens.logIn;
import static lozi.loship_driver.Screens.open;
import static lozi.loship_driver.Screens.returnResult;
import static lozi.loship_driver.Screens.settle;
import static lozi.loship_driver.Screens.showTab;
import static lozi.loship_driver.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import lozi.loship_driver.R;
import lozi.loship_driver.screens.loan.guide.GuideActivity;
import lozi.loship_driver.screens.loan.package_.SelectPackageActivity;
import lozi.loship_driver.screens.loan.validate.LoanValidateActivity;
import lozi.loship_driver.screens.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import standin.Backend;
import standin.StandInServer;

/**
 * Job 17 (apply for a loan) through the screens, from the wallet tab's loan row: a package, the
 * vehicle, citizen card and family book photos taken with the phone's camera, then the confirmation,
 * which uploads them and sends the request; the wallet shows the application sent. Opened again, the
 * application starts from what was sent, and sending it while the first is open is refused on screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoanRequestJobTest {

    private GuideActivity guide;
    private SelectPackageActivity packages;

    @Before
    public void aPhoneWithACamera() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
    }

    /** The loan row, the guide, the 3,000,000 package: the application's first step. */
    private LoanValidateActivity apply(MainActivity main, String loanRow) throws InterruptedException {
        tap(main, loanRow);
        guide = open(main, GuideActivity.class);
        guide.findViewById(R.id.btnSelectPackage).performClick();
        packages = open(guide, SelectPackageActivity.class);
        packages.findViewById(R.id.layoutPrice2).performClick();
        packages.findViewById(R.id.btnJoin).performClick();
        return open(packages, LoanValidateActivity.class);
    }

    /** A picture on the camera screen: the shutter, then the JPEG the phone's camera hands to the screen. */
    private static TakePhotoFragment shoot(LoanValidateActivity loan) throws InterruptedException {
        TakePhotoFragment camera = (TakePhotoFragment) loan.getSupportFragmentManager().findFragmentById(R.id.contentPanelParent);
        loan.findViewById(R.id.btn_take_photo).performClick();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        camera.onPictureTaken(jpeg.toByteArray(), camera.camera);
        settle();
        return camera;
    }

    /** The slot's camera screen, one picture, Next: the photo is in the slot. */
    private static void photo(LoanValidateActivity loan, int slot) throws InterruptedException {
        loan.findViewById(slot).performClick();
        settle();
        shoot(loan);
        loan.findViewById(R.id.btn_next).performClick();
        settle();
    }

    private static void next(Activity loan) throws InterruptedException {
        loan.findViewById(R.id.btnContinue).performClick();
        settle();
    }

    /** Confirm: the photos go up and the request is sent, while the loading view shows. */
    private static void confirm(Activity loan) throws InterruptedException {
        loan.findViewById(R.id.btnConfirm).performClick();
        for (int i = 0; i < 10 && !loan.isFinishing() && loan.findViewById(R.id.loadingProgress).getVisibility() == View.VISIBLE; i++) {
            settle();
        }
    }

    @Test
    public void theDriverAppliesForALoanAndASecondApplicationIsRefusedWhileItIsOpen() throws Exception {
        MainActivity main = logIn(DriverSession.DRIVER);
        showTab(main, 2);
        LoanValidateActivity loan = apply(main, "Apply for a loan");
        for (int slot : new int[] {R.id.ivNumberPlate, R.id.ivSide, R.id.ivRegistrationFront, R.id.ivRegistrationBack}) {
            photo(loan, slot);
        }
        next(loan);
        ((EditText) loan.findViewById(R.id.edtCardNumber)).setText("079090001234");
        loan.findViewById(R.id.tvIssueDate).performClick();
        DatePickerDialog issued = (DatePickerDialog) ShadowDialog.getLatestDialog();
        issued.updateDate(2015, 2, 5);
        issued.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((Spinner) loan.findViewById(R.id.spnCity)).setSelection(1);
        photo(loan, R.id.ivCardFront);
        photo(loan, R.id.ivCardBack);
        next(loan);
        ((EditText) loan.findViewById(R.id.searchInput)).setText("45 Tran Hung Dao, District 1");
        loan.findViewById(R.id.addImageLayout).performClick();
        settle();
        shoot(loan).onDone();
        settle();
        next(loan);
        confirm(loan);

        Backend server = StandInServer.backend();
        JsonObject sent = server.loan(DriverSession.DRIVER);
        assertEquals("request", sent.get("status").getAsString());
        assertEquals(3_000_000, sent.get("loanValue").getAsLong());
        assertEquals("079090001234", sent.getAsJsonObject("loanProfile").getAsJsonObject("citizenCard").get("number").getAsString());
        assertEquals("45 Tran Hung Dao, District 1", sent.getAsJsonObject("loanProfile").get("fullAddress").getAsString());
        assertEquals(7, Collections.frequency(server.calls(), "POST /v1.2/upload/images"));
        returnResult(loan, packages);
        returnResult(packages, guide);
        returnResult(guide, main);

        loan = apply(main, "Your loan application was sent");
        next(loan);
        drawn(loan, "079090001234");
        next(loan);
        next(loan);
        confirm(loan);
        drawn(loan, "Sending failed, tap to try again");
        assertEquals(sent, server.loan(DriverSession.DRIVER));
    }
}
