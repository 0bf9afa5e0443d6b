/*
 * Wraps the list of ErrorUpdateProfileModel entries returned for a failed profile update.
 */
package lozi.loship_driver.model.login;

import java.util.List;

public class ProfileUpdateErrorModel {
    /**
     * Null until set; callers should check before iterating.
     */
    private List<ErrorUpdateProfileModel> errors;

    public List<ErrorUpdateProfileModel> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorUpdateProfileModel> errors) {
        this.errors = errors;
    }
}
