package unnamed;

import lozi.loship_driver.model.covid.CovidVaccineModel;
import lozi.loship_driver.model.covid.VaccineRegisterInfoRequestModel;
import lozi.loship_driver.model.quick_report.PhotoModel;
import lozi.upload.model.PhotoInfoModel;

/**
 * The covid record as the covid screen edits it: two vaccine doses (date, place, photo) and a
 * test (date, photo). It is read from the server's CovidVaccineModel and sent back as a
 * VaccineRegisterInfoRequestModel.
 */
public final class PhotoState {
    public TimedPhotoRecord firstVaccine;
    public TimedPhotoRecord secondVaccine;
    public VaccinePhotoRecord covidTest;

    public PhotoState(TimedPhotoRecord firstVaccine, TimedPhotoRecord secondVaccine, VaccinePhotoRecord covidTest) {
        this.firstVaccine = firstVaccine;
        this.secondVaccine = secondVaccine;
        this.covidTest = covidTest;
    }

    public TimedPhotoRecord getFirstVaccine() {
        return firstVaccine;
    }

    public void setFirstVaccine(TimedPhotoRecord firstVaccine) {
        this.firstVaccine = firstVaccine;
    }

    public TimedPhotoRecord getSecondVaccine() {
        return secondVaccine;
    }

    public void setSecondVaccine(TimedPhotoRecord secondVaccine) {
        this.secondVaccine = secondVaccine;
    }

    public VaccinePhotoRecord getCovidTest() {
        return covidTest;
    }

    public void setCovidTest(VaccinePhotoRecord covidTest) {
        this.covidTest = covidTest;
    }

    /**
     * The record the server holds; with none, every field is empty.
     */
    public static PhotoState from(CovidVaccineModel model) {
        if (model == null) {
            return new PhotoState(new TimedPhotoRecord(null, null, null, null), new TimedPhotoRecord(null, null, null, null), new VaccinePhotoRecord(null, null, null));
        }
        return new PhotoState(
                new TimedPhotoRecord(dayText(model.getDateDose1()), millis(model.getDateDose1()), model.getAddressDose1(), photo(model.getPhotoDose1())),
                new TimedPhotoRecord(dayText(model.getDateDose2()), millis(model.getDateDose2()), model.getAddressDose2(), photo(model.getPhotoDose2())),
                new VaccinePhotoRecord(dayText(model.getDateTestResult()), millis(model.getDateTestResult()), photo(model.getPhotoTestResult())));
    }

    /**
     * What is sent to the server: dates in epoch milliseconds, photos by their uploaded address.
     */
    public VaccineRegisterInfoRequestModel toRequest() {
        TimedPhotoRecord first = firstVaccine != null ? firstVaccine : new TimedPhotoRecord(null, null, null, null);
        TimedPhotoRecord second = secondVaccine != null ? secondVaccine : new TimedPhotoRecord(null, null, null, null);
        VaccinePhotoRecord test = covidTest != null ? covidTest : new VaccinePhotoRecord(null, null, null);
        return new VaccineRegisterInfoRequestModel(first.getTimeMillis(), first.getPlace(), url(first.getPhoto()),
                second.getTimeMillis(), second.getPlace(), url(second.getPhoto()),
                test.getTimeMillis(), url(test.getPhoto()));
    }

    public static String dayText(String isoDate) {
        return isoDate == null || isoDate.isEmpty() ? null : DateUtils.toDayString(DateUtils.parseIsoMillis(isoDate));
    }

    public static Long millis(String isoDate) {
        return isoDate == null || isoDate.isEmpty() ? null : DateUtils.parseIsoMillis(isoDate);
    }

    /**
     * A photo stored on the server, shown from its address and never uploaded again.
     */
    public static PhotoInfoModel photo(PhotoModel model) {
        if (model == null || model.getUrl() == null || model.getUrl().isEmpty()) {
            return null;
        }
        PhotoInfoModel photo = new PhotoInfoModel((String) null);
        photo.setLoziPath(model.getUrl());
        return photo;
    }

    /**
     * The uploaded address; a photo not uploaded yet, or removed, has none.
     */
    public static String url(PhotoInfoModel photo) {
        if (photo == null || photo.getLoziPath() == null || !photo.getLoziPath().startsWith("http")) {
            return null;
        }
        return photo.getLoziPath();
    }
}
