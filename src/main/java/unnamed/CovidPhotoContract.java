package unnamed;

/**
 * CovidPhotoPresenter's side of the covid record screen.
 */
public interface CovidPhotoContract extends CovidPhotoPresenterContract {
}
