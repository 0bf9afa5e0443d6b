package unnamed;

/**
 * The city picker (CityListFragment), as AdministrationPresenter drives it.
 */
public interface CityListView extends AdministrationView {
}
