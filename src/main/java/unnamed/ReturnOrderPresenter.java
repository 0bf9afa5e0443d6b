/*
 * Drives the return-order request screen for an insured order: it collects a reason and two photo
 * lists, tracks agreement and pushes view updates. loadOrder must run first; it stores the order,
 * then fetches the remaining request count, the package and the insurance detail in sequence, and
 * sets agreed from isInsuranceActive. Edits to the reason or the photos end in
 * showInsuranceOptions, so the view reflects isSubmittable and the current state. submit either
 * uploads the photos or shows a limit or price step. A finished upload then calls submitRequest,
 * which posts the request for the stored order id.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.insurances.InsuranceModel;
import lozi.loship_driver.model.insurances.InsurancePackages;
import lozi.loship_driver.model.insurances.InsuranceStatus;
import lozi.loship_driver.model.insurances.RemainRequestReturnOrder;
import lozi.loship_driver.model.insurances.RequestReturnOrder;
import lozi.loship_driver.model.insurances.ResponseReturnOrder;
import lozi.loship_driver.model.quick_report.PhotoModel;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.upload.model.PhotoInfoModel;

public final class ReturnOrderPresenter extends BasePresenter2<InsuranceUploadView> implements ReturnOrderActions {
  public static final KProperty[] delegatedProperties = {Reflection.property1(new FieldProperty(Reflection.getOrCreateKotlinClass(ReturnOrderPresenter.class), "insuranceUseCase", "getInsuranceUseCase()Llozi/loship_driver/usecase/InsuranceUseCase;"))};
  /**
   * Created by UseCaseProvider on the first getUseCase call and reused afterwards.
   */
  public final Lazy insuranceUseCase$delegate = LazyKt.lazy(UseCaseProvider.INSTANCE);
  /**
   * Rendered through view.addPhotos, while extraPhotos go through view.showPhotos. Both lists must
   * be non-empty to submit, and uploadPhotos sends these before the extras.
   */
  public List<PhotoInfoModel> photos = new ArrayList<>();
  public List<PhotoInfoModel> extraPhotos = new ArrayList<>();
  /**
   * Starts empty, so isSubmittable stays false until setReason supplies text.
   */
  public String reason = "";
  public InsuranceModel insurance;
  public InsurancePackages selectedPackage;
  /**
   * Filled by loadOrder; submit substitutes 0 when it is still null.
   */
  public Integer maximumRequest;
  /**
   * Starts at -1 until loadOrder fills it from the server response.
   */
  public Integer remainingCount = -1;
  /**
   * Set by setAgreed, and again after loading to the result of isInsuranceActive; when true,
   * submit skips every count check.
   */
  public boolean agreed;
  public OrderModel order;

  public ReturnOrderPresenter(InsuranceUploadView view) {
    super(view);
  }

  /**
   * True only when both insurance and order are loaded, the order was created no earlier than the
   * insurance start time, and the status is ACTIVE or EXPIRE_SOON. For example, an order created
   * at 10:00 against insurance starting at 11:00 gives false whatever the status.
   */
  public final boolean isInsuranceActive() {
    if (this.insurance == null) {
      return false;
    }
    OrderModel order = this.order;
    if (order == null) {
      return false;
    }
    long orderTime = DateUtils.parseIsoMillis(order.getCreatedAt());
    InsuranceModel insurance = this.insurance;
    if (orderTime < DateUtils.parseIsoMillis(insurance != null ? insurance.getStartAt() : null)) {
      return false;
    }
    InsuranceStatus status = insurance != null ? insurance.getStatus() : null;
    return status == InsuranceStatus.ACTIVE || status == InsuranceStatus.EXPIRE_SOON;
  }

  public final InsuranceUseCase getUseCase() {
    Lazy delegate = this.insuranceUseCase$delegate;
    KProperty property = delegatedProperties[0];
    return (InsuranceUseCase) delegate.getValue();
  }

  /**
   * Requires a non-empty reason, at least one photo and at least one extra photo.
   */
  public final boolean isSubmittable() {
    CharSequence reason = this.reason;
    if (reason == null || reason.length() == 0) {
      return false;
    }
    if (this.photos.isEmpty()) {
      return false;
    }
    return !this.extraPhotos.isEmpty();
  }

  /**
   * Runs from the uploader's completion callback and does nothing when no order is stored.
   */
  public final void submitRequest() {
    if (this.order == null) {
      return;
    }
    // Each photo becomes a PhotoModel holding its name, or an empty string when the name is null,
    // plus an empty second value. Each list is pre-sized to its source list.
    List<PhotoModel> intImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.photos, 10));
    for (PhotoInfoModel model : this.photos) {
      String name = model.getLoziName();
      intImages.add(new PhotoModel(name == null ? "" : name, ""));
    }

    List<PhotoModel> extImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.extraPhotos, 10));
    for (PhotoInfoModel model : this.extraPhotos) {
      String name = model.getLoziName();
      extImages.add(new PhotoModel(name == null ? "" : name, ""));
    }

    String reason = this.reason;
    boolean agreed = this.agreed;
    // Kotlin default-argument constructor: mask 8 leaves the fourth argument at its default
    RequestReturnOrder request = new RequestReturnOrder(intImages, extImages, reason, "shipper_request_buyback_with_policy", agreed);
    InsuranceUseCase useCase = this.getUseCase();
    OrderModel order = this.order;
    Integer orderId = order != null ? order.getId() : null;
    // A loaded order without an id fails here with a NullPointerException instead of sending a
    // request.
    if (orderId == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    // Network work runs on the io scheduler and results arrive on the main thread. Success hides
    // the picker; failure re-renders the options and clears the view's photos.
    this.addSubscription(useCase.requestReturnOrder(orderId, request).subscribeOn(SchedulerProvider2.io()).observeOn(SchedulerProvider2.mainThread()).subscribe(new Consumer<ResponseReturnOrder>() {
      @Override
      public final void accept(ResponseReturnOrder response) {
        ReturnOrderPresenter.this.view.hidePhotoPicker();
      }
    }, new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable throwable) {
        ReturnOrderPresenter.this.view.showInsuranceOptions(ReturnOrderPresenter.this.isSubmittable(), ReturnOrderPresenter.this.agreed, ReturnOrderPresenter.this.isInsuranceActive(), ReturnOrderPresenter.this.remainingCount, ReturnOrderPresenter.this.selectedPackage);
        ReturnOrderPresenter.this.view.clearPhotos();
      }
    }));
  }

  @Override
  public void validateOrderTime() {
    InsurancePackages selectedPackage = this.selectedPackage;
    if (selectedPackage != null && this.insurance == null) {
      this.view.showPackage(selectedPackage);
      return;
    }
    OrderModel order = this.order;
    if (order == null) {
      this.view.showUploadDone();
      return;
    }
    long orderTime = DateUtils.parseIsoMillis(order.getCreatedAt());
    InsuranceModel insurance = this.insurance;
    if (orderTime < DateUtils.parseIsoMillis(insurance != null ? insurance.getStartAt() : null)) {
      this.view.showStartDate();
    }
  }

  @Override
  public void setAgreed(boolean agreed) {
    this.agreed = agreed;
  }

  @Override
  public void submit() {
    if (this.agreed) {
      this.uploadPhotos();
      return;
    }
    Integer count = this.remainingCount;
    if (count != null && count == 1) {
      InsurancePackages selectedPackage = this.selectedPackage;
      if (selectedPackage != null) {
        this.view.showStepTwo(1, selectedPackage.getPrice());
      } else {
        Integer maximum = this.maximumRequest;
        this.view.showRequestLimit(maximum != null ? maximum : 0);
      }
      return;
    }

    if (count != null && count == 0) {
      InsurancePackages selectedPackage = this.selectedPackage;
      if (selectedPackage != null) {
        this.view.showPriceStep(0, selectedPackage.getPrice());
      } else {
        Integer maximum = this.maximumRequest;
        this.view.showPhotoCount(maximum != null ? maximum : 0);
      }
      return;
    }

    // A count of -1 means the remaining requests are unknown; otherwise more than one must be left
    if (count != null && count != -1) {
      // Counts 0 and 1 were handled above, so only values below -1 reach this return.
      if (count <= 1) {
        return;
      }
    }
    this.uploadPhotos();
  }

  /**
   * Shows the package-empty state, then uploads photos followed by extraPhotos to the fixed upload
   * URL with no extra parameters.
   */
  public void uploadPhotos() {
    this.view.showPackageEmpty();
    PhotoPicker uploader = PhotoPicker.create();
    uploader.setPhotos(CollectionsKt.plus(this.photos, (Iterable<PhotoInfoModel>) this.extraPhotos));
    uploader.setUrl(PhotoPicker.UPLOAD_URL);
    uploader.setParameters(new ArrayList<>());
    uploader.setListener(new PhotoPickerListener() {
      @Override
      public void onCompleted() {
        // Posting the return request waits for the uploader's completion callback.
        ReturnOrderPresenter.access$submitRequest(ReturnOrderPresenter.this);
      }

      @Override
      public void onFailed(int errorCode) {
        // On failure the picker reappears and the options are re-rendered, so the user can retry.
        ReturnOrderPresenter.this.view.showPhotoPicker();
        ReturnOrderPresenter.this.view.showInsuranceOptions(ReturnOrderPresenter.this.isSubmittable(), ReturnOrderPresenter.this.agreed, ReturnOrderPresenter.this.isInsuranceActive(), ReturnOrderPresenter.this.remainingCount, ReturnOrderPresenter.this.selectedPackage);
      }

      @Override
      public void onProgress(int progress, int total) {
      }
    });
    uploader.start();
  }

  @Override
  public void setReason(String reason) {
    Intrinsics.checkParameterIsNotNull(reason, "reason");
    this.reason = reason;
    // Each edit to the reason or to either photo list re-renders the options, because
    // isSubmittable depends on them.
    this.view.showInsuranceOptions(this.isSubmittable(), this.agreed, this.isInsuranceActive(), this.remainingCount, this.selectedPackage);
  }

  @Override
  public void addPhoto(Bitmap bitmap) {
    this.photos.add(new PhotoInfoModel(bitmap));
    this.view.addPhotos(this.photos);
    this.view.showInsuranceOptions(this.isSubmittable(), this.agreed, this.isInsuranceActive(), this.remainingCount, this.selectedPackage);
  }

  @Override
  public void removePhoto(PhotoInfoModel photoInfoModel) {
    Intrinsics.checkParameterIsNotNull(photoInfoModel, "photoInfoModel");
    // Removes by equality, so only the first equal entry goes; a photo that is not in the list
    // leaves it unchanged.
    this.photos.remove(photoInfoModel);
    this.view.addPhotos(this.photos);
    this.view.showInsuranceOptions(this.isSubmittable(), this.agreed, this.isInsuranceActive(), this.remainingCount, this.selectedPackage);
  }

  @Override
  public void addExtraPhoto(Bitmap bitmap) {
    this.extraPhotos.add(new PhotoInfoModel(bitmap));
    this.view.showPhotos(this.extraPhotos);
    this.view.showInsuranceOptions(this.isSubmittable(), this.agreed, this.isInsuranceActive(), this.remainingCount, this.selectedPackage);
  }

  @Override
  public void removeExtraPhoto(PhotoInfoModel photoInfoModel) {
    Intrinsics.checkParameterIsNotNull(photoInfoModel, "photoInfoModel");
    this.extraPhotos.remove(photoInfoModel);
    this.view.showPhotos(this.extraPhotos);
    this.view.showInsuranceOptions(this.isSubmittable(), this.agreed, this.isInsuranceActive(), this.remainingCount, this.selectedPackage);
  }

  @Override
  public void loadOrder(OrderModel order) {
    this.view.showPhotos(this.extraPhotos);
    this.view.addPhotos(this.photos);
    this.order = order;
    this.addSubscription(this.getUseCase().getRemainRequestReturnOrder().flatMap(new Function<RemainRequestReturnOrder, Observable<InsurancePackages>>() {
      @Override
      public final Observable<InsurancePackages> apply(RemainRequestReturnOrder it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ReturnOrderPresenter.this.remainingCount = it.getCount();
        ReturnOrderPresenter.this.maximumRequest = it.getMaximumRequest();
        return ReturnOrderPresenter.this.getUseCase().getIglooPackage();
      }
    }).flatMap(new Function<InsurancePackages, Observable<BaseResponse<InsuranceModel>>>() {
      @Override
      public final Observable<BaseResponse<InsuranceModel>> apply(InsurancePackages it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ReturnOrderPresenter.this.selectedPackage = it;
        return ReturnOrderPresenter.this.getUseCase().getInsuranceDetail();
      }
    }).subscribeOn(SchedulerProvider2.io()).observeOn(SchedulerProvider2.mainThread()).subscribe(new Consumer<BaseResponse<InsuranceModel>>() {
      @Override
      public final void accept(BaseResponse<InsuranceModel> it) {
        ReturnOrderPresenter returnOrderPresenter = ReturnOrderPresenter.this;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        returnOrderPresenter.insurance = (InsuranceModel)it.getData();
        ReturnOrderPresenter presenter = ReturnOrderPresenter.this;
        // Recomputed here, which overwrites any value set earlier through setAgreed.
        presenter.agreed = presenter.isInsuranceActive();
        ReturnOrderPresenter.this.view.showInsuranceOptions(ReturnOrderPresenter.this.isSubmittable(), ReturnOrderPresenter.this.agreed, ReturnOrderPresenter.this.isInsuranceActive(), ReturnOrderPresenter.this.remainingCount, ReturnOrderPresenter.this.selectedPackage);
      }
    }, new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable throwable) {
        // On error the options render with whatever fields the earlier steps managed to set.
        ReturnOrderPresenter.this.view.showInsuranceOptions(ReturnOrderPresenter.this.isSubmittable(), ReturnOrderPresenter.this.agreed, ReturnOrderPresenter.this.isInsuranceActive(), ReturnOrderPresenter.this.remainingCount, ReturnOrderPresenter.this.selectedPackage);
      }
    }));
  }

  /**
   * Static forwarders that take the presenter as an argument and read or write its fields and
   * methods; the upload listener reaches submitRequest through access$submitRequest.
   */
  public static final boolean access$isSubmittable(ReturnOrderPresenter $this) {
    return $this.isSubmittable();
  }

  public static final InsurancePackages access$getSelectedPackage$p(ReturnOrderPresenter $this) {
    return $this.selectedPackage;
  }

  public static final InsuranceUseCase access$getUseCase(ReturnOrderPresenter $this) {
    return $this.getUseCase();
  }

  public static final InsuranceUploadView access$getView$p(ReturnOrderPresenter $this) {
    return $this.view;
  }

  public static final Integer access$getRemainingCount$p(ReturnOrderPresenter $this) {
    return $this.remainingCount;
  }

  public static final boolean access$getAgreed$p(ReturnOrderPresenter $this) {
    return $this.agreed;
  }

  public static final boolean access$isInsuranceActive(ReturnOrderPresenter $this) {
    return $this.isInsuranceActive();
  }

  public static final void access$setInsurance$p(ReturnOrderPresenter $this, InsuranceModel insurance) {
    $this.insurance = insurance;
  }

  public static final void access$setSelectedPackage$p(ReturnOrderPresenter $this, InsurancePackages selectedPackage) {
    $this.selectedPackage = selectedPackage;
  }

  public static final void access$setMaximumRequest$p(ReturnOrderPresenter $this, Integer maximumRequest) {
    $this.maximumRequest = maximumRequest;
  }

  public static final void access$setRemainingCount$p(ReturnOrderPresenter $this, Integer remainingCount) {
    $this.remainingCount = remainingCount;
  }

  public static final void access$setAgreed$p(ReturnOrderPresenter $this, boolean agreed) {
    $this.agreed = agreed;
  }

  public static final void access$submitRequest(ReturnOrderPresenter $this) {
    $this.submitRequest();
  }

}
