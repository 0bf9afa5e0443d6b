/*
 * Renders the purchasing status for an order as a localized purchasing label in yellow.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import lozi.loship_driver.R;

public final class PurchasingStatusItem
  extends DefaultOrderRenderer
{
  public PurchasingStatusItem(OrderViewHolder paramOrderViewHolder)
  {
    super(paramOrderViewHolder);
  }
  
  @Override
  public void bindStatus()
  {
    String str = Resources.getString(R.string.order_status_purchasing_losend);
    Intrinsics.checkExpressionValueIsNotNull(str, "Resources.getString(R.st\u2026status_purchasing_losend)");
    // Text and color are stored first because showStatus receives them back through the getters.
    setStatusText(str);
    setStatusColor(Resources.getColor(R.color.yellow_f5));
    showStatus(getStatusText(), getStatusColor());
  }
}
