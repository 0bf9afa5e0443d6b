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
import lozi.ship.model.CityModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 21 (register as a trial shipper): a signed-in user picks a city and an avatar and gives a
 * citizen number; the avatar is uploaded and the server makes the user a trial shipper. A citizen
 * number another shipper holds is refused with the "card exists" error.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialRegistrationJobTest {

    private static final String USER = "0912000333";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    @Test
    public void aUserBecomesATrialShipperAndATakenCardIsRefused() throws Exception {
        Backend server = DriverSession.open(USER);
        File picture = folder.newFile("avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());
        ShipperRegistView form = (ShipperRegistView) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ShipperRegistView.class}, (proxy, method, args) -> {
                    if (method.isDefault()) {
                        return java.lang.reflect.InvocationHandler.invokeDefault(proxy, method, args);
                    }
                    calls.add(method.getName() + (args != null && args.length == 1 && args[0] instanceof Integer ? " " + args[0] : ""));
                    return null;
                });
        TrialRegistrationPresenter presenter = new TrialRegistrationPresenter(form);
        presenter.showProfile(new Gson().fromJson("{\"name\":{\"full\":\"Dang Van Giang\"},\"profile\":{\"countryCode\":\"84\",\"phoneNumber\":\"" + USER + "\"}}", ProfileModel.class));
        presenter.showCity(new CityModel(50, "ho-chi-minh", "Ho Chi Minh"));
        presenter.showAddress(picture.getAbsolutePath());
        settle(() -> calls.contains("showAvatar"));

        presenter.showName("079090001234");  // held by the seeded driver
        settle(() -> calls.contains("hideLoading"));
        assertEquals(List.of("showCitizenCardExistError 40004", "showErrorCode 40004"), calls.subList(calls.indexOf("hideLoading") + 1, calls.size()));

        calls.clear();
        presenter.showName("079090005678");
        settle(() -> calls.contains("onRegisterSuccess"));
        JsonObject shipper = server.shipper(USER);
        assertEquals("trial", shipper.get("type").getAsString());
        assertEquals("079090005678", shipper.get("citizenNumber").getAsString());
        assertEquals(50, shipper.get("cityId").getAsInt());
        assertEquals("Dang Van Giang", shipper.get("name").getAsString());
    }
}
