/*
 * A fragment that shows a shipper registration form: it reads a ProfileModel from its arguments,
 * hands it to a TrialRegistrationPresenter, and shows whatever that presenter sends back through
 * the ShipperRegistView methods. Clicks on the form send entered text or open other screens.
 * Results from the city screen and the image picker come back through onActivityResult and go on
 * to the presenter. The views must be inflated before any of these methods run, because every view
 * lookup uses view!!.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode

import lozi.loship_driver.R
import lozi.loship_driver.model.ProfileModel
import lozi.loship_driver.screens.city.activity.CityActivity
import lozi.loship_driver.screens.intro.activity.IntroductionActivity
import lozi.loship_driver.widget.TextViewEx
import lozi.ship.model.CityModel

class ShipperRegistFragment : BaseMvpFragment<ProfileView>(), ShipperRegistView {
    companion object {
        /**
         * Stores the profile under "SHIPPER_MODEL". onViewCreated casts that entry back without a
         * null check, so a fragment built without this factory throws when its view is created.
         */
        fun newInstance(shipperModel: ProfileModel): ShipperRegistFragment {
            val fragmentBigIntro = ShipperRegistFragment()
            val b = Bundle()
            b.putSerializable("SHIPPER_MODEL", shipperModel)
            fragmentBigIntro.arguments = b
            return fragmentBigIntro
        }
    }

    /**
     * The presenter is given this fragment as its view, so its callbacks reach the show and error
     * methods below.
     */
    override fun createPresenter(): TrialRegistrationPresenter = TrialRegistrationPresenter(this)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_shipper_regist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindClickListeners()
        // Runs after the listeners are bound, so any callback that reaches the show methods finds
        // an inflated view.
        presenter.showProfile(arguments?.getSerializable("SHIPPER_MODEL") as ProfileModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun showProfile(mProfile: ProfileModel) {
        // Shows an empty string when the name, its full form, the profile info or the phone number
        // is missing.
        view!!.findViewById<TextViewEx>(R.id.tv_request_shipper_full_name).text = mProfile.name?.full ?: ""
        view!!.findViewById<TextViewEx>(R.id.tv_request_shipper_phone_number).text = mProfile.infoProfile?.phoneNumber ?: ""
    }

    override fun showAvatar(mAvatar: Bitmap) {
        view!!.findViewById<ImageView>(R.id.img_request_shipper_avatar).setImageBitmap(mAvatar)
        // Hides the empty placeholder and shows the filled container once a bitmap arrives.
        view!!.findViewById<LinearLayout>(R.id.lnl_request_shipper_avatar_empty_container).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.lnl_request_shipper_avatar_nonempty_container).visibility = View.VISIBLE
    }

    override fun showCity(city: CityModel) {
        view!!.findViewById<TextViewEx>(R.id.tv_request_shipper_city).text = city.name
    }

    fun initViews() {}

    fun bindClickListeners() {
        // Only this lookup uses a safe call, so a layout without the action row skips binding it.
        // The other three listeners are bound to direct lookups.
        view!!.findViewById<LinearLayout>(R.id.lnl_request_shipper_action)?.let {
            setOnClickAction(it) { presenter.hideLoading() }
        }
        setOnClickAction(view!!.findViewById<TextViewEx>(R.id.tv_request_shipper_city)) {
            openCitySelection()
        }
        setOnClickAction(view!!.findViewById<RelativeLayout>(R.id.rl_request_shipper_avatar_container)) {
            openImagePicker()
        }
        setOnClickAction(view!!.findViewById<TextViewEx>(R.id.btn_request_shipper)) {
            // The ID field's text goes to presenter.showName as a string, so an empty field
            // arrives as "".
            if (view!!.findViewById<EditText>(R.id.edt_request_shipper_id).text != null)
                presenter.showName(view!!.findViewById<EditText>(R.id.edt_request_shipper_id).text.toString())
        }
    }

    // The chosen city is delivered back through onActivityResult with request code 276
    fun openCitySelection() {
        val intent = Intent(activity, CityActivity::class.java)
        startActivityForResult(intent, 276)
    }

    // The picked image is delivered back through onActivityResult
    fun openImagePicker() {
        // Shows a single-pick picker with a camera option. Its result comes back with the picker's
        // own request code, which ImagePicker.shouldHandle checks for.
        ImagePicker.create(this).apply {
            setImageLoader(ReturnMode.ALL)
            singleMode()
            setShowCamera(true)
            start()
        }
    }

    override fun showLoading() {
        // Swaps the submit button for the progress bar while a request runs; hideLoading reverses
        // both.
        show(view!!.findViewById<ProgressBar>(R.id.viewLoading))
        view!!.findViewById<TextViewEx>(R.id.btn_request_shipper).invisible()
    }

    override fun hideLoading() {
        hide(view!!.findViewById<ProgressBar>(R.id.viewLoading))
        show(view!!.findViewById<TextViewEx>(R.id.btn_request_shipper))
    }

    override fun goToIntroduction() {
        // Does nothing when detached. Finishing the host keeps Back from returning to this form.
        activity?.let {
            startActivity(IntroductionActivity.createIntent(it))
            it.finish()
        }
    }

    override fun showErrorCode(code: Int) {
        // Fills the format string's placeholder with the code. For example, 500 shows the message
        // with 500 in place of the placeholder.
        showToast(String.format(getString(R.string.activity_driverauth_registerTrial_errorCodeFormat), code))
    }

    override fun showCitizenCardExistError(code: Int) {
        val message = getString(R.string.activity_driverauth_registerTrial_error_citizen_card_exist)
        showToast(String.format(message, code))
    }

    override fun showAvatarValidationError() {
        showToast(getString(R.string.activity_driverauth_registerTrial_validateErrorAvatar))
    }

    override fun showCitizenValidationError() {
        showToast(getString(R.string.activity_driverauth_registerTrial_validateErrorCitizen))
    }

    override fun showCityValidationError() {
        showToast(getString(R.string.activity_driverauth_registerTrial_validateErrorCity))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The two checks are independent; the picker branch passes the picked image's path to
        // presenter.showAddress.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            val image = ImagePicker.getFirstImageOrNull(data)
            presenter.showAddress(image.path)
        }
        if (requestCode == 276 && resultCode == Activity.RESULT_OK) {

            // Runs only on RESULT_OK with code 276, so a cancelled city pick leaves the shown city
            // unchanged.
            presenter.showCity(data?.extras?.getSerializable("city-model") as CityModel)
        }
    }

    /**
     * The trial shipper is registered: the account gate runs again and shows where the new
     * record stands.
     */
    override fun onRegisterSuccess() {
        showToast(getString(R.string.activity_driverauth_registerTrial_success))
        activity?.recreate()
    }

    override fun showErrorMessage(messageId: Int) {
        showToast(getString(messageId))
    }

    /**
     * Both camera and gallery open the same picker, which offers the camera inside its gallery
     * screen.
     */
    override fun openCamera() {
        openImagePicker()
    }

    override fun openGallery() {
        openImagePicker()
    }

    override fun showUploadFailed() {
        // Upload failures show only the generic error string.
        showToast(getString(R.string.message_error))
    }

    // The form is one step, and the avatar shows itself once chosen.
    override fun showUploadSuccess() {
    }

    override fun showStep(step: Int) {
    }
}

