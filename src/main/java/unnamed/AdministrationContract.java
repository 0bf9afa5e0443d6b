package unnamed;

/**
 * AdministrationPresenter's side of the city picker.
 */
public interface AdministrationContract extends CityListPresenter {
}
