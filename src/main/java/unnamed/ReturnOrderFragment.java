/*
 * Runs the screen for requesting an order return: a list fragment whose adapter holds four rows
 * (return reason, product photos, screenshots and insurance options) and whose presenter, built in
 * createPresenter, receives every user action. onActivityCreated reads the order from the
 * arguments under "ORDER_ID", sends reason text changes to the presenter and wires the action bar
 * back button. The photo rows call openImagePicker, which checks camera and then storage
 * permission before it launches a picker, and onActivityResult routes the returned bitmap to the
 * presenter by request code. The presenter calls back through the view methods to rebuild rows or
 * to show dialogs and toasts, and each dialog appears only while a FragmentManager is available.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import lozi.loship_driver.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.List;

import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.insurances.InsurancePackages;
import lozi.loship_driver.screens.insurances.InsuranceActivity;
import lozi.loship_driver.widget.ActionbarDriver;
import lozi.upload.model.PhotoInfoModel;

public final class ReturnOrderFragment extends BaseCollectionFragment<ReturnOrderActions> implements InsuranceUploadView {

  /**
   * The request code for the screenshot picker. openImagePicker and onActivityResult tell the two
   * pickers apart by this value and REQUEST_CODE_TAKE_PHOTO, so the two must stay distinct.
   */
  public static final int REQUEST_CODE_SCREENSHOT = 1222;

  public static final int REQUEST_CODE_TAKE_PHOTO = 1223;

  /**
   * The companion that holds the newInstance factory. It is built through the marker constructor,
   * which just delegates to the no-argument one.
   */
  public static final ReturnOrderFragment.Companion Companion = new ReturnOrderFragment.Companion(null);

  /**
   * A lazily created map from view id to the View found for it. findCachedView fills it and
   * onDestroyView empties it.
   */
  public HashMap viewCache;

  @Override
  public ReturnOrderActions createPresenter() {
    // The presenter is built with this fragment as its view, so it can call the show and add
    // methods below back.
    return new ReturnOrderPresenter(this);
  }

  @Override
  public void showInsuranceOptions(boolean isBooking, boolean buyInsurance, boolean showLinePick, Integer returnOrderType, InsurancePackages insurancePackage) {

    // Replaces the row keyed by the InsuranceOptionItem Kotlin class with a fresh item carrying
    // the flags and the package. Its three callbacks send agreement toggles, submit and validate
    // to the presenter.
    this.adapter.updateItem(Reflection.getOrCreateKotlinClass(InsuranceOptionItem.class), new InsuranceOptionItem(isBooking, buyInsurance, new ReturnOrderFragment.AgreedListener(), new ReturnOrderFragment.SubmitAction(), showLinePick, insurancePackage, new ReturnOrderFragment.ValidateAction()));

  }

  /**
   * Launches a picker only when both permissions are already held, checking camera first and
   * storage second. A missing permission only triggers its request and returns, so the user has to
   * call this again after granting, and a second tap may still hit the storage request.
   */
  public final void openImagePicker(int requestCode) {
    Context context = this.getContext();
    // getContext is null when the fragment is not attached; the permission check then receives
    // null instead of an application context.
    if(!PermissionUtils.isCameraGranted(context != null?context.getApplicationContext():null)) {
      PermissionUtils.requestCamera(this.getActivity());
    } else {
      Context appContext = this.getContext();
      if(!PermissionUtils.hasStoragePermission(appContext != null?appContext.getApplicationContext():null)) {
        PermissionUtils.requestStoragePermission(this.getActivity());
      } else {
        String extraTitleIntent;
        // The picker title follows the request code: the product-photo text for
        // REQUEST_CODE_TAKE_PHOTO, the screenshot text for REQUEST_CODE_SCREENSHOT, and a generic
        // pick-image text for any other code.
        if(requestCode == REQUEST_CODE_TAKE_PHOTO) {
          extraTitleIntent = this.getResources().getString(lozi.loship_driver.R.string.take_photo_product);
        } else if(requestCode == REQUEST_CODE_SCREENSHOT) {
          extraTitleIntent = this.getResources().getString(lozi.loship_driver.R.string.take_screenshot);
        } else {
          extraTitleIntent = this.getResources().getString(lozi.loship_driver.R.string.pick_image_intent_text);
        }
        // The same requestCode comes back in onActivityResult, which uses it to choose the
        // presenter list for the result.
        this.startActivityForResult(ImagePickerUtils.createPickerIntent(this.getContext(), extraTitleIntent), requestCode);
      }
    }
  }

  @Override
  public void showStepOne(int totalTime) {
    // Builds the description from a resource containing the placeholder "%s$1", which is replaced
    // by totalTime in bold and the default text colour. For example, totalTime 15 puts "15" where
    // "%s$1" stood.
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.getString(lozi.loship_driver.R.string.dialog_request_return_order_warning_run_out_request_des_without_insurance));
    SpannableFormatter spannableFormatter = SpannableFormatter.from(spannableStringBuilder);
    spannableFormatter.replace("%s$1", String.valueOf(totalTime));
    spannableFormatter.setStyle(TextStyles.BOLD);
    spannableFormatter.setColor(AppResources2.getColor(lozi.loship_driver.R.color.text_default));
    spannableFormatter.apply();

    // getFragmentManager is null once the fragment is detached. Nothing is shown then, although
    // the text has already been built.
    FragmentManager fm = this.getFragmentManager();
    if(fm != null) {
      PrimaryDialogFragment fragmentDialog = PrimaryDialogFragment.FACTORY.newInstance();
      String title = this.getString(lozi.loship_driver.R.string.dialog_request_return_order_warning_run_out_request);
      fragmentDialog.setTitle(title);
      fragmentDialog.setDescription(spannableStringBuilder);
      // The dialog gets only a back button, whose action does nothing; no positive button is set.
      fragmentDialog.setNegative(this.getString(lozi.loship_driver.R.string.actionbar_back), NoOpWarningBackAction.INSTANCE);

      fragmentDialog.showDialog(fm, "TAG");
    }
  }

  /**
   * Called from showPackage with pricePerDay as priceWarning and compensation as priceInsurance.
   * Each price is money-formatted and bolded into its own placeholder, "%s$1" and "%s$2". The
   * second formatter works on the builder the first already changed, so the two replacements apply
   * one after the other to the same text.
   */
  public void showJoinInsuranceDialog(double priceWarning, double priceInsurance) {
    FragmentManager fm = this.getFragmentManager();
    if(fm != null) {
      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.getString(lozi.loship_driver.R.string.dialog_description_join_insurance));
      SpannableFormatter spannableFormatter = SpannableFormatter.from(spannableStringBuilder);
      spannableFormatter.replace("%s$1", String.valueOf(MoneyFormatter.format(Double.valueOf(priceWarning))));
      spannableFormatter.setStyle(TextStyles.BOLD);
      spannableFormatter.apply();
      SpannableFormatter insuranceFormatter = SpannableFormatter.from(spannableStringBuilder);
      insuranceFormatter.replace("%s$2", String.valueOf(MoneyFormatter.format(Double.valueOf(priceInsurance))));
      insuranceFormatter.setStyle(TextStyles.BOLD);
      insuranceFormatter.apply();
      PrimaryDialogFragment fragmentDialog = PrimaryDialogFragment.FACTORY.newInstance();
      String title = this.getString(lozi.loship_driver.R.string.dialog_require_insurance);
      fragmentDialog.setTitle(title);
      fragmentDialog.setDescription(spannableStringBuilder);
      fragmentDialog.setNegative(this.getString(lozi.loship_driver.R.string.actionbar_back), NoOpJoinBackAction.INSTANCE);
      // Buying opens the insurance screen through createGetResultIntent and then finishes the
      // hosting activity, so this return screen does not stay under it.
      fragmentDialog.setPositive(this.getString(lozi.loship_driver.R.string.insurance_buy), new ActionCallback() {
        @Override
        public final void onAction() {
          Activity activity = ReturnOrderFragment.this.getActivity();
          // The fragment may have been detached while the dialog was open; the button then does
          // nothing.
          if(activity != null) {
            Fragment fragment = ReturnOrderFragment.this;
            InsuranceActivity.Companion companion = InsuranceActivity.Companion;
            fragment.startActivity(companion.createGetResultIntent(activity, true));
            activity.finish();
          }

        }
      });
      fragmentDialog.showDialog(fm, "TAG");
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled picks and other results are ignored.
    if(resultCode == Activity.RESULT_OK) {
      if(requestCode == REQUEST_CODE_SCREENSHOT) {
        // The bitmap is decoded from the returned intent and added to the presenter's screenshot
        // list. A product-photo result goes to the product list instead, and any other request
        // code is dropped.
        Bitmap bitmap = ImagePickerUtils.getBitmap(this.getContext(), resultCode, data);
        this.presenter.addScreenshot(bitmap);
      } else if(requestCode == REQUEST_CODE_TAKE_PHOTO) {
        Bitmap bitmap = ImagePickerUtils.getBitmap(this.getContext(), resultCode, data);
        this.presenter.addProductPhoto(bitmap);
      }
    }
  }

  @Override
  public void showPhotos(List<PhotoInfoModel> ls) {

    // Replaces the screenshot row with a new item that holds the given list. Its add action
    // reopens the picker with REQUEST_CODE_SCREENSHOT, and its remove action asks the presenter to
    // drop that screenshot.
    this.adapter.updateItem(Reflection.getOrCreateKotlinClass(ScreenshotPhotosItem.class), new ScreenshotPhotosItem(ls, new ReturnOrderFragment.ScreenshotAction(), new ReturnOrderFragment.RemoveExtraPhotoAction()));

  }

  @Override
  public void addPhotos(List<PhotoInfoModel> ls) {

    // Replaces the product-photo row with a new item that holds the given list. Its add action
    // opens the picker with REQUEST_CODE_TAKE_PHOTO, and its remove action asks the presenter to
    // drop that product photo.
    this.adapter.updateItem(Reflection.getOrCreateKotlinClass(ProductPhotosItem.class), new ProductPhotosItem(ls, new ReturnOrderFragment.TakePhotoAction(), new ReturnOrderFragment.RemovePhotoAction()));

  }

  @Override
  public void showPhotoCount(int totalPhotos) {
    // "%s$1" becomes totalPhotos in bold and the default text colour. The dialog that follows has
    // a back button only.
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.getString(lozi.loship_driver.R.string.dialog_request_return_order_run_out_request_des_without_insurance));
    SpannableFormatter spannableFormatter = SpannableFormatter.from(spannableStringBuilder);
    spannableFormatter.replace("%s$1", String.valueOf(totalPhotos));
    spannableFormatter.setStyle(TextStyles.BOLD);
    spannableFormatter.setColor(AppResources2.getColor(lozi.loship_driver.R.color.text_default));
    spannableFormatter.apply();
    FragmentManager fm = this.getFragmentManager();
    if(fm != null) {
      PrimaryDialogFragment fragmentDialog = PrimaryDialogFragment.FACTORY.newInstance();
      String title = this.getString(lozi.loship_driver.R.string.dialog_request_return_order_run_out_request);
      fragmentDialog.setTitle(title);
      fragmentDialog.setDescription(spannableStringBuilder);
      fragmentDialog.setNegative(this.getString(lozi.loship_driver.R.string.actionbar_back), NoOpNoInsuranceBackAction.INSTANCE);

      fragmentDialog.showDialog(fm, "TAG");
    }
  }

  @Override
  public void showStepTwo(int totalTime, double returnOrderPrice) {
    // Fills three placeholders one after another on the same builder: totalTime in bold for
    // "%s$1", the new_information string in medium weight for "%s$2", and the money-formatted
    // returnOrderPrice in medium weight for "%s$3", all in the default text colour.
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.getString(lozi.loship_driver.R.string.dialog_request_return_order_run_out_request_des));
    SpannableFormatter spannableFormatter = SpannableFormatter.from(spannableStringBuilder);
    spannableFormatter.replace("%s$1", String.valueOf(totalTime));
    spannableFormatter.setStyle(TextStyles.BOLD);
    spannableFormatter.setColor(AppResources2.getColor(lozi.loship_driver.R.color.text_default));
    spannableFormatter.apply();
    SpannableFormatter infoFormatter = SpannableFormatter.from(spannableStringBuilder);
    infoFormatter.replace("%s$2", this.getString(lozi.loship_driver.R.string.new_information));
    infoFormatter.setStyle(TextStyles.MEDIUM);
    infoFormatter.setColor(AppResources2.getColor(lozi.loship_driver.R.color.text_default));
    infoFormatter.apply();
    SpannableFormatter priceFormatter = SpannableFormatter.from(spannableStringBuilder);
    priceFormatter.replace("%s$3", String.valueOf(MoneyFormatter.format(Double.valueOf(returnOrderPrice))));
    priceFormatter.setStyle(TextStyles.MEDIUM);
    priceFormatter.setColor(AppResources2.getColor(lozi.loship_driver.R.color.text_default));
    priceFormatter.apply();

    FragmentManager fm = this.getFragmentManager();
    if(fm != null) {
      PrimaryDialogFragment fragmentDialog = PrimaryDialogFragment.FACTORY.newInstance();
      String title = this.getString(lozi.loship_driver.R.string.dialog_request_return_order_run_out_request);
      fragmentDialog.setTitle(title);
      fragmentDialog.setDescription(spannableStringBuilder);
      fragmentDialog.setNegative(this.getString(lozi.loship_driver.R.string.actionbar_back), NoOpRunOutDialogBackAction.INSTANCE);
      fragmentDialog.setPositive(this.getString(lozi.loship_driver.R.string.request_return_submit), NoOpRequestReturnSubmitAction.INSTANCE);

      fragmentDialog.showDialog(fm, "TAG");
    }
  }

  @Override
  public void showPriceStep(int totalTime, double returnOrderPrice) {
    // Builds exactly the same three-part text as showStepTwo. Only the shared no-op callbacks set
    // on the two buttons differ.
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.getString(lozi.loship_driver.R.string.dialog_request_return_order_run_out_request_des));
    SpannableFormatter spannableFormatter = SpannableFormatter.from(spannableStringBuilder);
    spannableFormatter.replace("%s$1", String.valueOf(totalTime));
    spannableFormatter.setStyle(TextStyles.BOLD);
    spannableFormatter.setColor(AppResources2.getColor(lozi.loship_driver.R.color.text_default));
    spannableFormatter.apply();
    SpannableFormatter infoFormatter = SpannableFormatter.from(spannableStringBuilder);
    infoFormatter.replace("%s$2", this.getString(lozi.loship_driver.R.string.new_information));
    infoFormatter.setStyle(TextStyles.MEDIUM);
    infoFormatter.setColor(AppResources2.getColor(lozi.loship_driver.R.color.text_default));
    infoFormatter.apply();
    SpannableFormatter priceFormatter = SpannableFormatter.from(spannableStringBuilder);
    priceFormatter.replace("%s$3", String.valueOf(MoneyFormatter.format(Double.valueOf(returnOrderPrice))));
    priceFormatter.setStyle(TextStyles.MEDIUM);
    priceFormatter.setColor(AppResources2.getColor(lozi.loship_driver.R.color.text_default));
    priceFormatter.apply();

    FragmentManager fm = this.getFragmentManager();
    if(fm != null) {
      PrimaryDialogFragment fragmentDialog = PrimaryDialogFragment.FACTORY.newInstance();
      String title = this.getString(lozi.loship_driver.R.string.dialog_request_return_order_run_out_request);
      fragmentDialog.setTitle(title);
      fragmentDialog.setDescription(spannableStringBuilder);
      fragmentDialog.setNegative(this.getString(lozi.loship_driver.R.string.actionbar_back), NoOpRunOutWithInsuranceBackAction.INSTANCE);
      fragmentDialog.setPositive(this.getString(lozi.loship_driver.R.string.request_return_submit), NoOpRunOutSubmitAction.INSTANCE);

      fragmentDialog.showDialog(fm, "TAG");
    }
  }

  @Override
  public void showPhotoPicker() {
    // Shows the same error_not_support_without_code toast as showUnsupportedError.
    String message = this.getString(lozi.loship_driver.R.string.error_not_support_without_code);
    this.showToast(message);
  }

  @Override
  public void showUnsupportedError() {
    String message = this.getString(lozi.loship_driver.R.string.error_not_support_without_code);
    this.showToast(message);
  }

  @Override
  public void hidePhotoPicker() {
    // getActivity is read again before finishing, and each use is null-checked on its own, so a
    // detached fragment neither sets a result nor finishes.
    Activity activity = this.getActivity();
    if(activity != null) {
      // Set before finishing so the caller receives it.
      activity.setResult(Activity.RESULT_OK);
    }

    activity = this.getActivity();
    if(activity != null) {
      activity.finish();
    }

  }

  @Override
  public void showUploadStart(){
    FragmentManager fm = this.getFragmentManager();
    if(fm != null) {
      // An alert with the order_expired_with_insurance message and a single OK button whose action
      // does nothing.
      AlertDialogFragment dialog = AlertDialogFragment.newInstance();
      dialog.setMessage(this.getString(lozi.loship_driver.R.string.order_expired_with_insurance));
      dialog.setPositiveButton(this.getString(lozi.loship_driver.R.string.general_action_ok), NoOpOkAction.INSTANCE);
      dialog.showDialog(fm, "TAG");
    }
  }

  @Override
  public void showUploadDone() {
    String message = this.getString(lozi.loship_driver.R.string.profile_error_unknow);
    this.showToast(message);
  }

  @Override
  public void showPackage(InsurancePackages insurancePackage) {
    // The join dialog opens only when both pricePerDay and compensation are non-null; if either is
    // null, nothing is shown. insurancePackage itself is dereferenced directly, so it must not be
    // null.
    Double amount = insurancePackage.getPricePerDay();
    if(amount != null) {
      double pricePerDay = amount.doubleValue();
      amount = insurancePackage.getCompensation();
      if(amount != null) {
        double compensation = amount.doubleValue();
        this.showJoinInsuranceDialog(pricePerDay, compensation);
      }

    }
  }

  @Override
  public void showPackageEmpty() {

    // Puts a LoadingItemAdapter into the insurance-option row in place of an InsuranceOptionItem.
    this.adapter.updateItem(Reflection.getOrCreateKotlinClass(InsuranceOptionItem.class), new LoadingItemAdapter());

  }

  /**
   * A failed request empties both photo slots on screen; the presenter keeps its lists.
   */
  @Override
  public void clearPhotos() {
    // Both rows are rebuilt through addPhotos and showPhotos, so they keep their usual add and
    // remove actions while showing no photos.
    this.addPhotos(new java.util.ArrayList<PhotoInfoModel>());
    this.showPhotos(new java.util.ArrayList<PhotoInfoModel>());
  }

  @Override
  public void setupAdapter() {
    // Registers the four row types in this order. The updateItem calls in this class address rows
    // by these same Kotlin classes.
    this.addItem(Reflection.getOrCreateKotlinClass(ReturnReasonItem.class));
    this.addItem(Reflection.getOrCreateKotlinClass(ProductPhotosItem.class));
    this.addItem(Reflection.getOrCreateKotlinClass(ScreenshotPhotosItem.class));
    this.addItem(Reflection.getOrCreateKotlinClass(InsuranceOptionItem.class));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);


    Bundle arguments = this.getArguments();
    // The order arrives as a Serializable under "ORDER_ID", the key Companion.newInstance writes.
    // Without arguments the presenter receives null.
    OrderModel order = (OrderModel)(arguments != null?arguments.getSerializable("ORDER_ID"):null);
    this.presenter.setOrder(order);
    TextChangeWatcher watcherReason = new TextChangeWatcher(0L, 1, null);
    // Each reason text change from the watcher's queryChanges stream is observed on the main
    // thread and passed to presenter.setReason. Stream errors go to NoOpErrorConsumer and are
    // ignored.
    Disposable disposable = watcherReason.queryChanges().observeOn(SchedulerProvider2.mainThread()).subscribe(new Consumer<String>() {
      @Override
      public final void accept(String it) {
        ReturnOrderActions actions = ReturnOrderFragment.this.presenter;
        actions.setReason(it);
      }
    }, NoOpErrorConsumer.INSTANCE);
    // The subscription is handed to addDisposable rather than kept here.
    this.addDisposable(disposable);

    // The reason row receives the same watcher instance whose stream is subscribed above.
    this.adapter.updateItem(Reflection.getOrCreateKotlinClass(ReturnReasonItem.class), new ReturnReasonItem(watcherReason));

    ((ActionbarDriver)this.findCachedView(R.id.actionbar)).setBackListener(new ActionbarDriver.BackListener() {
      @Override
      public final void onBack() {
        // Back in the action bar finishes the hosting activity; nothing happens while the fragment
        // is detached.
        Activity activity = ReturnOrderFragment.this.getActivity();
        if(activity != null) {
          activity.finish();
        }

      }
    });
  }

  @Override
  public int getLayoutId() {
    return lozi.loship_driver.R.layout.fragment_request_return_order;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The view cache is cleared after the view is torn down, so findCachedView will not hand out
    // views from the old hierarchy.
    this.clearViewCache();
  }

  @Override
  public void clearViewCache() {
    HashMap cache = this.viewCache;
    if(cache != null) {
      cache.clear();
    }

  }

  /**
   * Looks the id up in the cache first and otherwise searches the fragment's root view and stores
   * the result. It returns null when there is no root view. A null search result is also stored,
   * but because a null entry reads as a miss, the next call searches again.
   */
  public View findCachedView(int id) {
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View result;
    View view = (View)this.viewCache.get(Integer.valueOf(id));
    if(view == null) {
      result = this.getView();
      if(result == null) {
        return null;
      }

      view = result.findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
      result = view;
    } else {
      result = view;
    }

    return result;
  }

  /**
   * A Kotlin Function1 for the agreement checkbox. invoke casts its argument to Boolean, unboxes
   * it for run, which passes the flag to presenter.setInsuranceAgreed, and returns Unit.
   */
  final class AgreedListener extends Lambda implements Function1 {
    public final void run(boolean agreed) {
      ReturnOrderFragment.this.presenter.setInsuranceAgreed(agreed);
    }

    @Override
    public Object invoke(Object value) {
      run((Boolean) value);
      return Unit.INSTANCE;
    }

    public AgreedListener() {
      // The arity passed to Lambda matches Function1's single parameter.
      super(1);
    }
  }

  /**
   * A Kotlin Function0 whose invoke asks the presenter to submit and returns Unit.
   */
  final class SubmitAction extends Lambda implements Function0 {
    public final void run() {
      ReturnOrderFragment.this.presenter.submit();
    }

    @Override
    public Object invoke() {
      run();
      return Unit.INSTANCE;
    }

    public SubmitAction() {
      super(0);
    }
  }

  /**
   * A Kotlin Function0 whose invoke asks the presenter to validate and returns Unit.
   */
  final class ValidateAction extends Lambda implements Function0 {
    public final void run() {
      ReturnOrderFragment.this.presenter.validate();
    }

    @Override
    public Object invoke() {
      run();
      return Unit.INSTANCE;
    }

    public ValidateAction() {
      super(0);
    }
  }

  /**
   * A Kotlin Function0 that opens the picker with REQUEST_CODE_SCREENSHOT, so the result lands in
   * the screenshot list.
   */
  final class ScreenshotAction extends Lambda implements Function0 {
    public final void run() {
      ReturnOrderFragment.this.openImagePicker(REQUEST_CODE_SCREENSHOT);
    }

    @Override
    public Object invoke() {
      run();
      return Unit.INSTANCE;
    }

    public ScreenshotAction() {
      super(0);
    }
  }

  /**
   * A Kotlin Function1 that casts its argument to PhotoInfoModel and asks the presenter to remove
   * that screenshot.
   */
  final class RemoveExtraPhotoAction extends Lambda implements Function1 {
    public final void run(PhotoInfoModel it) {
      ReturnOrderFragment.this.presenter.removeScreenshot(it);
    }

    @Override
    public Object invoke(Object value) {
      run((PhotoInfoModel) value);
      return Unit.INSTANCE;
    }

    public RemoveExtraPhotoAction() {
      super(1);
    }
  }

  /**
   * A Kotlin Function0 that opens the picker with REQUEST_CODE_TAKE_PHOTO, so the result lands in
   * the product-photo list.
   */
  final class TakePhotoAction extends Lambda implements Function0 {
    public final void run() {
      ReturnOrderFragment.this.openImagePicker(REQUEST_CODE_TAKE_PHOTO);
    }

    @Override
    public Object invoke() {
      run();
      return Unit.INSTANCE;
    }

    public TakePhotoAction() {
      super(0);
    }
  }

  /**
   * A Kotlin Function1 that casts its argument to PhotoInfoModel and asks the presenter to remove
   * that product photo.
   */
  final class RemovePhotoAction extends Lambda implements Function1 {
    public final void run(PhotoInfoModel it) {
      ReturnOrderFragment.this.presenter.removeProductPhoto(it);
    }

    @Override
    public Object invoke(Object value) {
      run((PhotoInfoModel) value);
      return Unit.INSTANCE;
    }

    public RemovePhotoAction() {
      super(1);
    }
  }

  public static final class Companion {

    /**
     * Stores the order as a Serializable argument under "ORDER_ID", the key that onActivityCreated
     * reads back.
     */
    public final ReturnOrderFragment newInstance(OrderModel order) {
      ReturnOrderFragment fragment = new ReturnOrderFragment();
      Bundle arguments = new Bundle();
      arguments.putSerializable("ORDER_ID", order);
      fragment.setArguments(arguments);
      return fragment;
    }

    public Companion() {
    }

    /**
     * The constructor the static Companion field uses; it ignores the marker and delegates to the
     * no-argument constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

  }

}
