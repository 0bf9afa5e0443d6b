package unnamed;

import lozi.loship_driver.model.defination.ShipperType;

/**
 * Where a driver of this type collects cash: the {@link ShipperAddressAdapter} row in the withdraw
 * screen's slot.
 */
public final class ShipperTypeItem extends ShipperAddressAdapter {
    public ShipperTypeItem(ShipperType type) {
        super(type);
    }
}
