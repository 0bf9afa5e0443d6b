/*
 * Lists the account states, each bound by Gson to the lowercase string used in JSON.
 */
package lozi.upload.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum  ProfileStatus implements Serializable {
  @SerializedName("active") Active,
  @SerializedName("inactive") InActive,
  @SerializedName("not_verified") NotVerify
}
