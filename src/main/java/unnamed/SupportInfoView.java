/*
 * View callback receiving a city, a hotline and an eatery address to display.
 */
package unnamed;

public interface SupportInfoView extends BaseView2 {
    void showSupportInfo(String city, String hotline, String eatery_address);
}
