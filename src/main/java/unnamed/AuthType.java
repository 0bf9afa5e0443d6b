/*
 * Lists the authentication actions, each mapped by Gson to the exact string used in serialized
 * data.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum AuthType {
    @SerializedName("login")
    Login,
    @SerializedName("register")
    Register,
    @SerializedName("UpdateInfo")
    UpdateInfo,
    @SerializedName("register_fb")
    RegisterFB,
}
