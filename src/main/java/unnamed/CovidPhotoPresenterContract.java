package unnamed;

/**
 * Presenter of the covid record screen: the record's dates, places and photos, and saving it.
 */
public interface CovidPhotoPresenterContract extends BaseView {
    /**
     * Reads the record the server holds and starts the photo uploads' pipelines.
     */
    void start();

    void setFirstVaccineTime(String time, long timeMillis);

    void setSecondVaccineTime(String time, long timeMillis);

    void setCovidTestTime(String time, long timeMillis);

    void setFirstVaccinePlace(String place);

    void setSecondVaccinePlace(String place);

    /**
     * A photo taken for one slot; it is uploaded.
     */
    void updatePhoto(String path, CovidPhotoType type);

    void removePhoto(CovidPhotoType type);

    /**
     * Empties the whole form.
     */
    void resetPhotos();

    /**
     * Saves the record.
     */
    void submit();

    // The screen's names for the calls above.

    default void onViewReady() {
        start();
    }

    default void setVaccine1Date(String time, long timeMillis) {
        setFirstVaccineTime(time, timeMillis);
    }

    default void setVaccine2Date(String time, long timeMillis) {
        setSecondVaccineTime(time, timeMillis);
    }

    default void setCovidTestDate(String time, long timeMillis) {
        setCovidTestTime(time, timeMillis);
    }

    default void setVaccinePlace1(String place) {
        setFirstVaccinePlace(place);
    }

    default void setVaccinePlace2(String place) {
        setSecondVaccinePlace(place);
    }

    default void uploadPhoto(String path, CovidPhotoType type) {
        updatePhoto(path, type);
    }

    default void deletePhoto(CovidPhotoType type) {
        removePhoto(type);
    }

    default void resetForm() {
        resetPhotos();
    }
}
