package unnamed;

/**
 * Actions of the order editor's add/recover row (DishEditAdapter).
 */
public interface DishEditListener {

    void onAddDish();

    void onRecoverDish();
}
