/*
 * View callbacks for an insurance form: rendering input fields, showing an error string and
 * submitting an owner family request.
 */
package unnamed;

import java.util.List;

import lozi.loship_driver.model.InputViewModel;
import lozi.loship_driver.model.insurances.OwnerFamilyRequest;

public interface InsuranceView2 extends BaseView2 {
    void showInputs(List<InputViewModel> inputList);

    void showError(String errorRes);

    void submitFamilyRequest(OwnerFamilyRequest ownerFamily);
}
