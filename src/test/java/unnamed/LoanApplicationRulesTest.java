/*
 * Tests the loan application's state objects directly, without screens or a server. setUp
 * initialises LoshipPreferences against the Robolectric application. It then builds a
 * LoanConfirmViewModel from three empty step groups and an amount of 3,000,000. It publishes that
 * model through StatusLiveDataHolder, and the presenters each test creates write into those same
 * step groups. The tests feed photos and text through presenters, then read the completeness
 * flags, the list of photos picked for upload, and the fields of the built LoanRequest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lozi.loship_driver.model.loan.LoanRequest;
import lozi.ship.model.CityModel;
import lozi.upload.model.PhotoInfoModel;

/**
 * The rules the loan application's steps rest on: a step lets the applicant go on only once its
 * documents are there, each photo the camera returns lands in its own slot, and only photos not yet
 * on the server are uploaded before the request is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanApplicationRulesTest {

    /**
     * Rebuilt before each test, so one test's photos and fields never leak into another.
     */
    private LoanConfirmViewModel application;

    @Before
    public void setUp() {
        // Creates the preferences instance with a context before any code under test reads it.
        LoshipPreferences.getInstance(RuntimeEnvironment.getApplication());
        application = new LoanConfirmViewModel(new IdPhotoGroup(), new CitizenCardState(), new OtherPhotoGroup(), 3_000_000.0);
        // Published here because the presenters act on the application held by this live data, not
        // on one passed to them.
        StatusLiveDataHolder.INSTANCE.getLiveData2().setValue(application);
    }

    private static PhotoInfoModel photo(String path) {
        return new PhotoInfoModel(path);
    }

    @Test
    public void vehicleStepGoesOnOnlyWithAllFourPhotos() {
        // The listener overrides nothing; results are read from the application's step groups.
        CityPresenter presenter = new CityPresenter(new CacheListener() {
        });
        PhotoInfoModel plate = photo("/plate.jpg");
        PhotoInfoModel side = photo("/side.jpg");
        PhotoInfoModel front = photo("/registration-front.jpg");
        PhotoInfoModel back = photo("/registration-back.jpg");

        // The host routes each returned photo by the request it was taken for.
        presenter.onPhotoFailed(plate);
        // The four callbacks fill fixed slots: onPhotoFailed the number plate, onPhotoRetried the
        // side, onPhotoSelected the registration front and onPhotoRemoved the back, as the
        // assertSame checks confirm.
        presenter.onPhotoRetried(side);
        presenter.onPhotoSelected(front);
        // Three of the four photos is not enough.
        assertFalse(application.getStepOneViewModel().isComplete());

        presenter.onPhotoRemoved(back);
        IdPhotoGroup vehicle = application.getStepOneViewModel();
        assertTrue(vehicle.isComplete());
        assertSame(plate, vehicle.getNumberPlatePhoto());
        assertSame(side, vehicle.getSidePhoto());
        assertSame(front, vehicle.getRegistrationFrontPhoto());
        assertSame(back, vehicle.getRegistrationBackPhoto());
    }

    @Test
    public void citizenCardStepNeedsBothSidesAValidNumberDateAndProvince() {
        CityPresenter presenter = new CityPresenter(new CacheListener() {
        });
        CitizenCardState card = application.getStepTwoViewModel();
        card.setCardId("123456789");
        card.setCardDate("05/03/2015");
        card.setCardPlace(79);
        // onPhotoCaptured fills the card's front slot and onPhotoDeleted its back slot.
        presenter.onPhotoCaptured(photo("/card-front.jpg"));
        assertFalse("the back side is missing", card.isComplete());

        presenter.onPhotoDeleted(photo("/card-back.jpg"));
        assertTrue(card.isComplete());

        // Only 9 or 12 digits pass, and surrounding spaces are trimmed before counting, so "
        // 123456789012 " is accepted.
        card.setCardId("1234567890");
        assertFalse("10 digits is neither an old nor a new card", card.isComplete());
        card.setCardId(" 123456789012 ");
        assertTrue(card.isComplete());

        card.setCardPlace(0);
        assertFalse("0 is the 'choose a province' entry", card.isComplete());
        card.setCardPlace(79);
        // An empty issue date makes the card incomplete again, even with both photos, a valid
        // number and a province.
        card.setCardDate("");
        assertFalse(card.isComplete());
    }

    @Test
    public void aDriverWithNoSavedProfileStillChoosesFromTheCities() {
        // The id-0 entry must be passed through like any other city.
        List<CityModel> cities = Arrays.asList(new CityModel(0, "", ""), new CityModel(79, "ho-chi-minh", "Ho Chi Minh"));

        // A null profile still yields a model whose card step offers the given cities.
        LoanConfirmViewModel blank = LoanConfirmViewModel.Companion.create(null, 3_000_000.0, cities);

        assertEquals(cities, blank.getStepTwoViewModel().getCityModels());
    }

    @Test
    public void familyBookStepNeedsPhotosAndTheAddress() {
        OtherPhotoGroup familyBook = application.getStepThreeViewModel();
        LoanFamilyBookPresenterImpl presenter = new LoanFamilyBookPresenterImpl(new LoanFamilyBookView() {
        });

        // search stores the address; isFlashEnabled serves as this step's go-on check and needs at
        // least one photo and a non-blank address.
        presenter.search("12 Nguyen Trai, District 1");
        assertFalse("no family book photo yet", familyBook.isFlashEnabled());

        CityPresenter cityPresenter = new CityPresenter(new CacheListener() {
        });
        // showPhotos on CityPresenter adds to the family book step's photos.
        cityPresenter.showPhotos(Arrays.asList(photo("/book-1.jpg"), photo("/book-2.jpg")));
        assertTrue(familyBook.isFlashEnabled());
        assertEquals("12 Nguyen Trai, District 1", familyBook.getFullAddress());

        presenter.deletePhoto(0);
        // Deleting index 0 twice removes both photos, because the list shifts after each removal.
        presenter.deletePhoto(0);
        assertFalse("every photo was removed", familyBook.isFlashEnabled());

        cityPresenter.showPhotos(Arrays.asList(photo("/book-3.jpg")));
        // An address of spaces alone fails the check even with a photo present.
        presenter.search("   ");
        assertFalse("a blank address does not count", familyBook.isFlashEnabled());
    }

    @Test
    public void onlyPhotosNotYetOnTheServerAreUploaded() {
        // The two-argument form (URL, file name) marks a photo already on the server; the
        // one-argument form is a local path still to upload.
        PhotoInfoModel uploadedPlate = new PhotoInfoModel("https://cdn.example/plate.jpg", "plate.jpg");
        PhotoInfoModel newSide = photo("/side.jpg");
        PhotoInfoModel uploadedBook = new PhotoInfoModel("https://cdn.example/book.jpg", "book.jpg");
        PhotoInfoModel newBook = photo("/book.jpg");
        application.getStepOneViewModel().setNumberPlatePhoto(uploadedPlate);
        application.getStepOneViewModel().setSidePhoto(newSide);
        application.getStepThreeViewModel().setPhotos(new ArrayList<>(Arrays.asList(uploadedBook, newBook)));

        LoanPhotoPresenter presenter = new LoanPhotoPresenter(new RecordingConfirmScreen());
        // Pending photos are collected in step order, vehicle step before family book, and
        // uploaded ones are skipped, leaving [newSide, newBook].
        presenter.loadPhotoGroup();

        assertEquals(Arrays.asList(newSide, newBook), presenter.photos);
    }

    @Test
    public void theRequestCarriesEveryDocumentAndTheAmount() {
        IdPhotoGroup vehicle = application.getStepOneViewModel();
        vehicle.setNumberPlatePhoto(new PhotoInfoModel("https://cdn.example/p.jpg", "p.jpg"));
        vehicle.setSidePhoto(new PhotoInfoModel("https://cdn.example/s.jpg", "s.jpg"));
        vehicle.setRegistrationFrontPhoto(new PhotoInfoModel("https://cdn.example/rf.jpg", "rf.jpg"));
        vehicle.setRegistrationBackPhoto(new PhotoInfoModel("https://cdn.example/rb.jpg", "rb.jpg"));
        CitizenCardState card = application.getStepTwoViewModel();
        card.setCardId("123456789012");
        card.setCardDateFormat(1425513600L);
        card.setCardPlace(79);
        card.setCardPhotoFront(new PhotoInfoModel("https://cdn.example/cf.jpg", "cf.jpg"));
        card.setCardPhotoBack(new PhotoInfoModel("https://cdn.example/cb.jpg", "cb.jpg"));
        OtherPhotoGroup familyBook = application.getStepThreeViewModel();
        familyBook.setPhotos(new ArrayList<>(Arrays.asList(new PhotoInfoModel("https://cdn.example/b.jpg", "b.jpg"))));
        familyBook.setKeyword("12 Nguyen Trai");
        familyBook.setFullName("Nguyen Van A");
        familyBook.setPhoneNumber("0901234567");

        // The request is built from all three step groups together with the amount given at setUp.
        LoanRequest request = application.buildLoanRequest();

        assertEquals(3_000_000f, request.getLoanValue(), 0f);
        assertEquals("123456789012", request.getLoanProfile().getCitizenCard().getNumber());
        assertEquals(Integer.valueOf(79), request.getLoanProfile().getCitizenCard().getIssuePlace());
        // The request carries each photo's file name, the second constructor argument, not its
        // URL.
        assertEquals("cf.jpg", request.getLoanProfile().getCitizenCard().getPhotos().getFront());
        assertEquals("cb.jpg", request.getLoanProfile().getCitizenCard().getPhotos().getBack());
        assertEquals("p.jpg", request.getLoanProfile().getVehicle().getPhotosVehicle().getNumberPlate());
        assertEquals("rb.jpg", request.getLoanProfile().getVehicleRegistrationCertificate().getPhotos().getBack());
        assertEquals(Arrays.asList("b.jpg"), request.getLoanProfile().getFamilyRegister().getPhotos());
        // The full address is the keyword set on the family book step.
        assertEquals("12 Nguyen Trai", request.getLoanProfile().getFullAddress());
    }

    /** The confirmation screen's side of the upload, recorded. */
    static final class RecordingConfirmScreen implements PaymentScreen {
        /**
         * Calls are recorded in arrival order; the upload test checks presenter.photos and does
         * not read this list.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onItemStatusChanged(int id, int status) {
            calls.add("progress " + id + "/" + status);
        }

        @Override
        public void closeScreen() {
            calls.add("requested");
        }

        @Override
        public void onDataLoaded() {
            calls.add("hideProgress");
        }

        @Override
        public void onLoadFailed() {
            calls.add("failed");
        }
    }
}
