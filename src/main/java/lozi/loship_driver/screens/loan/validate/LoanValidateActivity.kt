/*
 * Runs a loan validation wizard whose history is a stack of LoanStep values, STEP1, STEP2, STEP3
 * and then CONFIRM, and each push or pop redraws the fragment for the top of the stack. The
 * continue button advances the stack, back pops it, and an empty stack closes the activity. The
 * confirm, camera and gallery screens go into a separate overlay container, and their fragment is
 * kept in currentFragment so that back or a navigation event can remove it. Photo results arrive
 * through onNavigate from PhotoNavigator, which the activity joins in onCreate and leaves in
 * onDestroy. They are routed to the presenter by the photoSource that the last takePhoto call set.
 */
package lozi.loship_driver.screens.loan.validate

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import java.util.Stack

import kotlinx.android.synthetic.main.activity_loan_validation.*

import lozi.loship_driver.R
import lozi.loship_driver.common.activity.BaseActivityMVP
import lozi.loship_driver.widget.ActionbarDriver
import lozi.upload.model.PhotoInfoModel

import unnamed.CacheListener
import unnamed.CityPresenter
import unnamed.ConfirmLoanFragment
import unnamed.ContextBinder
import unnamed.GalleryFragment
import unnamed.LoanFamilyBookFragment
import unnamed.LoanFirstStepFragment
import unnamed.LoanSecondStepFragment
import unnamed.LoanStep
import unnamed.NavigateListener
import unnamed.PermissionUtils
import unnamed.PhotoCapture
import unnamed.PhotoNavigator
import unnamed.PhotoRequest
import unnamed.PhotoUploadView2
import unnamed.PopupNavigateAction
import unnamed.TakePhotoFragment
import unnamed.ValueAction
import androidx.fragment.app.DialogFragment
import unnamed.replaceFragment

class LoanValidateActivity : BaseActivityMVP<PhotoUploadView2>(), View.OnClickListener, CacheListener, PhotoCapture, NavigateListener {

    /**
     * Back history of the wizard: the top is the step on screen and each entry below it is where
     * back returns. It holds each step at most once, because goToNextStep only pushes the step
     * after the current top.
     */
    private val screenStack = Stack<LoanStep>()
    /**
     * Amount passed to the presenter's progress; this default is kept when the launching intent
     * has no "package" extra.
     */
    private var loanAmount: Double = 1000000.0
    /**
     * Fragment currently in the contentPanelParent overlay (confirm, camera or gallery screen),
     * kept so that back and hideContentPanel can remove it.
     */
    private var currentFragment: Fragment? = null
    /**
     * Which photo request the next capture or gallery result belongs to; takePhoto sets it and
     * addBitmapPhotos and addPhotoPaths read it.
     */
    private var photoSource: PhotoRequest = PhotoRequest.BODY_MOTOR
    // Set when the upload screen was opened for several photos at once
    private var multiPhotoMode = false

    override fun createPresenter(): PhotoUploadView2 = CityPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_validation)

        loanAmount = intent.getDoubleExtra("package", 1000000.0)

        // Progress is set from the amount before the first step, STEP1, is pushed and drawn, and
        // only then is loading hidden.
        presenter.updateProgress(loanAmount)
        goToNextStep()
        presenter.hideLoading()

        btnContinue.setOnClickListener(this)
        // setOnClickListener makes the view clickable again, so disabling must come after it;
        // setFlashEnabled(true) turns it back on.
        btnContinue.isClickable = false

        actionbar.setBackListener(object : ActionbarDriver.BackListener {
            override fun onBack() {
                onBackPressed()
            }
        })
        // Registering lets PhotoNavigator deliver onNavigate events to this activity.
        PhotoNavigator.getInstance().register(this, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        PhotoNavigator.getInstance().unregister(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnContinue -> {
                goToNextStep()
            }
        }
    }

    /**
     * With the overlay open, back only closes it: the overlay fragment is removed, allowing state
     * loss, and if the confirm screen was on top, CONFIRM is popped so STEP3 is on top again.
     * Otherwise the top step is popped and the one beneath is redrawn; popping STEP1 empties the
     * stack and showCurrentStep finishes the activity.
     */
    override fun onBackPressed() {
        if (contentPanelParent.visibility == View.VISIBLE) {
            currentFragment?.let {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(it)
                transaction.commitAllowingStateLoss()
            }
            contentPanelParent.visibility = View.GONE

            if (screenStack.peek() == LoanStep.CONFIRM) {
                screenStack.pop()
            }
            return
        }
        screenStack.pop()
        showCurrentStep()
    }

    /**
     * Pushes the step that follows the current top and redraws, so successive calls give STEP1,
     * STEP2, STEP3, CONFIRM; with CONFIRM on top nothing is pushed. The button is disabled first,
     * and within this class only the move to CONFIRM enables it again.
     */
    fun goToNextStep() {
        setFlashEnabled(false)
        if (screenStack.isEmpty()) {
            screenStack.push(LoanStep.STEP1)
            showCurrentStep()
        } else {
            when (screenStack.peek()) {
                LoanStep.STEP1 -> {
                    screenStack.push(LoanStep.STEP2)
                    showCurrentStep()
                }
                LoanStep.STEP2 -> {
                    screenStack.push(LoanStep.STEP3)
                    showCurrentStep()
                }
                LoanStep.STEP3 -> {
                    screenStack.push(LoanStep.CONFIRM)
                    showCurrentStep()
                    setFlashEnabled(true)
                }
                else -> {}
            }
        }
    }

    /**
     * Builds a new fragment for the top step on every call, so returning to a step shows a fresh
     * instance. STEP1 to STEP3 replace contentPanel and mark the step indicator. CONFIRM goes into
     * the overlay container and becomes currentFragment so that back can remove it.
     */
    fun showCurrentStep() {
        if (screenStack.isEmpty()) {
            finish()
            return
        }
        when (screenStack.peek()) {
            LoanStep.STEP1 -> {
                stepView.setActivating(1)
                val cmndFragment = LoanFirstStepFragment.newInstance()
                cmndFragment.setListener(this)
                supportFragmentManager.replaceFragment(cmndFragment, R.id.contentPanel)
            }
            LoanStep.STEP2 -> {
                stepView.setActivating(2)
                val cmndFragment = LoanSecondStepFragment.newInstance()
                cmndFragment.setListener(this)
                supportFragmentManager.replaceFragment(cmndFragment, R.id.contentPanel)
            }
            LoanStep.STEP3 -> {
                stepView.setActivating(3)
                val familyBookFragment = LoanFamilyBookFragment.newInstance()
                familyBookFragment.setLoanStepValidate(this)
                supportFragmentManager.replaceFragment(familyBookFragment, R.id.contentPanel)
            }
            LoanStep.CONFIRM -> {
                val confirmLoanFragment = ConfirmLoanFragment.newInstance()
                this.currentFragment = confirmLoanFragment
                confirmLoanFragment.setLoanStepCallback(this)
                supportFragmentManager.replaceFragment(confirmLoanFragment, R.id.contentPanelParent)
                contentPanelParent.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * The source is recorded first so the later result is routed to the right presenter call. The
     * storage permission request does not wait for an answer. The single-photo sources open the
     * capture screen with type 1. BODY_MOTOR opens it with type 100 and the given totalImage,
     * which turns on multiPhotoMode. Any other source only shows the overlay.
     */
    override fun takePhoto(from: PhotoRequest, totalImage: Int) {
        photoSource = from
        contentPanelParent.visibility = View.VISIBLE
        requestStoragePermission()

        when (from) {
            PhotoRequest.BODY_SELFIE,
            PhotoRequest.BODY_CAR,
            PhotoRequest.BODY_CAR_OVERVIEW,
            PhotoRequest.LICENSE,
            PhotoRequest.VEHICLE_LICENSE,
            PhotoRequest.CERTIFICATE_OF_REGISTRATION -> {
                showUploadFragment()
            }

            PhotoRequest.BODY_MOTOR -> showUploadFragment(100, totalImage)

            else -> {}
        }
    }

    fun requestStoragePermission() {
        if (!PermissionUtils.isGranted(this)) {
            PermissionUtils.request(this)
        }
    }

    /**
     * Without camera permission this only asks for it and returns, so the gallery must be
     * requested again. The photo limit follows multiPhotoMode from the last showUploadFragment
     * call: 100 after a BODY_MOTOR request, otherwise 1.
     */
    fun showGalleryUpload(totalImage: Int) {
        if (!PermissionUtils.isCameraGranted(this)) {
            PermissionUtils.requestCamera(this)
            return
        }
        currentFragment = GalleryFragment().apply {
            setArguments(Bundle().apply {
                putInt("BUNDLE_UPLOAD_MAX_PHOTO", if (multiPhotoMode) 100 else 1)
                putInt("TOTAL_IMAGE", totalImage)
            })
        }
        supportFragmentManager.replaceFragment(currentFragment!!, R.id.contentPanelParent)
    }

    /**
     * Closes the overlay and redraws the top step, which puts a new instance of that step's
     * fragment on screen.
     */
    fun hideContentPanel() {
        contentPanelParent.visibility = View.GONE
        currentFragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(it)
            transaction.commitAllowingStateLoss()
        }
        showCurrentStep()
    }

    fun showUploadFragment(uploadType: Int = 1, totalImage: Int = 0) {
        currentFragment = TakePhotoFragment().apply {
            setArguments(Bundle().apply {
                // This is set as a side effect inside the bundle builder: uploadType 100 sets
                // multiPhotoMode and the default 1 clears it, and showGalleryUpload reads it
                // later.
                multiPhotoMode = uploadType == 100
                putInt("BUNDLE_UPLOAD_MAX_PHOTO", uploadType)
                putInt("TOTAL_IMAGE", totalImage)
            })
        }
        supportFragmentManager.replaceFragment(currentFragment!!, R.id.contentPanelParent)
    }

    fun showPopup(dialog: DialogFragment) {
        // Shows the dialog only while isResumed is true; a call at any other time drops it. The
        // dialog's toString() serves as the fragment tag.
        if (isResumed) {
            dialog.show(supportFragmentManager, dialog.toString())
        }
    }

    /**
     * Background and clickability always change together: red and clickable when enabled, gray and
     * not clickable otherwise.
     */
    override fun setFlashEnabled(enabled: Boolean) {
        if (enabled) {
            btnContinue.setBackgroundResource(R.drawable.bg_red_eo_radius_10)
            btnContinue.isClickable = true
        } else {
            btnContinue.setBackgroundResource(R.drawable.bg_gray_9b_radius_10)
            btnContinue.isClickable = false
        }
    }

    fun addBitmapPhotos(map: List<Bitmap>?) {
        // Returns without closing the overlay when the list is null (null != true) or empty.
        if (map?.isNotEmpty() != true) return

        // Each single-photo source passes only the first bitmap to its own presenter method, while
        // BODY_MOTOR passes every bitmap; after that the overlay is closed and the step redrawn.
        when(photoSource) {
            PhotoRequest.CERTIFICATE_OF_REGISTRATION -> presenter.onPhotoSelected(PhotoInfoModel(map[0]))
            PhotoRequest.VEHICLE_LICENSE -> presenter.onPhotoRemoved(PhotoInfoModel(map[0]))
            PhotoRequest.BODY_SELFIE -> presenter.onPhotoFailed(PhotoInfoModel(map[0]))
            PhotoRequest.BODY_CAR -> presenter.onPhotoRetried(PhotoInfoModel(map[0]))
            PhotoRequest.BODY_CAR_OVERVIEW -> presenter.onPhotoDeleted(PhotoInfoModel(map[0]))
            PhotoRequest.LICENSE -> presenter.onPhotoCaptured(PhotoInfoModel(map[0]))
            PhotoRequest.BODY_MOTOR -> presenter.showPhotos(map.map { PhotoInfoModel(it) })
            else -> {}
        }

        hideContentPanel()
    }

    /**
     * Treated as a back press: with the overlay visible it closes the overlay, otherwise it pops
     * the current step.
     */
    override fun onCaptureStart() {
        onBackPressed()
    }

    fun addPhotoPaths(paths: List<String>?) {
        if (paths?.isNotEmpty() != true) return

        // Same routing as addBitmapPhotos, with gallery file paths instead of bitmaps.
        when(photoSource) {
            PhotoRequest.CERTIFICATE_OF_REGISTRATION -> presenter.onPhotoSelected(PhotoInfoModel(paths[0]))
            PhotoRequest.VEHICLE_LICENSE -> presenter.onPhotoRemoved(PhotoInfoModel(paths[0]))
            PhotoRequest.BODY_SELFIE -> presenter.onPhotoFailed(PhotoInfoModel(paths[0]))
            PhotoRequest.BODY_CAR -> presenter.onPhotoRetried(PhotoInfoModel(paths[0]))
            PhotoRequest.BODY_CAR_OVERVIEW -> presenter.onPhotoDeleted(PhotoInfoModel(paths[0]))
            PhotoRequest.LICENSE -> presenter.onPhotoCaptured(PhotoInfoModel(paths[0]))
            PhotoRequest.BODY_MOTOR -> presenter.showPhotos(paths.map { PhotoInfoModel(it) })
            else -> {}
        }

        hideContentPanel()
    }

    /**
     * Dispatches PhotoNavigator events by key; the keys with empty bodies and any unlisted key do
     * nothing. Each cast checks only the action class and not the value's type argument, so a
     * payload of another type fails only when its value is used.
     */
    override fun onNavigate(action: ContextBinder) {
        when (action.key) {
            "UPLOAD_TAKE_PHOTO" -> {

            }
            "UPLOAD_GALLERY" -> {
                showGalleryUpload((action as ValueAction<Int>).value)
            }
            "UPLOAD_ADD_INFO_FROM_TAKE_PHOTO" -> {
                addBitmapPhotos((action as ValueAction<List<Bitmap>>).value)
            }
            "UPLOAD_ADD_INFO_FROM_GALLERY" -> {
                addPhotoPaths((action as ValueAction<List<String>>).value)
            }
            "POPUP" -> {
                val popupNavigateAction = action as PopupNavigateAction
                showPopup(popupNavigateAction.dialog)
            }
            "UPLOAD_TAKEN_OR_PICK_PHOTO" -> {

            }
            "UPLOAD_SUCCESS" -> {

            }
            "UPLOAD_ANOTHER_ITEM" -> {
                // Ends the whole activity without unwinding the step stack.
                finish()
            }
            "BACK" -> {
                hideContentPanel()
            }
        }
    }

    /**
     * createIntent stores the amount under the "package" key that onCreate reads.
     */
    companion object Launcher {
        fun createIntent(from: Activity, package_: Double) =
                Intent(from, LoanValidateActivity::class.java).apply {
                    putExtra("package", package_)
                }
    }
}
