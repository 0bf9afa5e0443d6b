/*
 * Drives an edit-profile screen around one mutable ProfileForm. Each field handler writes into the
 * form and pushes its validation state into stateSubject, which start() forwards to the view on
 * the main thread. Card photos pass through photoSubject, where start() splits them by side into
 * chains that clear the preview, upload local files and store the result in the form. start() must
 * run first: it replaces the default form with the loaded profile, then loads cities, and
 * subscribes to district updates. submit() sends the form only when its state is SUCCESS.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.model.DistrictModel;
import lozi.loship_driver.model.ShipperModelResponse;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.ship.model.CityModel;
import lozi.upload.model.PhotoInfoModel;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.internal.Intrinsics;

public final class ProfilePresenter2 extends BasePresenter<EditProfileView> implements EditProfilePresenter {
    public final EditProfileView view;
    /**
     * Holds the same object as view; all calls to the screen go through this field.
     */
    public final EditProfileView mvpView;
    /**
     * Begins as a defaulted form and is replaced wholesale when the stored profile loads, so edits
     * made to the default form before that point are discarded.
     */
    public ProfileForm profile;
    public final ProfileUseCase repository;
    /**
     * Replays only its latest state to a new subscriber, so a state pushed before start() still
     * reaches the view once start() subscribes.
     */
    public BehaviorSubject<ProfileState> stateSubject;
    /**
     * Both side chains subscribe to this one subject and filter by source; because it keeps only
     * the latest entry, only the last photo event sent before start() is processed.
     */
    public final BehaviorSubject<PhotoCitizenViewModel> photoSubject;

    @Override
    public void onIdentificationChanged(String identification) {
        // Like the other field handlers, writes the value into the current form and republishes
        // the form's state so the view can refresh validation.
        this.profile.setIdentification(identification);
        this.stateSubject.onNext(this.profile.getState());
    }

    @Override
    public void start() {
        // Cities are requested only after the stored profile arrives; a load failure prints the
        // trace and shows an error, and cities are then never loaded.
        addDisposable(this.repository.getProfile().observeOn(RxSchedulers.mainThread()).subscribe(new Consumer<ProfileForm>() {
            public final void accept(final ProfileForm it) {
                ProfilePresenter2 profilePresenter = ProfilePresenter2.this;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                profilePresenter.profile = it;
                ProfilePresenter2.this.mvpView.showProfile(it);
                ProfilePresenter2.this.loadCities();
            }
        }, new Consumer<Throwable>() {
            public final void accept(final Throwable it) {
                it.printStackTrace();
                ProfilePresenter2.this.mvpView.showLoadProfileError();
            }
        }));
        // For each front-side entry the preview is cleared synchronously before any upload.
        // switchMap then drops an in-flight upload when a newer front entry arrives, so only the
        // latest selection is stored. An entry without a model maps to an empty stream, which
        // leaves the preview cleared.
        Observable<PhotoInfoModel> frontPhotos = this.photoSubject.filter(FrontSideFilter.INSTANCE).doOnNext(new Consumer<PhotoCitizenViewModel>() {
            public final void accept(final PhotoCitizenViewModel it) {
                ProfilePresenter2.this.mvpView.showFrontSidePhoto(null);
            }
        }).switchMap(new Function<PhotoCitizenViewModel, Observable<PhotoInfoModel>>() {
            @Override
            public final Observable<PhotoInfoModel> apply(final PhotoCitizenViewModel photo) {
                Intrinsics.checkNotNullParameter(photo, "photo");
                PhotoInfoModel photoModel = photo.getPhotoModel();
                if (photoModel != null) {
                    // An upload failure becomes an empty stream, so nothing reaches the consumer;
                    // the preview stays cleared and the form keeps its previous front photo.
                    return ProfilePresenter2.this.uploadIfLocal(photoModel).onErrorResumeNext(Observable.<PhotoInfoModel>empty());
                }
                return Observable.empty();
            }
        }).observeOn(RxSchedulers.mainThread());
        Consumer<PhotoInfoModel> frontPhotoConsumer = new Consumer<PhotoInfoModel>() {
            // Runs on the main thread: shows the uploaded model, stores it in the form, then
            // republishes state so validation sees the new photo.
            public final void accept(final PhotoInfoModel updated) {
                ProfilePresenter2.this.mvpView.showFrontSidePhoto(updated);
                ProfilePresenter2.this.profile.setFrontSidePhoto(updated);
                ProfilePresenter2.this.stateSubject.onNext(ProfilePresenter2.this.profile.getState());
            }
        };
        // A failed upload is skipped, so later front-side photos are still processed.
        addDisposable(frontPhotos.subscribe(frontPhotoConsumer, new FunctionConsumer(StackTraceLogger.INSTANCE)));
        // Mirrors the front-side chain for the back side, with the same clearing, upload and
        // error-skipping behaviour.
        Observable<PhotoInfoModel> backPhotos = this.photoSubject.filter(BackSideFilter.INSTANCE).doOnNext(new Consumer<PhotoCitizenViewModel>() {
            public final void accept(final PhotoCitizenViewModel it) {
                ProfilePresenter2.this.mvpView.showBackSidePhoto(null);
            }
        }).switchMap(new Function<PhotoCitizenViewModel, Observable<PhotoInfoModel>>() {
            @Override
            public final Observable<PhotoInfoModel> apply(final PhotoCitizenViewModel photo) {
                Intrinsics.checkNotNullParameter(photo, "photo");
                PhotoInfoModel photoModel = photo.getPhotoModel();
                if (photoModel != null) {
                    return ProfilePresenter2.this.uploadIfLocal(photoModel).onErrorResumeNext(Observable.<PhotoInfoModel>empty());
                }
                return Observable.empty();
            }
        }).observeOn(RxSchedulers.mainThread());
        Consumer<PhotoInfoModel> backPhotoConsumer = new Consumer<PhotoInfoModel>() {
            public final void accept(final PhotoInfoModel updated) {
                ProfilePresenter2.this.profile.setBackSidePhoto(updated);
                ProfilePresenter2.this.mvpView.showBackSidePhoto(updated);
                ProfilePresenter2.this.stateSubject.onNext(ProfilePresenter2.this.profile.getState());
            }
        };
        // Any error that does reach this subscription ends the back-side chain; it goes to a
        // FunctionConsumer built around StackTracePrinter.
        addDisposable(backPhotos.subscribe(backPhotoConsumer, new FunctionConsumer(StackTracePrinter.INSTANCE)));
        // Subscribed after the photo chains; the subject immediately replays its latest state, if
        // one was pushed earlier.
        addDisposable(this.stateSubject.observeOn(RxSchedulers.mainThread()).subscribe(new Consumer<ProfileState>() {
            public final void accept(final ProfileState it) {
                EditProfileView profileView = ProfilePresenter2.this.mvpView;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                profileView.showState(it);
            }
        }));
        // Each district update is written into the form, shown, and revalidated; errors go to
        // ErrorIgnorer, which prints the trace.
        addDisposable(this.repository.getDistrictUpdates().observeOn(RxSchedulers.mainThread()).subscribe(new Consumer<DistrictModel>() {
            public final void accept(final DistrictModel district) {
                ProfilePresenter2.this.profile.setDistrict(district);
                ProfilePresenter2.this.mvpView.showDistrict(district);
                ProfilePresenter2.this.stateSubject.onNext(ProfilePresenter2.this.profile.getState());
            }
        }, ErrorIgnorer.INSTANCE));
    }

    @Override
    public void onPhotoRemoved(PhotoSource type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // An entry without a photo flows through that side's stream and clears the view. Then the form
        // field is set to null.
        this.photoSubject.onNext(new PhotoCitizenViewModel(null, type));
        // The empty entry reached switchMap first, so a still-running upload for that side is
        // dropped and cannot later overwrite the null set here. A source other than the two card
        // sides passes neither filter and changes no field; only the state is republished.
        switch (type) {
            case EDIT_PROFILE_CITIZEN_CARD_BACKSIDE:
                this.profile.setBackSidePhoto(null);
                break;
            case EDIT_PROFILE_CITIZEN_CARD_FRONT_SIDE:
                this.profile.setFrontSidePhoto(null);
                break;
            default:
                break;
        }
        this.stateSubject.onNext(this.profile.getState());
    }

    @Override
    public void onNameChanged(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.profile.setName(name);
        this.stateSubject.onNext(this.profile.getState());
    }

    @Override
    public void onTimeChanged(String time) {
        Intrinsics.checkNotNullParameter(time, "time");
        this.profile.setDateOfBirth(time);
        this.stateSubject.onNext(this.profile.getState());
    }

    @Override
    public void submit() {
        // An invalid form only republishes its state so the view can show the failing fields. Only
        // SUCCESS shows loading and sends the update.
        if (this.profile.getState() != ProfileState.SUCCESS) {
            this.stateSubject.onNext(this.profile.getState());
        } else {
            this.mvpView.showLoading();
            updateProfile();
        }
    }

    @Override
    public void onVehicleTypeChanged(long vehicleType) {
        // Writes the value through setDateOfBirthTime and, unlike the other handlers, publishes no
        // new state.
        this.profile.setDateOfBirthTime(vehicleType);
    }

    @Override
    public void stop() {
    }

    @Override
    public void onPhoneAltChanged(String phoneAlt) {
        Intrinsics.checkNotNullParameter(phoneAlt, "phoneAlt");
        this.profile.setPhoneAlt(phoneAlt);
        this.stateSubject.onNext(this.profile.getState());
    }

    /**
     * Prepends CityModel(0, "", "") at index 0, so the shown list is always one longer than the
     * repository's; three cities become four entries. Failures are dropped by EmptyErrorHandler.
     */
    public final void loadCities() {
        addDisposable(this.repository.getCities().observeOn(RxSchedulers.mainThread()).subscribe(new Consumer<List<CityModel>>() {
            public final void accept(List<CityModel> cities) {
                List<CityModel> tmpCities = new ArrayList<>();
                tmpCities.add(new CityModel(0, "", ""));
                Intrinsics.checkNotNullExpressionValue(cities, "it");
                tmpCities.addAll(cities);
                ProfilePresenter2.this.mvpView.showCities(tmpCities);
            }
        }, EmptyErrorHandler.INSTANCE));
    }

    public final boolean hasLocalPath(final PhotoInfoModel photoInfoModel) {
        CharSequence localPath = photoInfoModel.getLocalPath();
        // true ^ x is the negation of x, so this is true only for a non-null, non-empty local
        // path.
        return true ^ (localPath == null || localPath.length() == 0);
    }

    /**
     * A photo with a local path is uploaded, and the returned observable carries the result. Any
     * other photo is emitted unchanged with no upload.
     */
    public final Observable<PhotoInfoModel> uploadIfLocal(PhotoInfoModel photoInfoModel) {
        if (hasLocalPath(photoInfoModel)) {
            Observable<PhotoInfoModel> photoInfoModelObservable = UploadAPIHelper.INSTANCE.upLoadOnePhoto(photoInfoModel);
            Intrinsics.checkNotNullExpressionValue(photoInfoModelObservable, "UploadAPIHelper.upLoadOnePhoto(photoInfoModel)");
            return photoInfoModelObservable;
        }
        Observable<PhotoInfoModel> just = Observable.just(photoInfoModel);
        Intrinsics.checkNotNullExpressionValue(just, "Observable.just(photoInfoModel)");
        return just;
    }

    public final void updateProfile() {
        // On success the view is notified first, then the response data is merged into the current
        // form and the form is saved through the use case. On failure only an error is shown.
        addDisposable(this.repository.updateProfile(this.profile).observeOn(RxSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<ShipperModelResponse>>() {
            public final void accept(final BaseResponse<ShipperModelResponse> base) {
                ProfilePresenter2.this.mvpView.onProfileUpdated();
                ProfileUseCase repository = ProfilePresenter2.this.repository;
                ProfileForm profile = ProfilePresenter2.this.profile;
                Intrinsics.checkNotNullExpressionValue(base, "it");
                profile.applyResponse(base.getData());
                repository.saveProfile(profile);
            }
        }, new Consumer<Throwable>() {
            public final void accept(final Throwable it) {
                ProfilePresenter2.this.mvpView.showUpdateError();
            }
        }));
    }

    @Override
    public void onAddressChanged(String address) {
        this.profile.setAddress(address);
        this.stateSubject.onNext(this.profile.getState());
    }

    /**
     * The use case comes from a shared instance. stateSubject starts with no value, so the view
     * gets no state until the first field change, removal or submit.
     */
    public ProfilePresenter2(EditProfileView view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.mvpView = view;
        this.profile = new ProfileForm().initDefaults();
        this.repository = ProfileUseCase.Companion.getInstance();
        this.stateSubject = BehaviorSubject.create();
        this.photoSubject = BehaviorSubject.create();
    }

    @Override
    public void onPhotoSelected(String path, PhotoSource photoUpdate) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(photoUpdate, "photoUpdate");
        // Tells the view which side was chosen, then pushes a photo holding the local path into
        // photoSubject, which starts that side's clear-and-upload chain once start() has
        // subscribed. Other sources are ignored.
        switch (photoUpdate) {
            case EDIT_PROFILE_CITIZEN_CARD_BACKSIDE:
                this.mvpView.onBackSidePhotoSelected();
                this.photoSubject.onNext(new PhotoCitizenViewModel(new PhotoInfoModel(path), PhotoSource.EDIT_PROFILE_CITIZEN_CARD_BACKSIDE));
                return;
            case EDIT_PROFILE_CITIZEN_CARD_FRONT_SIDE:
                this.mvpView.onFrontSidePhotoSelected();
                this.photoSubject.onNext(new PhotoCitizenViewModel(new PhotoInfoModel(path), PhotoSource.EDIT_PROFILE_CITIZEN_CARD_FRONT_SIDE));
                return;
            default:
                return;
        }
    }
}
