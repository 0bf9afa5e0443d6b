/*
 * Builder whose build step calls onRelease on its ItemBinder target.
 */
package unnamed;

public class FraudReportRetryAction extends BaseBuilder<ItemBinder> {

    @Override
    public void build() {
        target.onRelease();
    }
}
