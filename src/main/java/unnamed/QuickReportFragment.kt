/*
 * Shows a report screen where the user types a reason, attaches photos from the camera or gallery,
 * and submits them through a ReportPhotoContract presenter that onCreate builds from the order
 * code and report type in the arguments. Photo picking runs in separate TakePhotoFragment and
 * GalleryFragment screens added to the activity's fragment container, and their results come back
 * as keyed actions in onNavigatorAction. The fragment registers with PhotoNavigator in
 * onActivityCreated and unregisters in onDetach. Photos the presenter reports through showPhotos
 * or onPhotosChanged are drawn by renderPhotos, and the chained setters must run before the view
 * is created because bindViews reads their texts only once.
 */
package unnamed

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lozi.loship_driver.R
import lozi.loship_driver.model.defination.ShipperOrderReportType
import lozi.upload.model.PhotoInfoModel

class QuickReportFragment : Fragment(),
        ReportPhotoView,
        View.OnClickListener,
        PhotosChangeListener,
        OnItemClickListener,
        QuickReportCallbacks {
    private var listener: ReportListener? = null
    private var presenter: ReportPhotoContract? = null
    private var photoAdapter: ImageUploadAdapter? = null
    private var loadingView: View? = null
    private var negativeText: String? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Adapter backing list: after renderPhotos it holds the photos followed by one header item, so
     * its size is the photo count plus one; onDestroy sets it to null.
     */
    private var photoItems: MutableList<Any>? = ArrayList()
    /**
     * Starts empty and is replaced in onActivityCreated when the arguments carry an order code.
     */
    private var orderCode: String? = ""
    private var reportType: ShipperOrderReportType? = null
    private var reasonInput: EditText? = null
    private var reasonRequired: TextView? = null
    private var positiveText: String? = null
    private var reasonHint: String? = null
    private var addImageView: View? = null
    private var title: String? = null
    /**
     * Holds the action passed most recently to runWithPermission, so a later permission grant can
     * run it.
     */
    private lateinit var permissionAction: () -> Unit
    private var photoContainer: LinearLayout? = null
    /**
     * Starts true and turns false in onStop; showFragment and showPopup only commit or show while
     * it is true.
     */
    private var resumed = true

    /**
     * Returns this so calls can be chained on the value from newInstance.
     */
    fun setListener(listener: ReportListener): QuickReportFragment {
        this.listener = listener
        return this
    }

    /**
     * Null or empty lists are ignored, so the current strip stays on screen.
     */
    override fun showPhotos(refresh: MutableList<PhotoInfoModel>?) {
        if (!refresh.isNullOrEmpty()) {
            renderPhotos(refresh)
        }
    }

    fun showToast(msg: String?) {
        Toast.makeText(this.context?.applicationContext, msg, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the presenter gets the field defaults, an empty order code and a null
        // report type.
        if(this.arguments == null){
            presenter = ReportPhotoPresenter(this, orderCode, reportType)
        } else {
            // The cast is non-null, so arguments that lack a report type make this line throw.
            reportType = this.arguments?.getSerializable("BUNDLE_REPORT_TYPE") as ShipperOrderReportType
            presenter = ReportPhotoPresenter(this, this.arguments?.getString("BUNDLE_ORDER_CODE"), reportType)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // Passes the argument order code to the presenter a second time and keeps it in orderCode,
        // which is later handed to addPhotoPaths and addBitmaps.
        if (arguments != null && arguments?.getString("BUNDLE_ORDER_CODE") != null) {
            orderCode = arguments?.getString("BUNDLE_ORDER_CODE")
            presenter?.bindOrderCode(orderCode)
        }
        PhotoNavigator.instance().register(this, this)
    }




    /**
     * Ignores taps on anything that is not a PhotoInfoModel, such as the header item, and
     * otherwise opens a removal dialog showing that photo at 110 dp.
     */
    override fun onItemClick(view: View, position: Int) {
        val items = photoItems

        // If data invalid or empty
        if (items == null || items.size <= 0 || items[position] !is PhotoInfoModel) {
            return
        }
        val photo = items[position] as PhotoInfoModel
        val path = photo.localPath
        val sPharmacyImageDimen = DisplayUtils.dpToPx(110)
        val builder = ContactItemBuilder.create()
        builder.setImageUrl(path)
        builder.setShowImage(true)
        builder.setImageSize(sPharmacyImageDimen, sPharmacyImageDimen)
        builder.setTitle(AppResources2.getString(R.string.dialog_confirmRemovePhoto_description))
        builder.setSubtitle(AppResources2.getString(R.string.general_action_ok))
        builder.setActionText(AppResources2.getString(R.string.dialog_confirmRemovePhoto_cancel))
        builder.setFirstListener(object : DialogButtonListener {
            override fun onButtonClick() {
                // Removal goes through PhotoNavigator when the first list entry is a header item,
                // and through the presenter otherwise; the adapter drops the row in both cases.
                if (items[0] is TakePictureHeaderViewHolder) {
                    PhotoNavigator.removeImage(position)
                } else {
                    presenter?.removePhoto(position)
                }
                photoAdapter?.removeItem(position)
                // When one entry is left, the add-image button comes back and the photo strip is
                // hidden.
                if (photoItems?.size == 1) {
                    addImageView?.visibility = View.VISIBLE
                    photoContainer?.visibility = View.GONE
                }
            }
        })
        PhotoNavigator.show(builder)
    }

    /**
     * Mirror list that only the delete and remove-all navigator actions change.
     */
    private val photoList = ArrayList<PhotoInfoModel>()
    override fun onNavigatorAction(contextBinder: ContextBinder) {
        when (contextBinder.key) {
            "DELETE_IMAGE_BY_POSITION" -> {
                // The event value is 1-based, so a value of 3 removes index 2.
                photoList.removeAt((contextBinder as ImageSelectedEvent<*>).value as Int - 1)

            }
            "REMOVE_ALL_IMAGES" -> {
                photoList.clear()
            }

            "UPLOAD_GALLERY" -> {
                // The gallery replaces the camera screen: every fragment whose tag contains the
                // camera tag is removed, this screen is popped, and the gallery opens with the
                // count carried in the event.
                removeFragmentByTag("TakePhotoFragment")
                popBack(this)
                openGallery((contextBinder as ImageSelectedEvent<*>).value as Int)
            }
            "BACK" -> {
                popBack(this)
            }
            "POPUP" -> showPopup((contextBinder as PopupItem).model)
            "UPLOAD_ADD_INFO_FROM_GALLERY" -> {
                LogKt.logError("NavigatorAction.UPLOAD_ADD_INFO_FROM_GALLERY")
                popBack(this)
                // Gallery results arrive as file paths and camera results as bitmaps, and both are
                // handed to the presenter.
                addPhotosFromGallery((contextBinder as ImageSelectedEvent<*>).value as List<String>)
            }
            "UPLOAD_ADD_INFO_FROM_TAKE_PHOTO" -> {
                popBack(this)
                submitBitmaps((contextBinder as ImageSelectedEvent<*>).value as List<Bitmap>)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_quick_report, container, false)
    }

    override fun showRequestError() {
        if (context != null) {
            val message = AppResources2.getString(R.string.message_requestReport_error)
            showToast(message)
        }
    }

    /**
     * Clearing the list makes later openTakePhoto calls do nothing and makes onItemClick return
     * early.
     */
    override fun onDestroy() {
        photoItems = null
        super.onDestroy()
    }

    override fun onTakePhotoClick() {
        if (activity != null) {
            // The limit of 100 goes to TakePhotoFragment as its maximum photo count.
            runWithPermission { openTakePhoto(100) }
        }
    }

    override fun onDetach() {
        super.onDetach()
        PhotoNavigator.instance().unregister(this)
    }

    override fun onDismiss() {
    }

    override fun showLoading() {
        loadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The stored action runs only for request code 1104 when the first result is granted; a
        // denial or an empty result leaves it pending and never runs it.
        if (requestCode == 1104 && grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionAction.invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        reasonInput?.requestFocus()
    }

    override fun onStop() {
        resumed = false
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    /**
     * Adds the fragment on top of the container and puts it on the back stack under the same tag.
     * While the screen is stopped, the transaction is built but never committed, so nothing
     * appears.
     */
    private fun showFragment(fragment: Fragment, tag: String) {
        val fm = activity?.supportFragmentManager
        val fragmentTransaction = fm?.beginTransaction()
        fragmentTransaction?.apply {
            add(R.id.fragment_container, fragment, tag)
            addToBackStack(tag)
        }
        if (resumed && fragmentTransaction != null) {
            fragmentTransaction.commit()
        }
    }

    override fun onBackPressed() {
        LogKt.logError("backUpToOrderDetailScreen")
        popBackOk(this)
    }

    fun navigateBack(){
        popBack(this)
    }

    private fun openTakePhoto(maxPhotoSize: Int) {
        FragmentUtils2.hideKeyboard(this.context, view)
        val items = photoItems
        if (items != null) {
            // Leaves out the trailing header item from the count: three photos plus the header
            // make a size of 4, which gives a total of 3, and an empty list gives 0.
            val total = if (items.size > 0) {
                items.size - 1
            } else {
                0
            }
            val fragment = TakePhotoFragment()
            val bundle = Bundle()
            bundle.putInt("BUNDLE_UPLOAD_MAX_PHOTO", maxPhotoSize)
            bundle.putInt("TOTAL_IMAGE", total)
            fragment.arguments = bundle
            showFragment(fragment, "TakePhotoFragment")
        }
    }

    private fun openGallery(totalImage: Int) {
        runWithPermission {
            val fragment = GalleryFragment()
            val bundle = Bundle()
            bundle.putInt("TOTAL_IMAGE", totalImage)
            fragment.arguments = bundle
            showFragment(fragment, "GalleryFragment")
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_add_image -> {
                if (listener == null) {
                    return
                }
                runWithPermission {
                    // Save the typed reason before opening the camera
                    if (reasonInput?.text?.toString()?.trim { it <= ' ' } != null) {
                        if (reasonInput?.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                            LoshipPreferences.getInstance().saveMessageTable(reasonInput?.text.toString().trim { it <= ' ' })
                        }
                    }
                    openTakePhoto(100)
                }
            }
            R.id.tv_positive -> {
                // A blank reason shows the required notice and nothing is sent; otherwise the
                // loading view is shown and the trimmed text goes to the presenter.
                if (TextUtils.isEmpty(reasonInput?.text.toString().trim { it <= ' ' })) {
                    reasonRequired?.visibility = View.VISIBLE
                } else {
                    showLoading()
                    presenter?.submit(reasonInput?.text.toString().trim { it <= ' ' })
                }
            }
            R.id.tv_negative -> {
                // Cancel closes this screen, dismisses every PhotoNavigator dialog, and asks the
                // presenter to stop uploading.
                navigateBack()
                PhotoNavigator.dismissAll()
                presenter?.cancelUpload()
            }
        }
    }

    override fun showRequestSuccess() {
        if (context != null) {
            val msg = AppResources2.getString(R.string.message_requestReport_success)
            showToast(msg)
        }
    }

    private fun addPhotosFromGallery(listImages: List<String>?) {
        presenter?.addPhotoPaths(listImages, orderCode, reportType)
    }

    /**
     * Stores the action before the permission check, so that if a request has to be made the
     * result handler can run it later; when permission is already held, the action runs at once.
     */
    fun runWithPermission(action: () -> Unit) {
        permissionAction = action
        if (PermissionUtils.hasPermission(context)) {
            action.invoke()
        } else {
            PermissionUtils.requestPermission(activity)
        }
    }

    /**
     * Reads the title, button texts and hint that the setters stored, so values set after this
     * point never reach the screen. The photo strip and the loading view start hidden.
     */
    private fun bindViews(rootView: View) {
        reasonRequired = rootView.findViewById(R.id.tv_reasonRequired) as TextView?
        val tvTitle = rootView.findViewById<View>(R.id.tv_title) as TextView

        tvTitle.text = title

        (rootView.findViewById<View>(R.id.tv_negative) as TextView).text = negativeText
        (rootView.findViewById<View>(R.id.tv_positive) as TextView).text = positiveText
        photoContainer = rootView.findViewById(R.id.ll_upload_horizontal) as LinearLayout?
        rootView.findViewById<View>(R.id.ll_list_images)
        photoContainer?.visibility = View.GONE
        reasonInput = rootView.findViewById(R.id.edt_reason) as EditText?
        reasonInput?.hint = reasonHint
        recyclerView = rootView.findViewById(R.id.recycler_view) as RecyclerView?
        addImageView = rootView.findViewById(R.id.layout_add_image)
        addImageView?.setOnClickListener(this)
        loadingView = rootView.findViewById(R.id.rll_loading)
        loadingView?.visibility = View.GONE
        rootView.findViewById<View>(R.id.tv_negative).setOnClickListener(this)
        rootView.findViewById<View>(R.id.tv_positive).setOnClickListener(this)
        // The root view's clicks go to onClick too, where no case matches its id.
        rootView.setOnClickListener(this)

    }

    private fun showPopup(popup: DialogFragment) {
        if (resumed) {
            // The popup is shown only while the screen is active, and the force unwrap of activity
            // throws if the fragment is detached.
            popup.show(activity!!.supportFragmentManager, popup.toString())
        }
    }

    override fun onPhotosChanged(list: MutableList<PhotoInfoModel>?) {
        if (!list.isNullOrEmpty()){
            showPhotos(list)
        }
    }

    /**
     * Each call builds a new list and adapter with the header item added after the photos, so the
     * previous items are replaced rather than merged.
     */
    private fun renderPhotos(listPhotos: MutableList<PhotoInfoModel>) {
        if (!listPhotos.isEmpty()) {
            addImageView?.visibility = View.GONE
            photoContainer?.visibility = View.VISIBLE
            photoItems = ArrayList()
            photoItems?.addAll(listPhotos)
            val headerView = LayoutInflater.from(context).inflate(R.layout.item_header_take_picture, null)

            photoItems?.add(TakePictureHeaderViewHolder(headerView))
            photoAdapter = ImageUploadAdapter(this, this,
                    photoItems, context)
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView?.layoutManager = layoutManager
            recyclerView?.itemAnimator = DefaultItemAnimator()
            recyclerView?.adapter = photoAdapter
        } else {
            addImageView?.visibility = View.VISIBLE
            photoContainer?.visibility = View.GONE
        }
    }

    private fun removeFragmentByTag(fragmentClassTag: String) {
        val fm = activity?.supportFragmentManager
        val listFragments = fm?.fragments
        if (fm != null && listFragments != null) {
            // Walks the fragment list from the end and removes each fragment whose tag contains
            // the given text, with one committed transaction for each match.
            var i = listFragments.size
            while (--i >= 0) {
                val showingFragment: Fragment? = listFragments[i]
                if (showingFragment != null) {
                    val foundedFragment = fm.findFragmentByTag(showingFragment.tag)
                    // Matching is by substring, so any tag that contains the text matches, not
                    // only an exact one.
                    if (foundedFragment != null && showingFragment.tag!!.contains(fragmentClassTag)) {
                        LogKt.logError("remove tag $fragmentClassTag")
                        val transaction = fm.beginTransaction()
                        transaction.remove(foundedFragment)
                        transaction.commit()
                    }
                }
            }
        }
    }

    private fun submitBitmaps(listImages: List<Bitmap>?) {
        if (listImages != null) {
            presenter?.addBitmaps(listImages, orderCode, reportType)
        }
    }
    /**
     * Like the other chained setters, this takes effect only if it is called before onViewCreated.
     */
    fun setReasonHint(reasonHint: String):QuickReportFragment{
        this.reasonHint = reasonHint
        return this
    }

    fun setNegativeText(textNegative: String):QuickReportFragment{
        this.negativeText = textNegative
        return this
    }

    fun setPositiveText(textPositive: String):QuickReportFragment{
        this.positiveText = textPositive
        return this
    }
    fun setTitle(title: String): QuickReportFragment{
        this.title = title
        return this
    }


    interface ReportListener {

    }

    companion object {
        /**
         * Puts the order code and report type in the arguments, where onCreate and
         * onActivityCreated read them back under the same keys.
         */
        fun newInstance(orderCode: String?, reportType: ShipperOrderReportType?): QuickReportFragment {
            val reportFragment = QuickReportFragment()

            val bundle = Bundle()
            bundle.putString("BUNDLE_ORDER_CODE", orderCode)
            bundle.putSerializable("BUNDLE_REPORT_TYPE", reportType)
            reportFragment.arguments = bundle
            return reportFragment
        }
    }
}
