/*
 * Form screen with two dated entries that have a place and a photo, plus one dated test entry with
 * a photo. Edits are pushed to a CovidPhotoPresenterContract made in createPresenter.
 * onViewCreated wires the field watchers and click handlers, then calls onViewReady. The presenter
 * fills and updates the screen through the CovidPhotoView callbacks (showVaccineInfo, the
 * setXPhoto methods, the loading and error methods). A photo tap passes withPermission, then
 * openImagePicker stores the slot in photoType and starts the camera, and onActivityResult uploads
 * the captured path under that slot. Views are found through a per-fragment id cache that
 * onDestroyView empties.
 */
package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import lozi.loship_driver.R;
import lozi.loship_driver.widget.ActionbarDriver;
import lozi.loship_driver.widget.EditTextEx;
import lozi.loship_driver.widget.TextViewEx;
import lozi.upload.model.PhotoInfoModel;
import lozi.upload.widgets.UploadPhotoItemView;
import androidx.fragment.app.FragmentManager;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateVaccineCovidFragment extends BaseMvpFragment<CovidPhotoPresenterContract> implements CovidPhotoView {
    /**
     * Slot whose camera capture is pending. It is written by openImagePicker and read by
     * onActivityResult. Only the latest launch is remembered, and while it is null a returned
     * image is not uploaded.
     */
    public CovidPhotoType photoType;
    public static final Companion companion = new Companion(null);
    /**
     * Map from view id to looked-up view, created on first use by _$_findCachedViewById.
     */
    public HashMap viewCache;

    /**
     * These static forwarders let the helper classes and the anonymous listeners reach the
     * fragment's instance members: picker, presenter, permission gate, date dialog and photo
     * editor.
     */
    public static final void openImagePickerFor(UpdateVaccineCovidFragment fragment, CovidPhotoType covidPhotoType) {
        fragment.openImagePicker(covidPhotoType);
    }

    public static final CovidPhotoPresenterContract presenterOf(UpdateVaccineCovidFragment fragment) {
        return fragment.presenter;
    }

    public static final void withPermissionFor(UpdateVaccineCovidFragment fragment, Function0<Unit> function0) {
        fragment.withPermission(function0);
    }

    public static final void showDatePickerDialogFor(UpdateVaccineCovidFragment fragment, Calendar calendar, DatePickerDialog.OnDateSetListener onDateSetListener) {
        fragment.showDatePickerDialog(calendar, onDateSetListener);
    }

    public static final void showPhotoEditorFor(UpdateVaccineCovidFragment fragment, PhotoInfoModel photoInfoModel, CovidPhotoType covidPhotoType) {
        fragment.showPhotoEditor(photoInfoModel, covidPhotoType);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (ImagePicker.shouldHandle(i, i2, intent)) {
            Image first = ImagePicker.getFirstImageOrNull(intent);
            if (first == null) {
                String string = getString(R.string.message_error_camera);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.message_error_camera)");
                showToast(string);
                return;
            }
            // The slot is read at result time, so it is whichever slot openImagePicker last
            // stored.
            CovidPhotoType covidPhotoType = this.photoType;
            if (covidPhotoType != null) {
                CovidPhotoPresenterContract presenter = this.presenter;
                String path = first.getPath();
                Intrinsics.checkExpressionValueIsNotNull(path, "image.path");
                presenter.uploadPhoto(path, covidPhotoType);
            }
        }
    }

    /**
     * Watches both place fields. On every emission, whatever its Boolean value, the handler
     * re-reads the field's text on the UI scheduler and sends that text to the presenter. The
     * presenter therefore receives the text, not the validation flag.
     */
    public final void setupValidation() {
        EditTextEx editTextEx = (EditTextEx) _$_findCachedViewById(R.id.edtPlaceInject);
        Intrinsics.checkExpressionValueIsNotNull(editTextEx, "edtPlaceInject");
        Disposable subscribe = new WatcherEdtValidation(500L, editTextEx, RegexType.STRING_NOT_EMPTY).asObservable().observeOn(SchedulerProvider2.ui()).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean bool) {
                CovidPhotoPresenterContract presenter = UpdateVaccineCovidFragment.presenterOf(UpdateVaccineCovidFragment.this);
                EditTextEx editTextEx2 = (EditTextEx) UpdateVaccineCovidFragment.this._$_findCachedViewById(R.id.edtPlaceInject);
                Intrinsics.checkExpressionValueIsNotNull(editTextEx2, "edtPlaceInject");
                presenter.setVaccinePlace1(editTextEx2.getText().toString());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscribe, "WatcherEdtValidation(500…toString())\n            }");
        // Each subscription is passed to addDisposable. Keep that pairing when adding watchers.
        addDisposable(subscribe);
        // Second place field, wired the same way but feeding setVaccinePlace2.
        EditTextEx editTextEx2 = (EditTextEx) _$_findCachedViewById(R.id.edtPlaceInject2);
        Intrinsics.checkExpressionValueIsNotNull(editTextEx2, "edtPlaceInject2");
        Disposable subscribe2 = new WatcherEdtValidation(500L, editTextEx2, RegexType.STRING_NOT_EMPTY).asObservable().observeOn(SchedulerProvider2.ui()).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean bool) {
                CovidPhotoPresenterContract presenter = UpdateVaccineCovidFragment.presenterOf(UpdateVaccineCovidFragment.this);
                EditTextEx editTextEx3 = (EditTextEx) UpdateVaccineCovidFragment.this._$_findCachedViewById(R.id.edtPlaceInject2);
                Intrinsics.checkExpressionValueIsNotNull(editTextEx3, "edtPlaceInject2");
                presenter.setVaccinePlace2(editTextEx3.getText().toString());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscribe2, "WatcherEdtValidation(500…toString())\n            }");
        addDisposable(subscribe2);
    }

    /**
     * Wires the back button, three date fields, three photo slots and the reset button. Every
     * handler except reset hides the keyboard before acting.
     */
    public final void setupListeners() {
        ((ActionbarDriver) _$_findCachedViewById(R.id.actionbar)).setBackListener(new ActionbarDriver.BackListener() {
            @Override
            public final void onBack() {
                // Back hides the keyboard, then closes the host activity through finish.
                FragmentUtils2.hideKeyboard(UpdateVaccineCovidFragment.this.getContext(), UpdateVaccineCovidFragment.this.getView());
                UpdateVaccineCovidFragment.this.finish();
            }
        });
        // One Calendar is shared by all three date pickers, and each picked date is written back
        // into it. The next picker, for any field, therefore opens on the last chosen date.
        // Example: picking 5 March 2021 for the first dose makes the test-date picker start on 5
        // March 2021.
        final Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
        ((TextViewEx) _$_findCachedViewById(R.id.tvDateInject)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentUtils2.hideKeyboard(UpdateVaccineCovidFragment.this.getContext(), UpdateVaccineCovidFragment.this.getView());
                // The shared calendar is passed in, so the dialog opens on the previously picked
                // date.
                UpdateVaccineCovidFragment.showDatePickerDialogFor(UpdateVaccineCovidFragment.this, instance, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
                        try {
                            // DatePickerDialog passes year, zero-based month and day as i, i2 and
                            // i3. The text is day/month/year with the month made one-based, so
                            // 2021, 2, 5 gives "5/3/2021". Single-digit day and month are not
                            // padded.
                            String valueOf = String.valueOf(i3) + "/" + (i2 + 1) + "/" + i;
                            TextView textView = (TextViewEx) UpdateVaccineCovidFragment.this._$_findCachedViewById(R.id.tvDateInject);
                            Intrinsics.checkExpressionValueIsNotNull(textView, "tvDateInject");
                            textView.setText(valueOf);
                            ((TextViewEx) UpdateVaccineCovidFragment.this._$_findCachedViewById(R.id.tvDateInject)).setError(null);
                            // Calendar fields 2, 5 and 1 are MONTH, DAY_OF_MONTH and YEAR. Storing
                            // the pick here seeds the next picker.
                            instance.set(2, i2);
                            instance.set(5, i3);
                            instance.set(1, i);
                            // Re-parses the built text with dd/MM/yyyy to get epoch milliseconds.
                            // SimpleDateFormat's numeric parsing also accepts unpadded "5/3/2021".
                            // The result is midnight in the device's default time zone, and the
                            // Timestamp wrap returns the same millisecond value.
                            long time = new Timestamp(new SimpleDateFormat("dd/MM/yyyy").parse(valueOf).getTime()).getTime();
                            // The presenter receives both the display text and the millisecond
                            // value.
                            UpdateVaccineCovidFragment.presenterOf(UpdateVaccineCovidFragment.this).setVaccine1Date(valueOf, time);
                        } catch (Throwable throwable) {
                            // Any failure, including a parse error, escapes through rethrow with
                            // its original type.
                            throw rethrow(throwable);
                        }
                    }

                    // Rethrows the original exception without declaring it
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
            }
        });
        ((TextViewEx) _$_findCachedViewById(R.id.tvDateInject2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentUtils2.hideKeyboard(UpdateVaccineCovidFragment.this.getContext(), UpdateVaccineCovidFragment.this.getView());
                UpdateVaccineCovidFragment.showDatePickerDialogFor(UpdateVaccineCovidFragment.this, instance, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
                        try {
                            String valueOf = String.valueOf(i3) + "/" + (i2 + 1) + "/" + i;
                            TextView textView = (TextViewEx) UpdateVaccineCovidFragment.this._$_findCachedViewById(R.id.tvDateInject2);
                            Intrinsics.checkExpressionValueIsNotNull(textView, "tvDateInject2");
                            textView.setText(valueOf);
                            ((TextViewEx) UpdateVaccineCovidFragment.this._$_findCachedViewById(R.id.tvDateInject2)).setError(null);
                            instance.set(2, i2);
                            instance.set(5, i3);
                            instance.set(1, i);
                            long time = new Timestamp(new SimpleDateFormat("dd/MM/yyyy").parse(valueOf).getTime()).getTime();
                            UpdateVaccineCovidFragment.presenterOf(UpdateVaccineCovidFragment.this).setVaccine2Date(valueOf, time);
                        } catch (Throwable throwable) {
                            throw rethrow(throwable);
                        }
                    }

                    // Rethrows the original exception without declaring it
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
            }
        });
        ((TextViewEx) _$_findCachedViewById(R.id.tvDateCovidTest)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentUtils2.hideKeyboard(UpdateVaccineCovidFragment.this.getContext(), UpdateVaccineCovidFragment.this.getView());
                UpdateVaccineCovidFragment.showDatePickerDialogFor(UpdateVaccineCovidFragment.this, instance, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
                        try {
                            String valueOf = String.valueOf(i3) + "/" + (i2 + 1) + "/" + i;
                            TextView textView = (TextViewEx) UpdateVaccineCovidFragment.this._$_findCachedViewById(R.id.tvDateCovidTest);
                            Intrinsics.checkExpressionValueIsNotNull(textView, "tvDateCovidTest");
                            textView.setText(valueOf);
                            ((TextViewEx) UpdateVaccineCovidFragment.this._$_findCachedViewById(R.id.tvDateCovidTest)).setError(null);
                            instance.set(2, i2);
                            instance.set(5, i3);
                            instance.set(1, i);
                            long time = new Timestamp(new SimpleDateFormat("dd/MM/yyyy").parse(valueOf).getTime()).getTime();
                            UpdateVaccineCovidFragment.presenterOf(UpdateVaccineCovidFragment.this).setCovidTestDate(valueOf, time);
                        } catch (Throwable throwable) {
                            throw rethrow(throwable);
                        }
                    }

                    // Rethrows the original exception without declaring it
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
            }
        });
        // Initial slot handlers: each runs its slot's picker action once permission is held. A
        // later bindPhotoSlot call with a null model replaces the container's handler with a
        // PhotoClickListener for the same slot.
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.photoCovidVaccine1);
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentUtils2.hideKeyboard(UpdateVaccineCovidFragment.this.getContext(), UpdateVaccineCovidFragment.this.getView());
                // Permission is checked when tapped, not when wired, so granting it later takes
                // effect on the next tap.
                UpdateVaccineCovidFragment.withPermissionFor(UpdateVaccineCovidFragment.this, new PhotoVaccine1Action());
            }
        });
        FrameLayout frameLayout2 = (FrameLayout) _$_findCachedViewById(R.id.photoCovidVaccine2);
        frameLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentUtils2.hideKeyboard(UpdateVaccineCovidFragment.this.getContext(), UpdateVaccineCovidFragment.this.getView());
                UpdateVaccineCovidFragment.withPermissionFor(UpdateVaccineCovidFragment.this, new PhotoVaccine2Action());
            }
        });
        FrameLayout frameLayout3 = (FrameLayout) _$_findCachedViewById(R.id.photoCovidTest);
        frameLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentUtils2.hideKeyboard(UpdateVaccineCovidFragment.this.getContext(), UpdateVaccineCovidFragment.this.getView());
                UpdateVaccineCovidFragment.withPermissionFor(UpdateVaccineCovidFragment.this, new PhotoCovidTestAction());
            }
        });
        // Reset does not act directly. It opens a confirmation dialog, built by ResetFormAction.
        TextViewEx textViewEx = (TextViewEx) _$_findCachedViewById(R.id.resetFormButton);
        UiExtensionsKt.setOnClickAction(textViewEx, new ResetFormAction());
    }

    public final void openImagePicker(CovidPhotoType covidPhotoType) {
        // The slot is stored before the camera starts so onActivityResult can tie the capture to
        // it. Passing this fragment to start routes the result back to onActivityResult here.
        this.photoType = covidPhotoType;
        ImagePicker.cameraOnly().start(this);
    }

    public final void withPermission(Function0<Unit> function0) {
        // With permission, the action runs at once. Without it, permission is requested from the
        // activity and the action is discarded, so the user must tap again after granting.
        if (PermissionUtils.hasPermission(getContext())) {
            function0.invoke();
        } else {
            PermissionUtils.requestPermission(getActivity());
        }
    }

    public final void showPhotoEditor(PhotoInfoModel photoInfoModel, CovidPhotoType covidPhotoType) {
        // Opens the change-image confirmation for an existing photo. Accepting it reopens the
        // camera for the same slot through PhotoPickCallback.
        ConfirmChangeImageDialog.Factory factory = ConfirmChangeImageDialog.Companion;
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            ConfirmChangeImageDialog create = factory.create(context, photoInfoModel);
            create.setCallback(new PhotoPickCallback(this, covidPhotoType));
            // The dialog is shown with an empty tag.
            create.show(getFragmentManager(), "");
            return;
        }
        // A null context ends here in a null-pointer exception instead of a dialog.
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Sets how a photo slot reacts to taps. With a model, the photo view gets a delete handler and
     * a tap that opens the change-image dialog. Without one, the container's tap starts capture
     * through PhotoClickListener.
     */
    public final void bindPhotoSlot(UploadPhotoItemView uploadPhotoItemView, ViewGroup viewGroup, PhotoInfoModel photoInfoModel, CovidPhotoType covidPhotoType) {
        if (photoInfoModel != null) {
            uploadPhotoItemView.setDeletePhotoListener(new UploadPhotoItemView.DeletePhotoListener() {
                @Override
                public final void onDeletePhoto(PhotoInfoModel photoInfoModel2) {
                    // Deletion is refused for a locked photo. The check reads the model captured
                    // when binding, not the argument passed to the callback.
                    if (photoInfoModel.isLockCitizenPhoto()) {
                        return;
                    }
                    UpdateVaccineCovidFragment.presenterOf(UpdateVaccineCovidFragment.this).deletePhoto(covidPhotoType);
                }
            });
            uploadPhotoItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    FragmentUtils2.hideKeyboard(UpdateVaccineCovidFragment.this.getContext(), UpdateVaccineCovidFragment.this.getView());
                    UpdateVaccineCovidFragment.showPhotoEditorFor(UpdateVaccineCovidFragment.this, photoInfoModel, covidPhotoType);
                }
            });
            return;
        }
        // Only the container's handler is replaced here. Handlers already set on the photo view
        // are left as they were.
        viewGroup.setOnClickListener(new PhotoClickListener(this, covidPhotoType));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Order matters: watchers and click handlers exist before the presenter is told the view
        // is ready, and submit starts enabled.
        super.onViewCreated(view, bundle);
        setupValidation();
        setupListeners();
        this.presenter.onViewReady();
        setSubmitEnabled(true);
    }

    @Override
    public CovidPhotoPresenterContract createPresenter() {
        // The presenter is given this fragment as its view.
        return new CovidPhotoPresenter(this);
    }

    @Override
    public void finish() {
        // Closes the host activity. When the fragment is detached, this does nothing.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void clearViewCache() {
        // Empties the id map but keeps it allocated, so the next lookup refills it.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // The layout is inflated without attaching it. The container only supplies layout
        // parameters, and the fragment attaches the view itself.
        return layoutInflater.inflate(R.layout.fragment_update_vaccine_covid, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed keeps later lookups from returning views
        // of the old hierarchy.
        clearViewCache();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds a fragment with no arguments; no Bundle is set.
         */
        public final UpdateVaccineCovidFragment newInstance() {
            return new UpdateVaccineCovidFragment();
        }

        /**
         * Extra constructor taking Kotlin's marker; it only delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Zero-argument action for the reset button. It shows a dialog whose confirm button calls the
     * presenter's resetForm and whose back button uses the no-op CancelAction.
     */
    private final class ResetFormAction extends Lambda<Unit> implements Function0<Unit> {
        ResetFormAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            FragmentManager fragmentManager = UpdateVaccineCovidFragment.this.getFragmentManager();
            // Without a FragmentManager, for example when detached, no dialog is shown and the tap
            // has no effect.
            if (fragmentManager != null) {
                PrimaryDialogFragment newInstance = PrimaryDialogFragment.FACTORY.newInstance();
                newInstance.setDescription(new SpannableStringBuilder(UpdateVaccineCovidFragment.this.getString(R.string.reset_form_covid_des)));
                newInstance.setPositive(UpdateVaccineCovidFragment.this.getString(R.string.reset_form_covid_positive), new ActionCallback() {
                    @Override
                    public final void onAction() {
                        UpdateVaccineCovidFragment.presenterOf(UpdateVaccineCovidFragment.this).resetForm();
                    }
                });
                newInstance.setNegative(UpdateVaccineCovidFragment.this.getString(R.string.actionbar_back), CancelAction.INSTANCE);
                Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "it");
                newInstance.showDialog(fragmentManager, "TAG");
            }
        }
    }

    @Override
    public void setCovidTestPhoto(PhotoInfoModel photoInfoModel) {
        if (photoInfoModel != null) {
            if (!(photoInfoModel.getLoziPath() == null && photoInfoModel.getLocalPath() == null && photoInfoModel.getBitmap() == null && photoInfoModel.getScaleBitmap() == null)) {
                UploadPhotoItemView uploadPhotoItemView = (UploadPhotoItemView) _$_findCachedViewById(R.id.imgCovidTest);
                Intrinsics.checkExpressionValueIsNotNull(uploadPhotoItemView, "imgCovidTest");
                uploadPhotoItemView.setVisibility(View.VISIBLE);
                ((UploadPhotoItemView) _$_findCachedViewById(R.id.imgCovidTest)).setPhoto(photoInfoModel, false);
                FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.covidTestLoading);
                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "covidTestLoading");
                UiExtensionsKt.hide(frameLayout);
            }
        } else {
            UploadPhotoItemView uploadPhotoItemView2 = (UploadPhotoItemView) _$_findCachedViewById(R.id.imgCovidTest);
            Intrinsics.checkExpressionValueIsNotNull(uploadPhotoItemView2, "imgCovidTest");
            uploadPhotoItemView2.setVisibility(View.INVISIBLE);
            FrameLayout frameLayout2 = (FrameLayout) _$_findCachedViewById(R.id.covidTestLoading);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout2, "covidTestLoading");
            UiExtensionsKt.hide(frameLayout2);
        }
        // bindPhotoSlot runs in every case. A non-null model with no image source still gets the
        // delete and edit handlers.
        UploadPhotoItemView uploadPhotoItemView3 = (UploadPhotoItemView) _$_findCachedViewById(R.id.imgCovidTest);
        Intrinsics.checkExpressionValueIsNotNull(uploadPhotoItemView3, "imgCovidTest");
        FrameLayout frameLayout3 = (FrameLayout) _$_findCachedViewById(R.id.photoCovidTest);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout3, "photoCovidTest");
        bindPhotoSlot(uploadPhotoItemView3, frameLayout3, photoInfoModel, CovidPhotoType.COVID_PHOTO_COVID_TEST);
    }

    public final void setSubmitEnabled(boolean z) {
        // Enabled uses the red background and sends taps to the presenter's submit. Disabled uses
        // the gray background and removes the tap handler, so taps do nothing.
        if (z) {
            ((Button) _$_findCachedViewById(R.id.submitButton)).setBackgroundResource(R.drawable.sl_red_radius);
            ((Button) _$_findCachedViewById(R.id.submitButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    UpdateVaccineCovidFragment.presenterOf(UpdateVaccineCovidFragment.this).submit();
                }
            });
            return;
        }
        ((Button) _$_findCachedViewById(R.id.submitButton)).setBackgroundResource(R.drawable.bg_gray_d8_radius);
        ((Button) _$_findCachedViewById(R.id.submitButton)).setOnClickListener(null);
    }

    @Override
    public void setVaccinePhoto2(PhotoInfoModel photoInfoModel) {
        if (photoInfoModel != null) {
            if (!(photoInfoModel.getLoziPath() == null && photoInfoModel.getLocalPath() == null && photoInfoModel.getBitmap() == null && photoInfoModel.getScaleBitmap() == null)) {
                UploadPhotoItemView uploadPhotoItemView = (UploadPhotoItemView) _$_findCachedViewById(R.id.imgCovidVaccine2);
                Intrinsics.checkExpressionValueIsNotNull(uploadPhotoItemView, "imgCovidVaccine2");
                uploadPhotoItemView.setVisibility(View.VISIBLE);
                ((UploadPhotoItemView) _$_findCachedViewById(R.id.imgCovidVaccine2)).setPhoto(photoInfoModel, false);
                FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.covidVaccine2Loading);
                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "covidVaccine2Loading");
                UiExtensionsKt.hide(frameLayout);
            }
        } else {
            UploadPhotoItemView uploadPhotoItemView2 = (UploadPhotoItemView) _$_findCachedViewById(R.id.imgCovidVaccine2);
            Intrinsics.checkExpressionValueIsNotNull(uploadPhotoItemView2, "imgCovidVaccine2");
            uploadPhotoItemView2.setVisibility(View.INVISIBLE);
            FrameLayout frameLayout2 = (FrameLayout) _$_findCachedViewById(R.id.covidVaccine2Loading);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout2, "covidVaccine2Loading");
            UiExtensionsKt.hide(frameLayout2);
        }
        UploadPhotoItemView uploadPhotoItemView3 = (UploadPhotoItemView) _$_findCachedViewById(R.id.imgCovidVaccine2);
        Intrinsics.checkExpressionValueIsNotNull(uploadPhotoItemView3, "imgCovidVaccine2");
        FrameLayout frameLayout3 = (FrameLayout) _$_findCachedViewById(R.id.photoCovidVaccine2);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout3, "photoCovidVaccine2");
        bindPhotoSlot(uploadPhotoItemView3, frameLayout3, photoInfoModel, CovidPhotoType.COVID_PHOTO_VACCINE_2);
    }

    @Override
    public void setVaccinePhoto1(PhotoInfoModel photoInfoModel) {
        if (photoInfoModel != null) {
            if (!(photoInfoModel.getLoziPath() == null && photoInfoModel.getLocalPath() == null && photoInfoModel.getBitmap() == null && photoInfoModel.getScaleBitmap() == null)) {
                UploadPhotoItemView uploadPhotoItemView = (UploadPhotoItemView) _$_findCachedViewById(R.id.imgCovidVaccine1);
                Intrinsics.checkExpressionValueIsNotNull(uploadPhotoItemView, "imgCovidVaccine1");
                uploadPhotoItemView.setVisibility(View.VISIBLE);
                ((UploadPhotoItemView) _$_findCachedViewById(R.id.imgCovidVaccine1)).setPhoto(photoInfoModel, false);
                FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.covidVaccine1Loading);
                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "covidVaccine1Loading");
                UiExtensionsKt.hide(frameLayout);
            }
        } else {
            UploadPhotoItemView uploadPhotoItemView2 = (UploadPhotoItemView) _$_findCachedViewById(R.id.imgCovidVaccine1);
            Intrinsics.checkExpressionValueIsNotNull(uploadPhotoItemView2, "imgCovidVaccine1");
            uploadPhotoItemView2.setVisibility(View.INVISIBLE);
            FrameLayout frameLayout2 = (FrameLayout) _$_findCachedViewById(R.id.covidVaccine1Loading);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout2, "covidVaccine1Loading");
            UiExtensionsKt.hide(frameLayout2);
        }
        UploadPhotoItemView uploadPhotoItemView3 = (UploadPhotoItemView) _$_findCachedViewById(R.id.imgCovidVaccine1);
        Intrinsics.checkExpressionValueIsNotNull(uploadPhotoItemView3, "imgCovidVaccine1");
        FrameLayout frameLayout3 = (FrameLayout) _$_findCachedViewById(R.id.photoCovidVaccine1);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout3, "photoCovidVaccine1");
        bindPhotoSlot(uploadPhotoItemView3, frameLayout3, photoInfoModel, CovidPhotoType.COVID_PHOTO_VACCINE_1);
    }

    @Override
    public void showCovidTestLoading() {
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.covidTestLoading);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "covidTestLoading");
        UiExtensionsKt.show(frameLayout);
    }

    @Override
    public void showVaccine1Loading() {
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.covidVaccine1Loading);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "covidVaccine1Loading");
        UiExtensionsKt.show(frameLayout);
    }

    @Override
    public void showVaccine2Loading() {
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.covidVaccine2Loading);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "covidVaccine2Loading");
        UiExtensionsKt.show(frameLayout);
    }

    public final void showDatePickerDialog(Calendar calendar, DatePickerDialog.OnDateSetListener onDateSetListener) {
        // Values are read as day, month and year but passed to DatePickerDialog in year, month,
        // day order, with the month still zero-based. Without a context, no dialog appears.
        int i = calendar.get(5);
        int i2 = calendar.get(2);
        int i3 = calendar.get(1);
        Context context = getContext();
        if (context != null) {
            new DatePickerDialog(context, onDateSetListener, i3, i2, i).show();
        }
    }

    /**
     * Also hides the full-screen loading view.
     */
    @Override
    public void showError() {
        String string = getString(R.string.message_error);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.message_error)");
        showToast(string);
        // GONE removes the overlay from layout, unlike the INVISIBLE used for an empty photo slot.
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.viewLoading);
        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "viewLoading");
        constraintLayout.setVisibility(View.GONE);
    }

    @Override
    public void showUnknownError(int i) {
        // A period is appended to the code before formatting: code 42 becomes the argument "42.".
        String string = getString(R.string.profile_error_unknow, i + ".");
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.profile_error_unknow,\"$code.\")");
        showToast(string);
    }

    @Override
    public void showVaccineInfo(PhotoState covidRecordSet) {
        if (covidRecordSet != null) {
            TimedPhotoRecord vaccine1 = covidRecordSet.getFirstVaccine();
            if (vaccine1 != null) {
                TextViewEx textViewEx = (TextViewEx) _$_findCachedViewById(R.id.tvDateInject);
                Intrinsics.checkExpressionValueIsNotNull(textViewEx, "tvDateInject");
                // The date text is cleared before the null check, so an entry without a time ends
                // with an empty date field rather than an old one.
                textViewEx.setText((CharSequence) null);
                String time = vaccine1.getTime();
                if (time != null) {
                    TextViewEx textViewEx2 = (TextViewEx) _$_findCachedViewById(R.id.tvDateInject);
                    Intrinsics.checkExpressionValueIsNotNull(textViewEx2, "tvDateInject");
                    textViewEx2.setText(time);
                }
                EditTextEx editTextEx = (EditTextEx) _$_findCachedViewById(R.id.edtPlaceInject);
                String place = vaccine1.getPlace();
                // A null first-dose place becomes an empty string. The second-dose place is passed
                // to setText exactly as returned.
                if (place == null) {
                    place = "";
                }
                editTextEx.setText(place);
                // The photo is passed even when null, so an entry without one resets the slot to
                // its empty state.
                setVaccinePhoto1(vaccine1.getPhoto());
            }
            TimedPhotoRecord vaccine2 = covidRecordSet.getSecondVaccine();
            if (vaccine2 != null) {
                TextViewEx textViewEx3 = (TextViewEx) _$_findCachedViewById(R.id.tvDateInject2);
                Intrinsics.checkExpressionValueIsNotNull(textViewEx3, "tvDateInject2");
                textViewEx3.setText((CharSequence) null);
                String time2 = vaccine2.getTime();
                if (time2 != null) {
                    TextViewEx textViewEx4 = (TextViewEx) _$_findCachedViewById(R.id.tvDateInject2);
                    Intrinsics.checkExpressionValueIsNotNull(textViewEx4, "tvDateInject2");
                    textViewEx4.setText(time2);
                }
                ((EditTextEx) _$_findCachedViewById(R.id.edtPlaceInject2)).setText(vaccine2.getPlace());
                setVaccinePhoto2(vaccine2.getPhoto());
            }
            // Only the date and photo are read from the test entry.
            VaccinePhotoRecord covidTest = covidRecordSet.getCovidTest();
            if (covidTest != null) {
                TextViewEx textViewEx5 = (TextViewEx) _$_findCachedViewById(R.id.tvDateCovidTest);
                Intrinsics.checkExpressionValueIsNotNull(textViewEx5, "tvDateCovidTest");
                textViewEx5.setText((CharSequence) null);
                String date = covidTest.getTime();
                if (date != null) {
                    TextViewEx textViewEx6 = (TextViewEx) _$_findCachedViewById(R.id.tvDateCovidTest);
                    Intrinsics.checkExpressionValueIsNotNull(textViewEx6, "tvDateCovidTest");
                    textViewEx6.setText(date);
                }
                setCovidTestPhoto(covidTest.getPhoto());
            }
        }
    }

    /**
     * Permission-gated actions created by the slot handlers in setupListeners. Each opens the
     * camera for one fixed photo type.
     */
    private final class PhotoVaccine1Action extends Lambda<Unit> implements Function0<Unit> {
        PhotoVaccine1Action() {
            super(0);
        }

        @Override
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            UpdateVaccineCovidFragment.openImagePickerFor(UpdateVaccineCovidFragment.this, CovidPhotoType.COVID_PHOTO_VACCINE_1);
        }
    }

    /**
     * Opens the camera for the second-dose slot.
     */
    private final class PhotoVaccine2Action extends Lambda<Unit> implements Function0<Unit> {
        PhotoVaccine2Action() {
            super(0);
        }

        @Override
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            UpdateVaccineCovidFragment.openImagePickerFor(UpdateVaccineCovidFragment.this, CovidPhotoType.COVID_PHOTO_VACCINE_2);
        }
    }

    /**
     * Opens the camera for the test slot.
     */
    private final class PhotoCovidTestAction extends Lambda<Unit> implements Function0<Unit> {
        PhotoCovidTestAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            UpdateVaccineCovidFragment.openImagePickerFor(UpdateVaccineCovidFragment.this, CovidPhotoType.COVID_PHOTO_COVID_TEST);
        }
    }

    /**
     * Returns the cached view for an id, or else looks it up in the current view and stores the
     * result. With no fragment view, it returns null and stores nothing.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A stored null counts as a miss, so an id not found in the layout is searched again on
        // every call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
