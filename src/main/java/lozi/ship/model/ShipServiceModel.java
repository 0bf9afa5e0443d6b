/*
 * Fixed registry of five service entries, each pairing an id, a header id and a ShipServiceName.
 * The private constructor makes the static constants the only instances. Lookups by name or id
 * scan the static list in declaration order and fall back to Loship when nothing matches.
 */
package lozi.ship.model;

import java.util.ArrayList;
import java.util.List;

import lozi.core.model.BaseModel;
import lozi.ship.model.defination.ShipServiceName;

public class ShipServiceModel extends BaseModel {
    public static final ShipServiceModel Loship = new ShipServiceModel(1, 10,ShipServiceName.loship);
    public static final ShipServiceModel Lomart = new ShipServiceModel(2, 20,ShipServiceName.lomart);
    public static final ShipServiceModel Lozat = new ShipServiceModel(3, 30,ShipServiceName.lozat);
    public static final ShipServiceModel Lomed = new ShipServiceModel(4, 40,ShipServiceName.lomed);
    public static final ShipServiceModel Losupply = new ShipServiceModel(5, 110,ShipServiceName.losupply);

    /**
     * Order matters: both lookups return the first element as their fallback.
     */
    private static final List<ShipServiceModel> ShipServices = new ArrayList<>();

    static {
        // Static initializers run from top to bottom, so the constants above already exist when
        // these adds run.
        ShipServices.add(Loship);
        ShipServices.add(Lomart);
        ShipServices.add(Lozat);
        ShipServices.add(Lomed);
        ShipServices.add(Losupply);
    }

    private ShipServiceName name;
    private int id;
    /**
     * headerId does not follow id, e.g. Losupply has id 5 but headerId 110.
     */
    private int headerId;

    private ShipServiceModel(int id, int headerId, ShipServiceName name) {
        this.id = id;
        this.name = name;
        this.headerId = headerId;
    }

    public int getHeaderId() {
        return headerId;
    }

    /**
     * Compares by reference, which is enough for enum constants; a null or unmatched name returns
     * Loship, so this method never returns null.
     */
    public static ShipServiceModel getByServiceName(ShipServiceName name) {
        for (ShipServiceModel serviceModel : ShipServices) {
            if (serviceModel.name == name) {
                return serviceModel;
            }
        }
        return ShipServices.get(0);
    }

    /**
     * Id 5 returns Losupply, while an unknown id such as 0 or 6 returns Loship instead of null.
     */
    public static ShipServiceModel getById(int id){
        for (ShipServiceModel serviceModel : ShipServices) {
            if (serviceModel.id == id) {
                return serviceModel;
            }
        }
        return ShipServices.get(0);
    }

    public int getId() {
        return id;
    }
}
