/*
 * Promotion kinds, which Gson reads from the strings percent and direct.
 */
package lozi.ship.model;

import com.google.gson.annotations.SerializedName;

public enum  PromotionType {
  @SerializedName("percent") PERCENT,
  @SerializedName("direct") DIRECT
}
