package unnamed;

import java.util.List;

import lozi.loship_driver.model.ranks.ShipperRankModel;

/**
 * The ranking screen (ShipperRankFragment).
 */
public interface ShipperRankView extends BaseView2 {
    /**
     * The day the ranking is shown for, as dd/MM/yyyy.
     */
    void setDayText(String time);

    void showShippers(List<ShipperRankModel> shippers);
}
