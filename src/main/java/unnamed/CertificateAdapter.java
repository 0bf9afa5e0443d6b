/*
 * Image pager adapter that titles page 0 as the certificate front and every other index as the
 * back side, using one indicator image layout.
 */
package unnamed;

import lozi.loship_driver.R;

public class CertificateAdapter extends BaseImagePagerAdapter {
    @Override
    public String getPageTitle(int i) {
        if (i == 0) {
            return AppResources2.getString2(R.string.certificate_font);
        }
        return AppResources2.getString2(R.string.certificate_backside);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_indicator_image_losend;
    }
}
