/*
 * Service kinds, each holding its lowercase key twice: in SerializedName for Gson and in value for
 * getValue(). There is no parse method, so turning text back into a constant needs valueOf on the
 * uppercase name.
 */
package lozi.loship_driver.model.defination;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum OrderService implements Serializable {
    @SerializedName("loship")
    LOSHIP("loship"),
    @SerializedName("lomart")
    LOMART("lomart"),
    @SerializedName("lomed")
    LOMED("lomed"),
    @SerializedName("lozat")
    LOZAT("lozat"),
    @SerializedName("lozi")
    LOZI("lozi"),
    @SerializedName("losend")
    LOSEND("losend");

    public String value;

    OrderService(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
