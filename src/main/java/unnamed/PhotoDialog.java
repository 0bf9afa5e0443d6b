/*
 * Shows a dialog titled with the order code from the ORDER_MODEL argument and lets the user pick
 * one image with ImagePicker. The image is uploaded through PhotoUploadPresenter, which reports
 * back through the PhotoUploadView methods. When the upload succeeds, the photo's lozi name goes
 * to the callback and the dialog closes. The presenter is released in onDestroy.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;
import lozi.upload.model.PhotoInfoModel;

/**
 * Asks for the photo of a parcel (losend) when the shipper picks it up; the chosen photo is
 * uploaded, its address goes to the callback and the dialog closes.
 */
public class PhotoDialog extends BaseDialogFragment implements View.OnClickListener, PhotoUploadView {
    public PhotoCallback callback;
    /**
     * Created together with the dialog, with the dialog as its view, so upload results come back
     * to onPhotoUploaded or showError.
     */
    public final PhotoUploadPresenter uploader = new PhotoUploadPresenter(this);

    public interface PhotoCallback {
        void onPhotoSelected(String imageName);
    }

    public PhotoDialog setCallback(PhotoCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_order_photo_layout, container, false);
        Bundle arguments = getArguments();
        OrderModel order = arguments != null ? (OrderModel) arguments.getSerializable("ORDER_MODEL") : null;
        // Without an order argument, the title keeps the layout's own text.
        if (order != null) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(Resources.getFormattedString(R.string.order_photo_title, order.getCode()));
        }
        view.findViewById(R.id.tv_pick_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_negative).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_pick_photo) {
            ImagePicker.create(this).singleMode().start();
        } else if (id == R.id.tv_negative) {
            dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not the picker's are ignored, and a pick that returns no image starts
        // no upload.
        if (!ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            return;
        }
        Image image = ImagePicker.getFirstImageOrNull(data);
        if (image != null) {
            uploader.uploadPhoto(image.getPath());
        }
    }

    @Override
    public void onPhotoUploaded(PhotoInfoModel photoInfo) {
        if (callback != null) {
            callback.onPhotoSelected(photoInfo.getLoziName());
        }
        // The callback runs before dismiss, and the dialog closes even when no callback is set.
        dismiss();
    }

    @Override
    public void showError(String errorMsg) {
        // The errorMsg passed in is not shown; the user sees the generic error text, and the
        // dialog stays open so another photo can be picked.
        Toast.makeText(getContext(), R.string.message_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uploader.onDestroy();
    }
}
