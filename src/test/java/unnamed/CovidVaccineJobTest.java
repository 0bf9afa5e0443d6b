package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.DriverSession.settle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lozi.upload.model.PhotoInfoModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 24 (covid vaccination record): the driver enters both doses with their dates and places; the
 * server keeps them, and the screen opened again shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class CovidVaccineJobTest {

    private static final long JUNE_1_2021 = 1622505600000L;
    private static final long JULY_1_2021 = 1625097600000L;

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    /** Records what CovidPhotoPresenter asks of the covid screen. */
    static class RecordingCovid implements CovidPhotoView {
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());
        PhotoState shown;

        @Override public void showVaccineInfo(PhotoState photoState) { shown = photoState; calls.add("shown"); }
        @Override public void setVaccinePhoto1(PhotoInfoModel photo) { }
        @Override public void setVaccinePhoto2(PhotoInfoModel photo) { }
        @Override public void setCovidTestPhoto(PhotoInfoModel photo) { }
        @Override public void showVaccine1Loading() { }
        @Override public void showVaccine2Loading() { }
        @Override public void showCovidTestLoading() { }
        @Override public void showUnknownError(int code) { calls.add("error " + code); }
        @Override public void showError() { calls.add("error"); }
        @Override public void finish() { calls.add("finished"); }
    }

    @Test
    public void bothDosesAreSavedAndShownAgain() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        RecordingCovid screen = new RecordingCovid();
        CovidPhotoPresenter presenter = new CovidPhotoPresenter(screen);
        presenter.setFirstVaccineTime("01/06/2021", JUNE_1_2021);
        presenter.setFirstVaccinePlace("District 1 health centre");
        presenter.setSecondVaccineTime("01/07/2021", JULY_1_2021);
        presenter.setSecondVaccinePlace("District 3 health centre");

        presenter.submit();
        settle(() -> !screen.calls.isEmpty());
        assertEquals(List.of("finished"), screen.calls);
        assertEquals("2021-06-01T00:00:00.000Z", server.covidVaccine(DriverSession.DRIVER).get("dateDose1").getAsString());
        assertEquals("District 3 health centre", server.covidVaccine(DriverSession.DRIVER).get("addressDose2").getAsString());

        RecordingCovid reopened = new RecordingCovid();
        new CovidPhotoPresenter(reopened).start();
        settle(() -> reopened.shown != null);
        assertEquals("District 1 health centre", reopened.shown.getFirstVaccine().getPlace());
        assertEquals(Long.valueOf(JULY_1_2021), reopened.shown.getSecondVaccine().getTimeMillis());
    }
}
