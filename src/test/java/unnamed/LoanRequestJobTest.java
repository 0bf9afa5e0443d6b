package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.DriverSession.settle;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lozi.loship_driver.model.ProfileModel;
import lozi.loship_driver.model.loan.LoanStatus;
import lozi.upload.model.PhotoInfoModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 17 (apply for a loan): the confirmation step uploads the application's photos, then sends
 * the request; the server keeps the loan as requested and the Wallet tab shows its status. A
 * second application while one is open is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanRequestJobTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    private PhotoInfoModel photo(String name) throws Exception {
        File file = folder.newFile(name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new PhotoInfoModel(file.getAbsolutePath());
    }

    private static LoanStatus walletLoanStatus() throws InterruptedException {
        final List<LoanStatus> shown = Collections.synchronizedList(new ArrayList<>());
        WalletView2 tab = (WalletView2) java.lang.reflect.Proxy.newProxyInstance(LoanRequestJobTest.class.getClassLoader(),
                new Class<?>[] {WalletView2.class}, (proxy, method, args) -> {
                    if (method.isDefault()) {
                        return java.lang.reflect.InvocationHandler.invokeDefault(proxy, method, args);
                    }
                    if (method.getName().equals("showLoanStatus")) {
                        shown.add((LoanStatus) args[0]);
                    }
                    return null;
                });
        new WalletPresenter2(tab).loadLoanStatus();
        settle(() -> !shown.isEmpty());
        return shown.get(0);
    }

    @Test
    public void theDriverAppliesForALoanAndTheWalletShowsItRequested() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        // as the login keeps it: the application is made in the driver's name
        LoshipPreferences.requireInstance().saveUserProfile(new Gson().fromJson(server.profile(DriverSession.DRIVER), ProfileModel.class));
        assertEquals(LoanStatus.DEFAULT, walletLoanStatus());

        LoanConfirmViewModel application = new LoanConfirmViewModel(new IdPhotoGroup(), new CitizenCardState(), new OtherPhotoGroup(), 3_000_000.0);
        IdPhotoGroup vehicle = application.getStepOneViewModel();
        vehicle.setNumberPlatePhoto(photo("plate"));
        vehicle.setSidePhoto(photo("side"));
        vehicle.setRegistrationFrontPhoto(photo("registration-front"));
        vehicle.setRegistrationBackPhoto(photo("registration-back"));
        CitizenCardState card = application.getStepTwoViewModel();
        card.setCardId("079090001234");
        card.setCardDateFormat(1425513600L);
        card.setCardPlace(79);
        card.setCardPhotoFront(photo("card-front"));
        card.setCardPhotoBack(photo("card-back"));
        OtherPhotoGroup familyBook = application.getStepThreeViewModel();
        familyBook.setPhotos(new ArrayList<>(List.of(photo("family-book"))));
        familyBook.setKeyword("45 Tran Hung Dao, District 1");
        StatusLiveDataHolder.INSTANCE.getLiveData2().setValue(application);

        LoanApplicationRulesTest.RecordingConfirmScreen screen = new LoanApplicationRulesTest.RecordingConfirmScreen();
        LoanPhotoPresenter presenter = new LoanPhotoPresenter(screen);
        presenter.loadPhotoGroup();
        presenter.startPhotoPicker();
        settle(() -> screen.calls.contains("requested") || screen.calls.contains("failed"));

        assertEquals("progress 7/7", screen.calls.get(screen.calls.indexOf("hideProgress") - 1));
        assertEquals(List.of("hideProgress", "requested"), screen.calls.subList(screen.calls.size() - 2, screen.calls.size()));
        JsonObject loan = server.loan(DriverSession.DRIVER);
        assertEquals("request", loan.get("status").getAsString());
        assertEquals(3_000_000, loan.get("loanValue").getAsLong());
        assertEquals("079090001234", loan.getAsJsonObject("loanProfile").getAsJsonObject("citizenCard").get("number").getAsString());
        assertEquals("Nguyen Van An", loan.getAsJsonObject("loanProfile").get("fullName").getAsString());
        assertEquals(LoanStatus.REQUEST, walletLoanStatus());

        // opening the application again starts from what was sent
        StatusLiveDataHolder.INSTANCE.getLiveData2().setValue(null);
        new CityPresenter(new CacheListener() {
        }).loadCities();
        settle(() -> StatusLiveDataHolder.INSTANCE.getLiveData2().getValue() != null
                && "079090001234".equals(StatusLiveDataHolder.INSTANCE.getLiveData2().getValue().getStepTwoViewModel().getCardId()));
        LoanConfirmViewModel reopened = StatusLiveDataHolder.INSTANCE.getLiveData2().getValue();
        assertEquals("079090001234", reopened.getStepTwoViewModel().getCardId());
        assertEquals(Integer.valueOf(79), Integer.valueOf(reopened.getStepTwoViewModel().getCardPlace()));
        assertEquals(loan.getAsJsonObject("loanProfile").getAsJsonObject("vehicle").getAsJsonObject("photos").get("numberPlate").getAsString(),
                reopened.getStepOneViewModel().getNumberPlatePhoto().getLoziName());
        assertEquals("45 Tran Hung Dao, District 1", reopened.getStepThreeViewModel().getFullAddress());

        screen.calls.clear();
        presenter.submitLoan();
        settle(() -> !screen.calls.isEmpty());
        assertEquals(List.of("failed"), screen.calls);
    }
}
