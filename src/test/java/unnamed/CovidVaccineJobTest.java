/*
 * Fills the covid record form the way a driver would. Two coloured photos are put into the
 * device's images; then for each dose a date is chosen in the picker dialog, a place is typed and
 * a photo is picked through ImagePickerActivity, whose result returns to CovidVaccineActivity.
 * After submit the form closes, the server holds both places and photo URLs, and the Profile tab
 * shows the record without being reopened. Opening the first dose's photo then checks from its
 * pixels that the viewer shows the red image.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.google.gson.JsonObject;

import lozi.loship_driver.DeviceImages;
import lozi.loship_driver.R;
import lozi.loship_driver.Screens;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.loship_driver.screens.photo.PhotoViewerActivity;
import lozi.loship_driver.screens.profile.covid.CovidVaccineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * Job 24 (covid vaccination record) through the screens: the driver enters both doses with their
 * dates, places and photos picked from the device's images; the photos are uploaded, the record
 * is saved and shows on the Profile tab at once, and a dose's photo opens in the photo viewer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CovidVaccineJobTest {

    /** A date chosen in the picker the date field opens. */
    private static void chooseDate(CovidVaccineActivity covid, int field, int year, int month, int day) throws Exception {
        // The click opens a DatePickerDialog, taken as the latest dialog shown.
        covid.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so 5 is June and 6 is July.
        picker.updateDate(year, month, day);
        // Confirms with the positive button, then settles so the field shows the date.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    /** A photo picked from the device's images for the slot. */
    private static void choosePhoto(CovidVaccineActivity covid, int slot, String name) throws Exception {
        covid.findViewById(slot).performClick();
        // The slot click starts the image picker; Screens.open returns that started activity.
        ImagePickerActivity picker = Screens.open(covid, ImagePickerActivity.class);
        Screens.tap(picker, name);
        // Hands the picker's result back to the form as its activity result.
        Screens.returnResult(picker, covid);
    }

    @Test
    public void bothDosesWithTheirPhotosShowOnTheProfileTabAndAPhotoOpensInTheViewer() throws Exception {
        // The images must exist before the picker opens, or it has nothing to list.
        DeviceImages.install();
        // Red for dose 1 and blue for dose 2, so the viewer's pixel check can tell which photo is
        // shown.
        DeviceImages.takePhoto("dose-1.jpg", Color.RED);
        DeviceImages.takePhoto("dose-2.jpg", Color.BLUE);
        MainActivity main = Screens.logIn(DriverSession.DRIVER);
        Screens.showTab(main, 3);
        Screens.drawn(main, "No covid-19 record yet");

        Screens.tap(main, "Update my covid-19 record");
        CovidVaccineActivity covid = Screens.open(main, CovidVaccineActivity.class);
        chooseDate(covid, R.id.tvDateInject, 2021, 5, 1);
        ((EditText) covid.findViewById(R.id.edtPlaceInject)).setText("District 1 health centre");
        choosePhoto(covid, R.id.photoCovidVaccine1, "dose-1.jpg");
        chooseDate(covid, R.id.tvDateInject2, 2021, 6, 1);
        ((EditText) covid.findViewById(R.id.edtPlaceInject2)).setText("District 3 health centre");
        choosePhoto(covid, R.id.photoCovidVaccine2, "dose-2.jpg");
        // Lets the picked photos be handled before submitting.
        Screens.settle();
        covid.findViewById(R.id.submitButton).performClick();
        Screens.settle();

        assertTrue(covid.isFinishing());
        JsonObject held = StandInServer.backend().covidVaccine(DriverSession.DRIVER);
        assertEquals("District 3 health centre", held.get("addressDose2").getAsString());
        // Each dose's photo is held under its own upload URL, the first dose's as 1.jpg and the
        // second's as 2.jpg.
        assertEquals("https://upload.example/images/1.jpg", held.getAsJsonObject("photoDose1").get("url").getAsString());
        assertEquals("https://upload.example/images/2.jpg", held.getAsJsonObject("photoDose2").get("url").getAsString());
        Screens.drawn(main, "Place: District 1 health centre");
        // Month 6 from the picker is drawn day first as 01/07/2021.
        Screens.drawn(main, "Date: 01/07/2021");
        // The empty-record text is gone, so the tab redrew with the saved record.
        assertNull(Screens.find(main.getWindow().getDecorView(), "No covid-19 record yet"));

        main.findViewById(R.id.txtClickVaccineOne).performClick();
        PhotoViewerActivity viewer = Screens.open(main, PhotoViewerActivity.class);
        Screens.settle();
        BitmapDrawable shown = (BitmapDrawable) viewer.imageView.getDrawable();
        assertNotNull("the viewer shows no image", shown);
        // Samples the middle pixel; red above 200 and blue below 60 means the red dose-1 photo,
        // not the blue one.
        int pixel = shown.getBitmap().getPixel(shown.getBitmap().getWidth() / 2, shown.getBitmap().getHeight() / 2);
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.blue(pixel) < 60);
    }
}
