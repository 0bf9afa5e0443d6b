/*
 * View contract for registration: it receives the request and the response for a RegisterParam,
 * and shows messages.
 */
package unnamed;

import lozi.ship.model.request.RegisterParam;

public interface RegisterView extends LifecycleCallbacks {
    void onRegisterResponse(RegisterParam params, int responseCode, String message);

    void onRegisterRequest(RegisterParam params, String requestCode);

    void showMessage(String message);

    void start();
}
