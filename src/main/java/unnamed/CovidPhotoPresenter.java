/*
 * Drives a screen that collects photos, times and places for two vaccine doses and one COVID test,
 * then submits them. Every edit goes into one mutable PhotoState: start() loads the saved state,
 * and the setters write fields of its records. Photo picks and removals are pushed onto
 * photoSubject, where three filtered pipelines each upload a local photo and store the result in
 * the matching record. submitVaccine() sends whatever PhotoState holds at call time. start()
 * should run before photo events arrive, since a PublishSubject drops events sent while it has no
 * subscribers.
 */
package unnamed;

import lozi.loship_driver.model.covid.CovidVaccineModel;
import lozi.upload.model.PhotoInfoModel;

import retrofit2.HttpException;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CovidPhotoPresenter extends BasePresenter<CovidPhotoView> implements CovidPhotoContract {
    public final CovidPhotoView view;
    /**
     * Replaced as a whole by start() and resetPhotos(). Upload subscribers read this field when a
     * result arrives, not when the pick was made, so a result that lands after a reset is written
     * into the new state.
     */
    public PhotoState photoState;
    public final ProfileUseCase repository;
    /**
     * Subscribed in start() with a no-op consumer; no method here emits into it.
     */
    public PublishSubject<Unit> submitResult;
    /**
     * Carries every pick and removal for all three slots; each pipeline in start() keeps only the
     * events of its own type.
     */
    public final PublishSubject<CovidPhotoEvent> photoSubject;

    public CovidPhotoPresenter(CovidPhotoView view) {
        super(view);
        this.view = view;
        // Every record starts with all fields null, so the setters find a non-null record to write
        // into before any load completes.
        PhotoState photoState = new PhotoState(null, null, null);
        photoState.setFirstVaccine(new TimedPhotoRecord(null, null, null, null));
        photoState.setSecondVaccine(new TimedPhotoRecord(null, null, null, null));
        photoState.setCovidTest(new VaccinePhotoRecord(null, null, null));
        this.photoState = photoState;
        this.repository = ProfileUseCase.Companion.getInstance();
        this.submitResult = PublishSubject.create();
        this.photoSubject = PublishSubject.create();
    }

    @Override
    public void start() {
        // The loaded state replaces the whole local state, discarding edits made before it
        // arrived, and is shown on the main thread.
        addDisposable(this.repository.loadPhotoState().observeOn(RxSchedulers.mainThread()).subscribe(new Consumer<PhotoState>() {
            @Override
            public final void accept(PhotoState photoState) {
                CovidPhotoPresenter covidPhotoPresenter = CovidPhotoPresenter.this;
                Intrinsics.checkExpressionValueIsNotNull(photoState, "it");
                covidPhotoPresenter.photoState = photoState;
                CovidPhotoPresenter.this.baseView.showPhotoState(photoState);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                // Stays 0 for any failure that is not an HttpException, such as an IOException;
                // otherwise it becomes the status code, for example 500.
                int errorCode = 0;
                throwable.printStackTrace();
                boolean shouldReport = true;
                if (throwable instanceof HttpException) {
                    HttpException httpException = (HttpException) throwable;
                    int code = httpException.code();
                    // A 404 is not reported to the view.
                    if (code == 404) {
                        shouldReport = false;
                    }
                    if (shouldReport) {
                        errorCode = httpException.code();
                    } else {
                        // Returning here skips showLoadError, so the view keeps whatever it showed
                        // before.
                        return;
                    }
                }
                CovidPhotoPresenter.this.baseView.showLoadError(errorCode);
            }
        }));
        // First-dose pipeline. The doOnNext clears the shown photo as soon as a pick or removal
        // arrives, and switchMap drops a still-running upload when a newer event for this slot
        // comes in, so only the latest pick reaches the view.
        addDisposable(this.photoSubject.filter(Vaccine1PhotoFilter.INSTANCE).doOnNext(new Consumer<CovidPhotoEvent>() {
            @Override
            public final void accept(CovidPhotoEvent photoEvent) {
                CovidPhotoPresenter.this.baseView.showFirstVaccinePhoto(null);
            }
        }).switchMap(new Function<CovidPhotoEvent, Observable<PhotoInfoModel>>() {
            @Override
            public final Observable<PhotoInfoModel> apply(CovidPhotoEvent photoEvent) {
                Intrinsics.checkParameterIsNotNull(photoEvent, "photo");
                PhotoInfoModel photo = photoEvent.getPhoto();
                if (photo != null) {
                    return uploadOrSkip(photo);
                }
                return null;
            }
        }).observeOn(RxSchedulers.mainThread()).subscribe(new Consumer<PhotoInfoModel>() {
            @Override
            public final void accept(PhotoInfoModel photo) {
                CovidPhotoPresenter.this.baseView.showFirstVaccinePhoto(photo);
                TimedPhotoRecord firstVaccine = CovidPhotoPresenter.this.photoState.getFirstVaccine();
                if (firstVaccine != null) {
                    firstVaccine.setPhoto(photo);
                }
            }
        }, new FunctionConsumer(ThrowablePrinterVaccine1.INSTANCE)));
        // Second-dose pipeline with the same shape as the first; only its filter, view methods and
        // target record differ.
        addDisposable(this.photoSubject.filter(Vaccine2PhotoFilter.INSTANCE).doOnNext(new Consumer<CovidPhotoEvent>() {
            @Override
            public final void accept(CovidPhotoEvent photoEvent) {
                CovidPhotoPresenter.this.baseView.showSecondVaccinePhoto(null);
            }
        }).switchMap(new Function<CovidPhotoEvent, Observable<PhotoInfoModel>>() {
            @Override
            public final Observable<PhotoInfoModel> apply(CovidPhotoEvent photoEvent) {
                Intrinsics.checkParameterIsNotNull(photoEvent, "photo");
                PhotoInfoModel photo = photoEvent.getPhoto();
                if (photo != null) {
                    return uploadOrSkip(photo);
                }
                return null;
            }
        }).observeOn(RxSchedulers.mainThread()).subscribe(new Consumer<PhotoInfoModel>() {
            @Override
            public final void accept(PhotoInfoModel photo) {
                TimedPhotoRecord secondVaccine = CovidPhotoPresenter.this.photoState.getSecondVaccine();
                if (secondVaccine != null) {
                    secondVaccine.setPhoto(photo);
                }
                CovidPhotoPresenter.this.baseView.showSecondVaccinePhoto(photo);
            }
        }, new FunctionConsumer(ThrowablePrinterVaccine2.INSTANCE)));
        // COVID-test pipeline with the same shape; its record is a VaccinePhotoRecord rather than
        // a TimedPhotoRecord.
        addDisposable(this.photoSubject.filter(CovidTestPhotoFilter.INSTANCE).doOnNext(new Consumer<CovidPhotoEvent>() {
            @Override
            public final void accept(CovidPhotoEvent photoEvent) {
                CovidPhotoPresenter.this.baseView.showCovidTestPhoto(null);
            }
        }).switchMap(new Function<CovidPhotoEvent, Observable<PhotoInfoModel>>() {
            @Override
            public final Observable<PhotoInfoModel> apply(CovidPhotoEvent photoEvent) {
                Intrinsics.checkParameterIsNotNull(photoEvent, "photo");
                PhotoInfoModel photo = photoEvent.getPhoto();
                if (photo != null) {
                    return uploadOrSkip(photo);
                }
                return null;
            }
        }).observeOn(RxSchedulers.mainThread()).subscribe(new Consumer<PhotoInfoModel>() {
            @Override
            public final void accept(PhotoInfoModel photo) {
                VaccinePhotoRecord covidTest = CovidPhotoPresenter.this.photoState.getCovidTest();
                if (covidTest != null) {
                    covidTest.setPhoto(photo);
                }
                CovidPhotoPresenter.this.baseView.showCovidTestPhoto(photo);
            }
        }, new FunctionConsumer(ThrowablePrinterTest.INSTANCE)));
        addDisposable(this.submitResult.observeOn(RxSchedulers.mainThread()).subscribe(NoOpConsumer.INSTANCE));
    }

    @Override
    public void setSecondVaccinePlace(String place) {
        // A null place throws. If the loaded state has no second-dose record, the place is dropped
        // without notice.
        Intrinsics.checkParameterIsNotNull(place, "place");
        TimedPhotoRecord secondVaccine = this.photoState.getSecondVaccine();
        if (secondVaccine != null) {
            secondVaccine.setPlace(place);
        }
    }

    @Override
    public void resetPhotos() {
        // Uploads already in flight keep running, and their results land in this new state.
        PhotoState photoState2 = new PhotoState(null, null, null);
        photoState2.setFirstVaccine(new TimedPhotoRecord(null, null, null, null));
        photoState2.setSecondVaccine(new TimedPhotoRecord(null, null, null, null));
        photoState2.setCovidTest(new VaccinePhotoRecord(null, null, null));
        this.photoState = photoState2;
        this.baseView.showPhotoState(photoState2);
    }

    @Override
    public void submit() {
        // Sends the state as it is now, so a photo that is still uploading is submitted with the
        // record's previous value.
        submitVaccine();
    }

    @Override
    public void setFirstVaccineTime(String time, long timeMillis) {
        Intrinsics.checkParameterIsNotNull(time, "time");
        // The text and the millis are stored separately and are not checked against each other.
        TimedPhotoRecord firstVaccine = this.photoState.getFirstVaccine();
        if (firstVaccine != null) {
            firstVaccine.setTime(time);
        }
        TimedPhotoRecord firstVaccine2 = this.photoState.getFirstVaccine();
        if (firstVaccine2 != null) {
            firstVaccine2.setTimeMillis(timeMillis);
        }
    }

    @Override
    public void setCovidTestTime(String time, long timeMillis) {
        Intrinsics.checkParameterIsNotNull(time, "time");
        VaccinePhotoRecord covidTest = this.photoState.getCovidTest();
        if (covidTest != null) {
            covidTest.setTime(time);
        }
        VaccinePhotoRecord covidTest2 = this.photoState.getCovidTest();
        if (covidTest2 != null) {
            covidTest2.setTimeMillis(timeMillis);
        }
    }

    @Override
    public void setSecondVaccineTime(String time, long timeMillis) {
        Intrinsics.checkParameterIsNotNull(time, "time");
        TimedPhotoRecord secondVaccine = this.photoState.getSecondVaccine();
        if (secondVaccine != null) {
            secondVaccine.setTime(time);
        }
        TimedPhotoRecord secondVaccine2 = this.photoState.getSecondVaccine();
        if (secondVaccine2 != null) {
            secondVaccine2.setTimeMillis(timeMillis);
        }
    }

    @Override
    public void updatePhoto(String path, CovidPhotoType covidPhotoType) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(covidPhotoType, "photoUpdate");
        // Position is ordinal plus one. The constant at ordinal 0 gives 1 and notifies a
        // first-dose pick, and ordinal 2 gives 3 for the test. Any later constant notifies nothing
        // but is still emitted.
        int position = covidPhotoType.ordinal() + 1;
        if (position == 1) {
            this.baseView.onFirstVaccinePhotoPicked();
        } else if (position == 2) {
            this.baseView.onSecondVaccinePhotoPicked();
        } else if (position == 3) {
            this.baseView.onCovidTestPhotoPicked();
        }
        // The view hears of the pick before the event is emitted, so its pick callback runs before
        // the pipeline's doOnNext clears the shown photo.
        this.photoSubject.onNext(new CovidPhotoEvent(new PhotoInfoModel(path), covidPhotoType));
    }

    @Override
    public void removePhoto(CovidPhotoType covidPhotoType) {
        Intrinsics.checkParameterIsNotNull(covidPhotoType, "type");
        // An empty model has no local path, so the pipeline passes it through Observable.just and
        // the view is shown the empty model. The record is also set directly below, without
        // waiting for the main-thread hop.
        this.photoSubject.onNext(new CovidPhotoEvent(new PhotoInfoModel(null, null), covidPhotoType));
        int position = covidPhotoType.ordinal() + 1;
        if (position == 1) {
            TimedPhotoRecord firstVaccine = this.photoState.getFirstVaccine();
            if (firstVaccine != null) {
                firstVaccine.setPhoto(new PhotoInfoModel(null, null));
            }
        } else if (position == 2) {
            TimedPhotoRecord secondVaccine = this.photoState.getSecondVaccine();
            if (secondVaccine != null) {
                secondVaccine.setPhoto(new PhotoInfoModel(null, null));
            }
        } else if (position == 3) {
            VaccinePhotoRecord covidTest = this.photoState.getCovidTest();
            if (covidTest != null) {
                covidTest.setPhoto(new PhotoInfoModel(null, null));
            }
        }
    }

    @Override
    public void setFirstVaccinePlace(String place) {
        Intrinsics.checkParameterIsNotNull(place, "place");
        TimedPhotoRecord firstVaccine = this.photoState.getFirstVaccine();
        if (firstVaccine != null) {
            firstVaccine.setPlace(place);
        }
    }

    public final void submitVaccine() {
        // Each call adds a new subscription, so calling submit twice sends the state twice. On
        // success the returned model is saved through the repository before the screen is closed.
        addDisposable(this.repository.submitPhotoState(this.photoState).observeOn(RxSchedulers.mainThread()).subscribe(new Consumer<CovidVaccineModel>() {
            @Override
            public final void accept(CovidVaccineModel covidVaccineModel) {
                ProfileUseCase repository = CovidPhotoPresenter.this.repository;
                Intrinsics.checkExpressionValueIsNotNull(covidVaccineModel, "it");
                repository.saveCovidVaccine(covidVaccineModel);
                CovidPhotoPresenter.this.baseView.finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                throwable.printStackTrace();
                CovidPhotoPresenter.this.baseView.showSubmitError();
            }
        }));
    }

    /**
     * Both null and the empty string count as no local path; for example, "" gives false.
     */
    public final boolean hasLocalPath(PhotoInfoModel photo) {
        CharSequence localPath = photo.getLocalPath();
        return !(localPath == null || localPath.length() == 0);
    }

    // Photos that only exist locally are uploaded; others pass through unchanged.
    public final Observable<PhotoInfoModel> uploadIfNeeded(PhotoInfoModel photo) {
        Observable<PhotoInfoModel> result;
        if (hasLocalPath(photo)) {
            // Once the upload completes, its result replaces the local-only model in the slot's
            // record.
            result = UploadAPIHelper.INSTANCE.upLoadOnePhoto(photo);
            Intrinsics.checkExpressionValueIsNotNull(result, "UploadAPIHelper.upLoadOnePhoto(photoInfoModel)");
        } else {
            result = Observable.just(photo);
            Intrinsics.checkExpressionValueIsNotNull(result, "Observable.just(photoInfoModel)");
        }
        return result;
    }

    // A failed upload is printed and skipped so the photo pipeline keeps accepting picks.
    private Observable<PhotoInfoModel> uploadOrSkip(PhotoInfoModel photo) {
        return uploadIfNeeded(photo).onErrorResumeNext(new Function<Throwable, Observable<PhotoInfoModel>>() {
            @Override
            public Observable<PhotoInfoModel> apply(Throwable throwable) {
                throwable.printStackTrace();
                return Observable.<PhotoInfoModel>empty();
            }
        });
    }
}
