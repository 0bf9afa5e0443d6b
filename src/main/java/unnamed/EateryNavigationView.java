/*
 * A screen that is handed one eatery view model to display.
 */
package unnamed;

import lozi.loship_driver.viewmodel.EateryViewModel;

public interface EateryNavigationView {

    void showEatery(EateryViewModel eateryViewModel);
}
