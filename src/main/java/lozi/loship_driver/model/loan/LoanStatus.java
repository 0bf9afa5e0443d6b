/*
 * Loan states for LoanReseponse; Gson maps request, done, processing, cancel and default to the
 * constants of the same upper-case name.
 */
package lozi.loship_driver.model.loan;

import com.google.gson.annotations.SerializedName;

public enum LoanStatus {
    @SerializedName("request")
    REQUEST,
    @SerializedName("done")
    DONE,
    @SerializedName("processing")
    PROCESSING,
    @SerializedName("cancel")
    CANCEL,
    @SerializedName("default")
    DEFAULT,
    @SerializedName("")
    ERROR,
}
