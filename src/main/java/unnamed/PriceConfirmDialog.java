/*
 * Collects the price paid and an optional bill photo, then closes with both as the result. Picking
 * a photo sends it straight to the uploader. The uploader's onPhotoUploaded callback stores the
 * photo's name in billPath and shows its bitmap. The positive button checks the price and returns
 * it with whatever billPath holds at that moment, which is null if no upload has finished.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;

import lozi.loship_driver.R;
import lozi.loship_driver.model.OrderModel;
import lozi.upload.model.PhotoInfoModel;

/**
 * Confirms an order as bought: the price paid at the merchant and, if taken, a photo of the bill,
 * uploaded as soon as it is picked. Returns PRICE_CONFIRM_BUY and PHOTO_CONFIRM_BUY (the uploaded
 * photo's address) with RESULT_OK.
 */
public class PriceConfirmDialog extends Fragment implements View.OnClickListener, PhotoUploadView {
    public static final Companion Companion = new Companion();

    public EditText priceInput;
    public TextView requiredWarning;
    public ImageView billPreview;
    public String billPath;
    /**
     * Built with this fragment as its view, so upload results and errors come back to
     * onPhotoUploaded and showError.
     */
    public final PhotoUploadPresenter uploader = new PhotoUploadPresenter(this);

    public static final class Companion {
        public final PriceConfirmDialog newInstance(OrderModel order) {
            PriceConfirmDialog fragment = new PriceConfirmDialog();
            Bundle arguments = new Bundle();
            // OrderModel is put in as a Serializable. onCreateView reads it back to put the order
            // code in the title, and a missing order leaves the title as it is laid out.
            arguments.putSerializable("ORDER_MODEL", order);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_price_confirm_layout, container, false);
        Bundle arguments = getArguments();
        OrderModel order = arguments != null ? (OrderModel) arguments.getSerializable("ORDER_MODEL") : null;
        if (order != null) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(Resources.getFormattedString(R.string.price_confirm_title, order.getCode()));
        }
        priceInput = view.findViewById(R.id.edt_price);
        requiredWarning = view.findViewById(R.id.tv_priceRequired);
        billPreview = view.findViewById(R.id.iv_photo);
        view.findViewById(R.id.tv_pick_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_negative).setOnClickListener(this);
        view.findViewById(R.id.tv_positive).setOnClickListener(this);
        // Taps on the root also reach onClick, where only the three button ids act.
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_pick_photo) {
            ImagePicker.create(this).singleMode().start();
        } else if (id == R.id.tv_negative) {
            FragmentExtKt.popBackCancel(this);
        } else if (id == R.id.tv_positive) {
            double price;
            try {
                // An empty or non-numeric entry throws and becomes -1, so it fails the check
                // below; "12.5" gives 12.5.
                price = Double.parseDouble(priceInput.getText().toString().trim());
            } catch (NumberFormatException e) {
                price = -1;
            }
            // Negative prices are refused as well. Nothing here hides the warning again once it is
            // shown.
            if (TextUtils.isEmpty(priceInput.getText()) || price < 0) {
                requiredWarning.setVisibility(View.VISIBLE);
                return;
            }
            Intent result = new Intent();
            result.putExtra("PRICE_CONFIRM_BUY", price);
            result.putExtra("PHOTO_CONFIRM_BUY", billPath);
            FragmentExtKt.popBackOk(this, result);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not the picker's own are ignored. Single mode means only the first
        // image is taken.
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
        // This overwrites any earlier pick, so the last upload to finish is the one returned.
        billPath = photoInfo.getLoziName();
        billPreview.setImageBitmap(photoInfo.getBitmap());
    }

    @Override
    public void showError(String errorMsg) {
        // Shows a fixed message; errorMsg itself is not displayed.
        Toast.makeText(getContext(), R.string.message_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the uploader together with the fragment, which the uploader holds as its view.
        uploader.onDestroy();
    }
}
