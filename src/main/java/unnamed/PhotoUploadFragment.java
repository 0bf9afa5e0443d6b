/*
 * Screen for taking one photo with the camera, uploading it through the presenter and returning
 * the uploaded photo's name to the previous screen. The camera button checks the permission and
 * opens a camera-only picker. The picker result shows a progress bar and calls
 * presenter.uploadPhoto, and the presenter answers through onPhotoUploaded or showError. photoUri
 * holds the uploaded name, with empty meaning no photo; submit either shows a warning or pops back
 * with that name. Views are found through a per-fragment cache that is emptied in onDestroyView.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lozi.loship_driver.R;
import lozi.loship_driver.widget.TextViewEx;
import lozi.upload.model.PhotoInfoModel;
import lozi.upload.widgets.UploadPhotoItemView;

/**
 * Upload Photo Fragment.
 *
 * @property photoUri is the photo uri string.
 *
 */
public final class PhotoUploadFragment
		extends BaseMvpFragment<PhotoPresenter>
		implements PhotoUploadView {
	/**
	 * Holds the newInstance factory used to create this screen.
	 */
	public static final Companion Companion = new Companion(null);
	/**
	 * Maps a view id to the view found for it; it is filled lazily by getCachedView and stays null
	 * until the first lookup.
	 */
	public HashMap viewCache42;
	/**
	 * Empty string means no photo: submit checks for it, and deleting the photo resets to it.
	 */
	public String photoUri = "";

	/**
	 * Static forwarders let the nested action classes reach startCamera and runWithPermission
	 * through an explicit fragment reference.
	 */
	public static final void callStartCamera(PhotoUploadFragment fragment) {
		fragment.startCamera();
	}

	public static final void callRunWithPermission(PhotoUploadFragment fragment,
			Function0 function0) {
		fragment.runWithPermission(function0);
	}

	/**
	 * Hands this fragment, as its PhotoUploadView, to the presenter.
	 */
	@Override
	public PhotoPresenter createPresenter() {
		return new PhotoUploadPresenter(this);
	}

	/**
	 * Click actions are wired here rather than in onCreateView because getCachedView needs getView
	 * to be non-null, and the view exists once onCreateView has returned.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View view = this.getView();
		if (view != null) {
			// Consume clicks so they don't reach the views underneath.
			view.setOnClickListener(ClickNoOp.INSTANCE);
		}

		// Pops the top of the activity's back stack; it does nothing once the fragment has no
		// activity.
		class PopBackAction extends Lambda implements Function0 {
			@Override
			public Object invoke() {
				this.run();
				return Unit.INSTANCE;
			}

			public final void run() {
				FragmentActivity activity = PhotoUploadFragment.this.getActivity();
				if (activity != null) {
					FragmentManager fragmentManager = activity.getSupportFragmentManager();
					if (fragmentManager != null) {
						fragmentManager.popBackStack();
					}
				}

			}

			public PopBackAction() {
				super(0);
			}
		}

		UiExtensionsKt.setOnClickAction((TextViewEx)this.getCachedView(R.id.tv_back),
				new PopBackAction());

		// Opening the camera is wrapped in a permission check; if the permission is missing, the
		// camera opens later from onRequestPermissionsResult instead of from this action.
		class RequestCameraAction extends Lambda implements Function0 {
			@Override
			public Object invoke() {
				this.run();
				return Unit.INSTANCE;
			}

			public final void run() {

				class CameraAction extends Lambda implements Function0 {
					@Override
					public Object invoke() {
						this.run();
						return Unit.INSTANCE;
					}

					public final void run() {
						callStartCamera(PhotoUploadFragment.this);
					}

					public CameraAction() {
						super(0);
					}
				}

				callRunWithPermission(PhotoUploadFragment.this,
						new CameraAction());
			}

			public RequestCameraAction() {
				super(0);
			}
		}

		UiExtensionsKt.setOnClickAction((FrameLayout)this.getCachedView(R.id.layout_camera),
				new RequestCameraAction());

		// If photoUri is empty, the warning label is shown and the screen stays open. Otherwise
		// the name goes into an Intent under PHOTO_URI, which popBackOk receives.
		class SubmitAction extends Lambda implements Function0 {
			@Override
			public Object invoke() {
				this.run();
				return Unit.INSTANCE;
			}

			public final void run() {
				if (PhotoUploadFragment.getPhotoUri(PhotoUploadFragment.this).length() == 0) {
					TextViewEx warningView = (TextViewEx)PhotoUploadFragment.this.getCachedView(R.id.tv_photo_warning);
					Intrinsics.checkExpressionValueIsNotNull(warningView, "tvPhotoWarning");
					UiExtensionsKt.show(warningView);
				} else {
					Intent intent = new Intent(PhotoUploadFragment.this.getContext(),
							PhotoUploadFragment.class);
					intent.putExtra("PHOTO_URI",
							PhotoUploadFragment.getPhotoUri(PhotoUploadFragment.this));
					FragmentExtKt.popBackOk(PhotoUploadFragment.this,
							intent);
				}

			}

			public SubmitAction() {
				super(0);
			}
		}

		UiExtensionsKt.setOnClickAction((RelativeLayout)this.getCachedView(R.id.layout_submit),
				new SubmitAction());
	}

	/**
	 * The base class's returned view is discarded; the photo layout is inflated unattached so the
	 * container only places it.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.dialog_contribute_photo, container, false);
	}

	/**
	 * Only picker results are handled. A missing image shows the camera error toast; otherwise the
	 * progress bar appears and the image's file path is uploaded. showError or onPhotoUploaded
	 * hides the progress bar again.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
			Image image = ImagePicker.getFirstImageOrNull(data);
			if (image == null) {
				String message = this.getString(R.string.message_error_camera);
				Intrinsics.checkExpressionValueIsNotNull(message,
						"getString(R.string.message_error_camera)");
				this.showToast(message);
			} else {
				this.showLoading();
				PhotoPresenter presenter = this.presenter;
				String path = image.getPath();
				Intrinsics.checkExpressionValueIsNotNull(path, "image.path");
				presenter.uploadPhoto(path);
			}
		}

	}

	/**
	 * A null lookup, for example once the view is gone, skips showing instead of throwing.
	 */
	public final void showLoading() {
		ProgressBar progressBar = (ProgressBar)this.getCachedView(R.id.progress_bar);
		if (progressBar != null) {
			UiExtensionsKt.show(progressBar);
		}

	}

	public final void hideLoading() {
		ProgressBar progressBar = (ProgressBar)this.getCachedView(R.id.progress_bar);
		if (progressBar != null) {
			UiExtensionsKt.hide(progressBar);
		}

	}

	/**
	 * The camera opens only for request code 1104 when the first grant result is 0, which is
	 * PackageManager.PERMISSION_GRANTED. An empty results array, as Android sends when a request
	 * is interrupted, does nothing.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		Intrinsics.checkParameterIsNotNull(permissions, "permissions");
		Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 1104 && grantResults.length != 0) {
			if (grantResults[0] == 0) {
				ImagePicker.cameraOnly().start(this);
			}
		}

	}

	/**
	 * A null message shows the generic error. Otherwise the localized prefix is prepended, so
	 * "timeout" shows as that prefix followed by "timeout".
	 */
	@Override
	public void showError(String msg) {
		this.hideLoading();
		if (msg != null) {
			msg = this.getString(R.string.error_with_message) + msg;
			this.showToast(msg);
		} else {
			String message = this.getString(R.string.message_error);
			Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.message_error)");
			this.showToast(message);
		}

	}

	/**
	 * A null info keeps the previous photoUri, yet the item view is still shown and bound with
	 * null. Deleting the photo hides the item view and resets photoUri to empty, so the next
	 * submit warns again.
	 */
	@Override
	public void onPhotoUploaded(PhotoInfoModel info) {
		this.hideLoading();
		if (info != null) {
			String photoName = info.getLoziName();
			Intrinsics.checkExpressionValueIsNotNull(photoName, "acmeName");
			this.photoUri = photoName;
		}

		TextViewEx warningView = (TextViewEx)this.getCachedView(R.id.tv_photo_warning);
		if (warningView != null) {
			UiExtensionsKt.hide(warningView);
		}

		UploadPhotoItemView photoItemView = (UploadPhotoItemView)this.getCachedView(R.id.photo_item_view);
		if (photoItemView != null) {
			UiExtensionsKt.show(photoItemView);
		}

		// Repeat lookups are served from the view cache after the first one.
		photoItemView = (UploadPhotoItemView)this.getCachedView(R.id.photo_item_view);
		if (photoItemView != null) {
			photoItemView.bindPhoto(info, false);
		}

		photoItemView = (UploadPhotoItemView)this.getCachedView(R.id.photo_item_view);
		if (photoItemView != null) {
			photoItemView.setDeletePhotoListener(
					new UploadPhotoItemView.DeletePhotoListener() {
				@Override
				public final void onDeletePhoto(PhotoInfoModel photo) {
					UploadPhotoItemView itemView = (UploadPhotoItemView)PhotoUploadFragment.this.getCachedView(
							R.id.photo_item_view);
					if (itemView != null) {
						UiExtensionsKt.hide(itemView);
					}

					PhotoUploadFragment.setPhotoUri(PhotoUploadFragment.this, "");
				}
			});
		}

	}

	public final void startCamera() {
		ImagePicker.cameraOnly().start(this);
	}

	/**
	 * When the permission is granted, the runnable runs at once. Otherwise only a permission
	 * request is made and the runnable is dropped, so the follow-up must come from
	 * onRequestPermissionsResult.
	 */
	public final void runWithPermission(Function0<Unit> runnable) {
		if (PermissionUtils.isGranted(this.getContext())) {
			runnable.invoke();
		} else {
			PermissionUtils.request(this.getActivity());
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		this.clearViewCache();
	}

	/**
	 * Emptying the cache keeps it from returning views of a destroyed hierarchy after the view is
	 * recreated.
	 */
	@Override
	public void clearViewCache() {
		if (this.viewCache42 != null) {
			this.viewCache42.clear();
		}

	}

	/**
	 * On a miss, the view is searched in the root view and the result is stored even when it is
	 * null. A stored null reads as a miss, so that lookup repeats next time. With no root view the
	 * method returns null and caches nothing.
	 */
	public View getCachedView(int id) {
		if (this.viewCache42 == null) {
			this.viewCache42 = new HashMap();
		}

		View view = (View)this.viewCache42.get(id);
		if (view == null) {
			View root = this.getView();
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			this.viewCache42.put(id, view);
		}

		return view;
	}

	public static final String getPhotoUri(PhotoUploadFragment fragment) {
		return fragment.photoUri;
	}

	public static final void setPhotoUri(PhotoUploadFragment fragment, String photoUri) {
		fragment.photoUri = photoUri;
	}

	public static final class Companion {
		/**
		 * The fragment is given an empty arguments bundle rather than none.
		 */
		public final PhotoUploadFragment newInstance() {
			PhotoUploadFragment fragment = new PhotoUploadFragment();
			fragment.setArguments(new Bundle());
			return fragment;
		}

		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
