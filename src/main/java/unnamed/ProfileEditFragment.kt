/*
 * Lets a driver edit personal details and capture front and back photos of a citizen card, acting
 * as the passive view of an EditProfilePresenter. onViewCreated wires listeners and then calls
 * loadData; the presenter answers through bindProfile, setCities, setDistrict,
 * showCitizenFront/Back and showError. Field edits go back through validation watchers that call
 * presenter setters. The submit button works only after showError receives SUCCESS. Photos come
 * from a camera-only picker, and pendingPhotoSide remembers which card side is being captured
 * until onActivityResult passes the image path to uploadPhoto.
 */
package unnamed

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import com.esafirm.imagepicker.features.ImagePicker
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import lozi.core.widget.EditTextEx
import lozi.loship_driver.R
import lozi.loship_driver.model.DistrictModel
import lozi.loship_driver.widget.ActionbarDriver
import lozi.loship_driver.widget.TextViewEx
import lozi.ship.model.CityModel
import lozi.upload.model.PhotoInfoModel
import lozi.upload.widgets.UploadPhotoItemView

/**
 * Profile edit screen for driver personal information and citizen ID photos.
 */
class ProfileEditFragment constructor() : BaseMvpFragment<EditProfilePresenter>(), ProfileEditView {

    /**
     * Card side of the picker launch in progress. Set by openImagePicker and read in
     * onActivityResult; while it is null, a returned image is ignored.
     */
    private var pendingPhotoSide: PhotoSource? = null
    /**
     * Copy of the list most recently passed to setCities. Only the list is copied: its CityModel
     * elements are the same objects, so renaming the first entry in setCities also changes
     * cities[0].
     */
    private var cities = mutableListOf<CityModel>()
    /**
     * City id from the loaded profile, 0 when the profile has none. setCities uses it to pick the
     * spinner row, so it only takes effect if bindProfile runs before setCities.
     */
    private var selectedCityId = 0
    /**
     * Both calendars start at the current time and are moved to the stored dates by bindProfile.
     * birthCalendar is the date the birth date picker opens on.
     */
    private val birthCalendar: Calendar = Calendar.getInstance()
    private val provideCalendar: Calendar = Calendar.getInstance()
    /**
     * Delay value in milliseconds handed to every WatcherEdtValidation created in setupValidation.
     */
    private var validationDelayMs: Long = 500

    override fun createPresenter(): EditProfilePresenter {
        // The presenter gets this fragment as its view, so its callbacks land on the overrides
        // below.
        return ProfilePresenter2(this)
    }

    override fun setDistrict(districtModel: DistrictModel?) {
        // A null district clears the label to an empty string. bindProfile shows a hint text in
        // the same case.
        requireView().findViewById<TextViewEx>(R.id.tvDistrict).text = districtModel?.name ?: ""
    }

    /**
     * Enabling gives the button the red background and a listener that calls updateProfile.
     * Disabling greys it out and removes the listener, so taps do nothing at all.
     */
    private fun updateSubmitButton(enable: Boolean) {
        if (enable) {
            requireView().findViewById<Button>(R.id.btnSubmit).setBackgroundResource(R.drawable.sl_red_radius)
            requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener { presenter.updateProfile() }
        } else {
            requireView().findViewById<Button>(R.id.btnSubmit).setBackgroundResource(R.drawable.bg_gray_d8_radius)
            requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener(null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // ImagePicker.shouldHandle filters out results that belong to other requests. Only picker
        // results reach the upload path.
        if (ImagePicker.shouldHandle(requestCode, resultCode, intent)) {
            val image = ImagePicker.getFirstImageOrNull(intent)

            if (image == null) {
                showToast(getString(R.string.message_error_camera))
            } else {
                // The image path is uploaded under the side saved by openImagePicker.
                pendingPhotoSide?.let { presenter.uploadPhoto(image.path, it) }
            }
        }
    }

    override fun setCities(lsCity: MutableList<CityModel>) {
        // An empty list returns early and leaves the spinner as it was.
        if (lsCity.isEmpty()) {
            return
        } else {
            cities = lsCity.toMutableList()

            if (activity != null) {
                // The first entry's name is replaced by the "select city" prompt, so row 0 serves
                // as the placeholder.
                lsCity[0].name = getString(R.string.profile_select_citizen_city)
                requireView().findViewById<AppCompatSpinner>(R.id.spinnerPlaceCard).adapter = CityAdapter(activity!!, lsCity)
                var selectedIndex = 0

                // Finds the row whose id equals selectedCityId. If several match, the last one
                // wins. With no match the index stays 0, the prompt row. For example, if
                // selectedCityId is 7 and the third city has id 7, the selection is index 2.
                cities.forEachIndexed { index, element ->
                    if (element.id == selectedCityId) {
                        selectedIndex = index
                    }

                }

                requireView().findViewById<AppCompatSpinner>(R.id.spinnerPlaceCard).setSelection(selectedIndex, true)
                // After the stored city is shown, the spinner is disabled, so the user cannot
                // change it here.
                requireView().findViewById<AppCompatSpinner>(R.id.spinnerPlaceCard).isEnabled = false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_profile_edit, container, false)
    }

    override fun showError(state: ProfileEditState) {
        // Every state except SUCCESS disables the submit button, including states that fall into
        // the empty else branch.
        updateSubmitButton(state === ProfileEditState.SUCCESS)
        when (state) {
            ProfileEditState.ERROR_NAME -> {
                requireView().findViewById<EditTextEx>(R.id.edtNameShipper).error = getString(R.string.profile_error_name)
            }

            ProfileEditState.ERROR_PHONE -> {
                requireView().findViewById<EditTextEx>(R.id.edtPhoneAlt).error = getString(R.string.profile_error_phone)
            }

            ProfileEditState.ERROR_DATE_OF_BIRTH -> {
                requireView().findViewById<TextViewEx>(R.id.tvDayOfBirth).error = getString(R.string.profile_error_input_empty)
            }

            ProfileEditState.ERROR_CITIZEN_NUMBER -> {
                requireView().findViewById<EditTextEx>(R.id.edtCitizenNumber).error = getString(R.string.profile_error_citizen_number)
            }

            // The error is set on the spinner's currently selected row view, cast to TextView,
            // because the spinner has no error field of its own.
            ProfileEditState.ERROR_CITIZEN_PLACE_PROVIDE -> {
                (requireView().findViewById<AppCompatSpinner>(R.id.spinnerPlaceCard).selectedView as TextView).error = getString(R.string.profile_error_not_select_citizen_provide)
            }

            ProfileEditState.ERROR_CITIZEN_DATE_PROVIDE -> {
                requireView().findViewById<TextViewEx>(R.id.tvCitizenDateProvide).error = getString(R.string.profile_error_citizen_date_provide)
            }

            ProfileEditState.ERROR_ADDRESS_CONTACT -> {
                requireView().findViewById<EditTextEx>(R.id.edtAddressContact).error = getString(R.string.profile_error_input_empty)
            }

            else -> {
            }
        }
    }

    override fun showCitizenBack(photoInfo: PhotoInfoModel?) {
        if (photoInfo != null) {
            // Visibility only changes when the model has at least one image source: a Lozi path, a
            // local path, a bitmap or a scaled bitmap. A model with none of these leaves the view
            // as it was but is still passed to bindPhotoItem.
            if (photoInfo.loziPath != null || photoInfo.localPath != null || photoInfo.bitmap != null || photoInfo.scaleBitmap != null) {
                requireView().findViewById<UploadPhotoItemView>(R.id.citizenCardBackSideIV).visibility = View.VISIBLE
                requireView().findViewById<UploadPhotoItemView>(R.id.citizenCardBackSideIV).bindPhoto(photoInfo, false)
                requireView().findViewById<FrameLayout>(R.id.citizenCardBackSideLoading).hide()
            }
        } else {
            // A null model hides the image view with INVISIBLE, which keeps its layout space.
            requireView().findViewById<UploadPhotoItemView>(R.id.citizenCardBackSideIV).visibility = View.INVISIBLE
            requireView().findViewById<FrameLayout>(R.id.citizenCardBackSideLoading).hide()
        }

        // Click and delete behaviour is bound in every case, whether or not a photo is shown.
        bindPhotoItem(requireView().findViewById<UploadPhotoItemView>(R.id.citizenCardBackSideIV), requireView().findViewById(R.id.citizenCardBackSide), photoInfo, PhotoSource.EDIT_PROFILE_CITIZEN_CARD_BACKSIDE)
    }

    override fun showErrorAndHideLoading() {
        showToast(getString(R.string.message_error))
        requireView().findViewById<ConstraintLayout>(R.id.viewLoading).visibility = View.GONE
    }

    override fun showLoading() {
        requireView().findViewById<ConstraintLayout>(R.id.viewLoading).visibility = View.VISIBLE
    }

    override fun hideCitizenBackLoading() {
        requireView().findViewById<FrameLayout>(R.id.citizenCardBackSideLoading).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        // Listeners must exist before loadData, because the presenter's callbacks fill views that
        // those listeners act on.
        presenter.loadData()
    }

    override fun bindProfile(profileModel: ProfileForm?) {
        if (profileModel != null) {
            requireView().findViewById<EditTextEx>(R.id.edtNameShipper).setText(profileModel.name)
            requireView().findViewById<TextViewEx>(R.id.edtPhone).text = profileModel.phone
            requireView().findViewById<EditTextEx>(R.id.edtPhoneAlt).setText(profileModel.phoneAlt)
            requireView().findViewById<TextViewEx>(R.id.tvDayOfBirth).text = if (profileModel.dateOfBirth != null)
                profileModel.dateOfBirth
            else
                getString(R.string.select_day_of_birth)

            requireView().findViewById<EditTextEx>(R.id.edtAddressContact).setText(profileModel.addressContact)
            requireView().findViewById<EditTextEx>(R.id.edtCitizenNumber).setText(profileModel.citizenNumber)
            // Stored times are converted to millis and seeded into the calendars, so the date
            // pickers open on the saved dates instead of today.
            profileModel.citizenDateProvideTime?.toLong()?.let { provideCalendar.setTime(Date(it)) }
            profileModel.dateOfBirthTime?.toLong()?.let { birthCalendar.setTime(Date(it)) }
            requireView().findViewById<TextViewEx>(R.id.tvCitizenDateProvide).text = if (profileModel.citizenDateProvide != null)
                profileModel.citizenDateProvide
            else
                getString(R.string.select_day_provide)

            // Saved here for the later setCities call to match against.
            selectedCityId = profileModel.cityId ?: 0
            showCitizenFront(profileModel.citizenCardFrontSide)
            showCitizenBack(profileModel.citizenCardBackSide)
            requireView().findViewById<TextViewEx>(R.id.tvDistrict).text = profileModel.district?.name
                    ?: ResourceUtil.getString2(R.string.hint_district)
        }

        // Runs even when profileModel is null. Each call to bindProfile subscribes a new set of
        // watchers.
        setupValidation()
        // The loading overlay is hidden after binding, whether or not a profile arrived.
        requireView().findViewById<ConstraintLayout>(R.id.viewLoading).visibility = View.GONE
    }

    override fun showUnknownError() {
        showToast(getString(R.string.profile_error_unknow))
    }

    override fun hideCitizenFrontLoading() {
        requireView().findViewById<FrameLayout>(R.id.citizenCardFrontSideLoading).show()
    }

    override fun goBack() {
        NavigationHelper.popBackCancel(this)
    }

    override fun showCitizenFront(photoInfo: PhotoInfoModel?) {
        if (photoInfo != null) {
            if (photoInfo.loziPath != null || photoInfo.localPath != null || photoInfo.bitmap != null || photoInfo.scaleBitmap != null) {
                requireView().findViewById<UploadPhotoItemView>(R.id.citizenCardFontIV).visibility = View.VISIBLE
                requireView().findViewById<UploadPhotoItemView>(R.id.citizenCardFontIV).bindPhoto(photoInfo, false)
                requireView().findViewById<FrameLayout>(R.id.citizenCardFrontSideLoading).hide()
            }
        } else {
            requireView().findViewById<UploadPhotoItemView>(R.id.citizenCardFontIV).visibility = View.INVISIBLE
            requireView().findViewById<FrameLayout>(R.id.citizenCardFrontSideLoading).hide()
        }
        // Same flow as showCitizenBack, but for the front-side views.
        bindPhotoItem(requireView().findViewById<UploadPhotoItemView>(R.id.citizenCardFontIV), requireView().findViewById(R.id.citizenCardFront), photoInfo, PhotoSource.EDIT_PROFILE_CITIZEN_CARD_FRONT_SIDE)
    }

    private fun setupViews() {
    }

    private fun setupListeners() {
        // The keyboard is hidden before popping, so it does not stay open over the previous
        // screen.
        requireView().findViewById<ActionbarDriver>(R.id.actionbar).setBackListener(object : ActionbarDriver.BackListener {
            override fun onBack() {
                FragmentUtils2.hideKeyboard(context, view)
                goBack()
            }
        })
        requireView().findViewById<TextViewEx>(R.id.tvDayOfBirth).setOnClickListener {
            FragmentUtils2.hideKeyboard(context, view)
            // DatePickerDialog reports months from zero, hence the +1 in the text. For example, 5
            // March 2000 arrives as (2000, 2, 5) and becomes "5/3/2000".
            showDatePicker(birthCalendar) { _, year, monthOfYear, dayOfMonth ->
                val day = "$dayOfMonth/${monthOfYear + 1}/$year"
                requireView().findViewById<TextViewEx>(R.id.tvDayOfBirth).text = day
                requireView().findViewById<TextViewEx>(R.id.tvDayOfBirth).error = null
                birthCalendar[Calendar.MONTH] = monthOfYear
                birthCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                birthCalendar[Calendar.YEAR] = year
                // The "d/M/yyyy" text is parsed back with the dd/MM/yyyy pattern; SimpleDateFormat
                // accepts single digits for each field. The result is local midnight of that day,
                // and its millis are sent to the presenter along with the display text.
                val date: Date = SimpleDateFormat("dd/MM/yyyy").parse(day)
                val timeStamp = Timestamp(date.time)
                presenter.setDateOfBirthTime(timeStamp.time)
                presenter.setDateOfBirth(day)
            }
        }
        requireView().findViewById<TextViewEx>(R.id.tvCitizenDateProvide).setOnClickListener {
        }
        requireView().findViewById<AppCompatSpinner>(R.id.spinnerPlaceCard).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Permission is checked first. Without it, withStoragePermission only requests it, and the
        // user must tap again afterwards.
        requireView().findViewById<FrameLayout>(R.id.citizenCardFront).setOnClickListener {
            FragmentUtils2.hideKeyboard(context, view)
            withStoragePermission {
                openImagePicker(PhotoSource.EDIT_PROFILE_CITIZEN_CARD_FRONT_SIDE)
            }
        }
        requireView().findViewById<FrameLayout>(R.id.citizenCardBackSide).setOnClickListener {
            FragmentUtils2.hideKeyboard(context, view)
            withStoragePermission {
                openImagePicker(PhotoSource.EDIT_PROFILE_CITIZEN_CARD_BACKSIDE)
            }
        }
        // District selection opens on a separate screen; the chosen value comes back through
        // setDistrict.
        requireView().findViewById<TextViewEx>(R.id.tvDistrict).setOnClickAction {
            startFragment(this, DistrictSelectFragment.Companion.create())
        }
    }

    private fun openImagePicker(side: PhotoSource) {
        // The side must be saved before start(), because the result arrives later and only
        // onActivityResult reads it.
        pendingPhotoSide = side
        ImagePicker.cameraOnly().start(this)
    }

    private fun setupValidation() {
        // Each watcher emits a validity flag for its field. Valid text is sent to the presenter,
        // and invalid text shows an inline error.
        addDisposable(WatcherEdtValidation(validationDelayMs,
                requireView().findViewById(R.id.edtNameShipper),
                RegexType.NAME).build().observeOn(RxSchedulers.main()).subscribe { valid ->
            if (valid) {
                presenter.setName(requireView().findViewById<EditTextEx>(R.id.edtNameShipper).text.toString())
            } else {
                showError(ProfileEditState.ERROR_NAME)
            }
        })

        addDisposable(WatcherEdtValidation(validationDelayMs,
                requireView().findViewById(R.id.edtPhoneAlt),
                RegexType.PHONE).build().observeOn(RxSchedulers.main()).subscribe { valid ->
            if (valid) {
                // An empty alternate phone counts as allowed: it is sent as "" instead of showing
                // an error.
                presenter.setPhoneAlt(requireView().findViewById<EditTextEx>(R.id.edtPhoneAlt).text.toString())
            } else if (requireView().findViewById<EditTextEx>(R.id.edtPhoneAlt).text.toString().isNotEmpty()) {
                showError(ProfileEditState.ERROR_PHONE)
            } else {
                presenter.setPhoneAlt("")
            }
        })

        addDisposable(WatcherEdtValidation(validationDelayMs,
                requireView().findViewById(R.id.edtAddressContact),
                RegexType.STRING_NOT_EMPTY).build().observeOn(RxSchedulers.main()).subscribe {
            // The flag is ignored here, so the address text is sent on every emission, empty or
            // not.
            presenter.setAddressContact(requireView().findViewById<EditTextEx>(R.id.edtAddressContact).text.toString())
        })

        // An invalid non-empty citizen number shows an error. Empty text is sent as is, so the
        // presenter sees the field cleared.
        requireView().findViewById<EditTextEx>(R.id.edtCitizenNumber)?.let { citizenNumberEdit ->
            addDisposable(WatcherEdtValidation(validationDelayMs,
                    citizenNumberEdit,
                    RegexType.CITIZEN_NUMBER).build().observeOn(RxSchedulers.main()).subscribe { valid ->
                if (valid) {
                    presenter.setCitizenNumber(citizenNumberEdit.text.toString())
                } else if (citizenNumberEdit.text.toString().isNotEmpty()) {
                    showError(ProfileEditState.ERROR_CITIZEN_NUMBER)
                } else {
                    presenter.setCitizenNumber(citizenNumberEdit.text.toString())
                }
            })
        }
    }

    /**
     * With a photo, the item view gets delete and preview handlers. Without one, the placeholder
     * opens the picker, replacing the placeholder listener set in setupListeners.
     */
    private fun bindPhotoItem(itemView: UploadPhotoItemView, placeholder: ViewGroup, photoModel: PhotoInfoModel?, side: PhotoSource) {
        if (photoModel != null) {
            itemView.setDeletePhotoListener(object : UploadPhotoItemView.DeletePhotoListener {
                override fun onDeletePhoto(model: PhotoInfoModel) {
                    // Checks the model captured when binding, not the callback argument. A locked
                    // citizen photo is never deleted.
                    if (photoModel.isLockCitizenPhoto) {
                        return
                    }
                    presenter.deletePhoto(side)
                }
            })
            itemView.setOnClickListener(View.OnClickListener {
                FragmentUtils2.hideKeyboard(context, view)
                // Tapping a bound photo shows a preview and confirmation dialog instead of opening
                // the camera directly.
                showPhotoPreview(photoModel, side)
            })
        } else {
            placeholder.setOnClickListener(View.OnClickListener {
                withStoragePermission {
                    openImagePicker(side)
                }
            })
        }
    }

    private fun showPhotoPreview(photoModel: PhotoInfoModel, side: PhotoSource) {
        val context1 = context!!
        val confirmDialog = ConfirmChangeImageDialog.Companion.create(context1, photoModel)
        confirmDialog.setCallback(object : PermissionResultCallback {
            override fun onDenied() {
            }

            // Confirming a change in the dialog reopens the picker for the same card side.
            override fun onGranted() {
                withStoragePermission {
                    openImagePicker(side)
                }
                FragmentUtils2.hideKeyboard(context, view)
            }
        })
        confirmDialog.show(fragmentManager!!, "")
    }

    private fun showDatePicker(calendar: Calendar, listener: DatePickerDialog.OnDateSetListener) {

        val date = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        // Does nothing when the fragment is detached and has no context.
        if (context != null) {
            DatePickerDialog(context!!, listener, year, month, date).show()
        }
    }

    private fun withStoragePermission(action: () -> Unit) {
        // The action runs only when permission is already held. Otherwise a request is made and
        // the action is dropped, not queued.
        if (PermissionUtils.hasStoragePermission(context)) {
            action()
        } else {
            PermissionUtils.requestStoragePermission(activity)
        }
    }

    companion object FACTORY {
        /**
         * Builds an instance with no arguments; all data arrives later from the presenter.
         */
        fun create(): ProfileEditFragment = ProfileEditFragment()
    }
}
