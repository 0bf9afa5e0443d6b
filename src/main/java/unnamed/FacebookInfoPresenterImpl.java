package unnamed;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import org.json.JSONObject;

/**
 * Reads name and picture of the signed-in Facebook user (Graph "me") and hands them to the view
 * with the token. The request goes through executor, which runs it asynchronously.
 */
public class FacebookInfoPresenterImpl extends BasePresenter3<SupportInfoView> implements FacebookInfoPresenter {
    public static final String FIELDS = "id,name,picture.type(large)";

    public GraphRequestCallback executor = GraphRequest::executeAsync;

    public FacebookInfoPresenterImpl(SupportInfoView view) {
        super(view);
    }

    @Override
    public void sendToken(String token) {
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                (object, response) -> onProfileRead(object, token));
        Bundle parameters = new Bundle();
        parameters.putString("fields", FIELDS);
        request.setParameters(parameters);
        executor.execute(request);
    }

    /**
     * A failed read still returns the token, with an empty name and avatar.
     */
    public void onProfileRead(JSONObject object, String token) {
        String name = "";
        String avatar = "";
        if (object != null) {
            name = object.optString("name");
            JSONObject picture = object.optJSONObject("picture");
            JSONObject data = picture == null ? null : picture.optJSONObject("data");
            if (data != null) {
                avatar = data.optString("url");
            }
        }
        view.showSupportInfo(name, avatar, token);
    }
}
