/*
 * Shows the driver's own position on a Google Map, with a button that asks the presenter to
 * refresh it. `getMapAsync` hands the map to `onMapReady`, which stores it in `googleMap`. After
 * that, each `updateLocation` call fills in the last-update label and redraws the map through
 * `showLocation`. Nothing is drawn until the map has arrived. The avatar marker is built by
 * loading the profile image on an IO thread with Glide. It is then cut into a circle, drawn into
 * the hidden `imgAvatarShipper` view on the main thread, and snapshotted as the marker icon.
 */
package unnamed

import com.bumptech.glide.Glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import lozi.core.widget.TextViewEx
import lozi.loship_driver.R
import lozi.loship_driver.model.MyLocationModel
import lozi.loship_driver.widget.ActionbarDriver
import lozi.loship_driver.widget.MarkerImageView

class MyLocationFragment : BaseMvpFragment<MyLocationPresenter>(), MyLocationView, OnMapReadyCallback, LocationTracker.LocationCallback {


    
    /**
     * `create` is the only builder here; it takes no arguments, so the fragment carries no
     * start-up data.
     */
    companion object Factory {
        
        /**
         * accept runs on the main thread chosen by observeOn in showLocation. Anchor
         * (0.5, 0.95) pins the point just above the bottom centre of the icon.
         */
        private class MarkerBitmapCallback(private val map: GoogleMap, private val fragment: MyLocationFragment, private val lng: LatLng) : Consumer<Bitmap> {
            override fun accept(bitmap: Bitmap?) {
                map.addMarker(fragment.buildAvatarMarkerOptions(lng, bitmap!!, 0.5f, 0.95f))
            }
        }
        
        private object ThrowableLogger: Consumer<Throwable> {
            /**
             * Avatar load failures are only printed. No fallback marker is added in that case.
             */
            override fun accept(t: Throwable?) {
                t!!.printStackTrace()
            }
        }
        
        fun create(): MyLocationFragment = MyLocationFragment()
    }

    /**
     * Stays null until `onMapReady`. While it is null, `showLocation` does nothing.
     */
    private var googleMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null

    /**
     * Set only in `onViewCreated`, and only when an activity is attached.
     * `buildAvatarMarkerOptions` reads it, so it must be set first.
     */
    private lateinit var imgAvatarShipper: MarkerImageView

    /**
     * Used both as the camera zoom and as the radar overlay width.
     */
    private val zoomLevel: Float = 18f

    /**
     * 60 dp and 30 dp converted to pixels. The avatar view is 60 dp wide and 60 + 30 = 90 dp tall.
     */
    private val markerWidth: Int = DimensionUtils.dpToPx(60)
    private val markerHeight: Int = DimensionUtils.dpToPx(30)

    override fun onLocationAvailable(location: Location) {
    }

    /**
     * The location the tracker delivers is not used here. The presenter is asked to refresh
     * instead.
     */
    override fun onLocationUpdated() {
        presenter.refreshLocation()
    }

    /**
     * Without location permission, asks for it with request code 292 and stops. With permission,
     * the tracker is started only when `isLocationEnabled` returns false.
     */
    override fun checkLocationPermission() {
        if(!LocationTracker.hasLocationPermission(activity)){
            PermissionRequester.requestPermission(activity, 292)
            return
        }
        if(!LocationTracker.isLocationEnabled(activity)){
            LocationTracker.getInstance().startListening(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_location, container, false)
    }

    override fun onMapReady(gmap: GoogleMap?) {
        this.googleMap = gmap
        presenter.onMapReady()
    }

    /**
     * Empties and disables the update button while work runs. `tvUpdateLocation` is dereferenced
     * with `!!`, so the layout must contain it. The progress bar may be missing.
     */
    override fun showLoading() {
        this.requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        this.requireView().findViewById<TextViewEx>(R.id.tvUpdateLocation)!!.setBackgroundResource(R.drawable.bg_gray_cb_radius_10)
        this.requireView().findViewById<TextViewEx>(R.id.tvUpdateLocation)!!.text = ""
        this.requireView().findViewById<TextViewEx>(R.id.tvUpdateLocation)!!.isEnabled = false
    }

    /**
     * Undoes `showLoading`: restores the red background and label, and enables the button again.
     */
    override fun hideLoading() {
        this.requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        this.requireView().findViewById<TextViewEx>(R.id.tvUpdateLocation)!!.setBackgroundResource(R.drawable.bg_red_ed_radius)
        this.requireView().findViewById<TextViewEx>(R.id.tvUpdateLocation)!!.text = ResourceUtil.getString(R.string.tv_update_my_location_fragment)
        this.requireView().findViewById<TextViewEx>(R.id.tvUpdateLocation)!!.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts in the loading state, so the button stays disabled until `hideLoading` is called.
        showLoading()
        this.requireView().findViewById<ActionbarDriver>(R.id.actionBar)?.let { actionBar ->
            actionBar.setBackListener(object : ActionbarDriver.BackListener {
                override fun onBack() {
                    this@MyLocationFragment.activity?.finish()
                }
            })
        }

        val ctx = activity
        if (ctx != null) {
            imgAvatarShipper = MarkerImageView(ctx).apply {
                measure(View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY)
                layoutParams = RelativeLayout.LayoutParams(markerWidth, markerWidth + markerHeight)
                // `INVISIBLE` rather than `GONE` keeps the view in the layout while hiding it from
                // the user.
                visibility = View.INVISIBLE
            }
            this.requireView().findViewById<RelativeLayout>(R.id.layoutMarkers)?.addView(imgAvatarShipper)
            this.requireView().findViewById<ActionbarDriver>(R.id.actionBar)?.setTitle(ResourceUtil.getString(R.string.title_my_location_fragment))
            // The cast throws if `R.id.map` is not a `SupportMapFragment`.
            mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            mapFragment?.getMapAsync(this)
            this.requireView().findViewById<TextViewEx>(R.id.tvUpdateLocation)?.setOnClickAction {
                presenter.refreshLocation()
            }
        }
    }

    override fun updateLocation(location: MyLocationModel, movingCamera: Boolean) {
        val lastUpdateText = ResourceUtil.getString(R.string.last_update_time)
        this.view?.findViewById<TextViewEx>(R.id.tvLastUpdate)?.let {
            val date = DateTimeHelper.parseIsoDateTimeMillis(location.updatedAt)
            val formatedDate = DateTimeHelper.getTime(date, "HH:mm dd/MM/yyyy")
            // Fills the placeholder by plain text replacement, not `String.format`, so only the
            // literal "%d" is replaced.
            it.text = lastUpdateText.replace("%d", formatedDate)
        }
        showLocation(LatLng(location.latitude, location.longitude), movingCamera)
    }

    /**
     * Runs on whichever scheduler subscribes. `submit(...).get()` blocks, which is why
     * `showLocation` subscribes on IO.
     */
    private fun loadAvatarBitmap(context: Context, avatarUrl: String?): Observable<Bitmap> = Observable.create(ObservableOnSubscribe<Bitmap> {
        // A missing URL is reported as an error instead of emitting nothing.
        if(avatarUrl == null) {
            it.onError(NullPointerException())
            return@ObservableOnSubscribe
        }
        var bitmap: Bitmap? = null
        try {
            // Glide is asked for a 150×150 bitmap. If one of the three caught exceptions is
            // raised, `onError` is sent and `bitmap` stays null, so nothing more is emitted.
            bitmap = Glide.with(context).asBitmap().load(avatarUrl).submit(150, 150).get()
        } catch (e: CancellationException) {
            it.onError(e)
        } catch (e: ExecutionException) {
            it.onError(e)
        } catch (e: InterruptedException) {
            it.onError(e)
        }
        if(bitmap != null) {
            val circularBitmap = makeCircleBitmap(bitmap)
            if(circularBitmap == null) {
                it.onError(NullPointerException())
                return@ObservableOnSubscribe
            }
            // Emits one circular bitmap, then completes.
            it.onNext(circularBitmap)
            it.onComplete()
        }
    })

    override fun createPresenter(): MyLocationPresenter = MyLocationPresenterImpl(this)

    private fun buildRadarOverlayOptions(lng: LatLng, res: Int) = GroundOverlayOptions().also {
        // `position(LatLng, Float)` takes the width in metres, so the radar image is 18 m wide.
        it.position(lng, this.zoomLevel)
        it.image(BitmapDescriptorFactory.fromResource(res))
    }

    private fun buildCenterMarkerOptions(lng: LatLng, res: Int, anchorx: Float, anchory: Float) = MarkerOptions().also {
        it.position(lng)
        it.icon(BitmapDescriptorUtils.fromResource(activity, res))
        it.anchor(anchorx, anchory)
        it.visible(false)
    }

    private fun buildAvatarMarkerOptions(lng: LatLng, bitmap: Bitmap, anchorx: Float, anchory: Float) = MarkerOptions().also {
        it.position(lng)
        // The bitmap must be set before `fromView` takes its snapshot. Because this touches a
        // view, it runs on the main thread.
        imgAvatarShipper.setImageBitmap(bitmap)
        it.icon(BitmapDescriptorUtils.fromView(imgAvatarShipper))
        it.anchor(anchorx, anchory) // anchor to avatar point
        it.visible(false)
    }
    
    private fun showLocation(latlng: LatLng, movingCamera: Boolean) {
        googleMap?.also { googleMap ->
            googleMap.clear()
            // Two identical, fully opaque radar overlays are added; `startOverlayAnim` is called
            // on the second with the first passed in.
            val radarOverlay2 = googleMap.addGroundOverlay(buildRadarOverlayOptions(latlng, R.drawable.ic_bound_radar)).apply {
                transparency = 0f
            }
            val radarTransparentOverlay2 = googleMap.addGroundOverlay(buildRadarOverlayOptions(latlng, R.drawable.ic_bound_radar)).apply {
                transparency = 0f
            }

            radarTransparentOverlay2.startOverlayAnim(120, 0, 3000L, radarOverlay2)
            // Anchor (0.5, 0.5) centres this icon on the point.
            googleMap.addMarker(buildCenterMarkerOptions(latlng, R.drawable.ic_center_svg, 0.5f, 0.5f))

            context?.also { ctx ->
                val avatar = LoshipPreferences.getInstance().userProfile.avatar
                if (avatar == null) {
                    // With no avatar, a static pin is used instead. Its anchor is 0.85 down,
                    // placing the tip near the point.
                    googleMap.addMarker(buildCenterMarkerOptions(latlng, R.drawable.ic_marker_my_location, 0.5f, 0.85f))
                } else {
                    val disposable = loadAvatarBitmap(ctx, avatar)
                                            .subscribeOn(RxSchedulers.io())
                                            .observeOn(RxSchedulers.mainThread())
                                            .subscribe(MarkerBitmapCallback(googleMap, this, latlng), ThrowableLogger)
                    // Registered through `addDisposable`, so the pending load is tracked along
                    // with the fragment's other subscriptions.
                    addDisposable(disposable)
                }
            }

            // `movingCamera` true jumps straight to the point; false animates there. Both use zoom
            // 18.
            if(movingCamera) googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, this.zoomLevel))
            else googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, this.zoomLevel))
        }

    }

    /**
     * Crops the bitmap to a circle centred in it, with half its width as radius.
     */
    private fun makeCircleBitmap(bitmap: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)

        paint.isAntiAlias = true
        // Clears the canvas to fully transparent.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = 0xff424242.toInt()
        // Only the circle's alpha matters, so the colour is arbitrary. For a 150×150 bitmap, the
        // circle is centred at (75, 75) with radius 75.
        canvas.drawCircle(bitmap.width / 2f, bitmap.height / 2f, bitmap.width / 2f, paint)

        // `SRC_IN` keeps the source bitmap's pixels only where the circle was drawn. Everything
        // else stays transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }

}
