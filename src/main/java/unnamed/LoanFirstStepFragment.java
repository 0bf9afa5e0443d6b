/*
 * Binds four image slots to the loan application in StatusLiveDataHolder. A tap asks the
 * PhotoCapture listener for that slot's PhotoRequest, and every republish of the application
 * redraws the slots from its step-one group. The listener must be set for taps and readiness to
 * reach the host; without it, taps do nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import lozi.loship_driver.R;

/**
 * First loan step: photos of the vehicle (number plate, side) and of both sides of its
 * registration certificate. Tapping a slot asks the host for that photo; the host may go on once
 * all four are there.
 */
public final class LoanFirstStepFragment extends BaseFragment {
    public PhotoCapture listener;

    public static LoanFirstStepFragment newInstance() {
        return new LoanFirstStepFragment();
    }

    public final void setListener(PhotoCapture listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loan_step1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindSlot(view, R.id.ivNumberPlate, PhotoRequest.BODY_SELFIE);
        bindSlot(view, R.id.ivSide, PhotoRequest.BODY_CAR);
        bindSlot(view, R.id.ivRegistrationFront, PhotoRequest.CERTIFICATE_OF_REGISTRATION);
        bindSlot(view, R.id.ivRegistrationBack, PhotoRequest.VEHICLE_LICENSE);
        // The observer is tied to the view lifecycle, so it stops with the view; LiveData also
        // sends the value already held once the view starts, which fills the slots at once.
        StatusLiveDataHolder.INSTANCE.getLiveData2().observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<LoanConfirmViewModel>() {
            @Override
            public void onChanged(LoanConfirmViewModel model) {
                render(model != null ? model.getStepOneViewModel() : null);
            }
        });
    }

    public final void bindSlot(View root, int slotId, final PhotoRequest request) {
        root.findViewById(slotId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.takePhoto(request, 0);
                }
            }
        });
    }

    /**
     * A null group shows four add-photo slots, and readiness is reported as false.
     */
    public final void render(IdPhotoGroup group) {
        View root = getView();
        // An update arriving after the view is gone is dropped.
        if (root == null) {
            return;
        }
        LoanPhotoSlots.bind((ImageView) root.findViewById(R.id.ivNumberPlate), group != null ? group.getNumberPlatePhoto() : null);
        LoanPhotoSlots.bind((ImageView) root.findViewById(R.id.ivSide), group != null ? group.getSidePhoto() : null);
        LoanPhotoSlots.bind((ImageView) root.findViewById(R.id.ivRegistrationFront), group != null ? group.getRegistrationFrontPhoto() : null);
        LoanPhotoSlots.bind((ImageView) root.findViewById(R.id.ivRegistrationBack), group != null ? group.getRegistrationBackPhoto() : null);
        if (listener != null) {
            // Reported on every redraw, so removing a photo turns readiness off again.
            listener.setFlashEnabled(group != null && group.isComplete());
        }
    }
}
