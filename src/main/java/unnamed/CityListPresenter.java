package unnamed;

/**
 * Presenter of the city picker.
 */
public interface CityListPresenter extends Presenter {
    /**
     * From the stored city list, or from the app config when none is stored.
     */
    void loadCities();
}
