/*
 * View contract for a screen that displays one FineRequest.
 */
package unnamed;

import lozi.loship_driver.model.FineRequest;

public interface FineRequestView extends BaseView2 {
    void showFineRequest(FineRequest fineRequest);
}
