/*
 * Runs a started, unbound service that keeps a notification up, configures LocationTracker from
 * intent extras and uploads each reported location to TrackingApi. startTracking launches it with
 * a minimum GPS distance and interval, and onCreate posts the notification. onStartCommand reads
 * the access token and wires up the tracker only when the token is non-null. handleLocation
 * bundles the new location with earlier failed ones and sends them when the interval since the
 * last success has passed. Success records lastSentTime and clears the stored failures, failure
 * hands the current location to saveLocationFail, and onDestroy and onTaskRemoved stop the
 * tracker.
 */
package lozi.loship_driver.services.location

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.IBinder

import lozi.loship_driver.R
import lozi.loship_driver.model.LocationEntity
import lozi.loship_driver.model.request.TrackingLocationRequest
import lozi.loship_driver.model.response.BaseResponse

import unnamed.ApiClient
import unnamed.LocationCallback
import unnamed.LocationTracker
import unnamed.LoshipPreferences
import unnamed.SchedulerProvider
import unnamed.TrackingApi
import androidx.core.app.NotificationCompat
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class LocationTrackingService : Service() {


    /**
     * Seconds required between uploads, read from the MIN_INTERVAL extra; the default of 0 lets
     * every location past the interval check in handleLocation.
     */
    private var minIntervalSeconds: Int = 0
    /**
     * Collects every upload subscription so that onDestroy can dispose of all of them together.
     */
    private val subscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Re-read in onStartCommand and again for each location; while it is null, onStartCommand sets
     * nothing up.
     */
    private var accessToken: String? = null
    /**
     * Epoch millis of the last successful upload, set only in the success consumer; its start
     * value of 0 lets the first location pass the interval check.
     */
    private var lastSentTime: Long = 0

    /**
     * Used only for the pre-O notification posted with notify and cancelled in onDestroy; the O+
     * path calls startForeground with id 1 instead.
     */
    private val notificationId: Int = 1997


    companion object {
        /**
         * On API 26+ startForegroundService requires the service to call startForeground soon
         * after, which onCreate does through startForegroundNotification; both branches pass the
         * same two extras.
         */
        @JvmStatic
        fun startTracking(from: Activity, minGpsDistance: Int, minInterval: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent(from, LocationTrackingService::class.java)
                intent.putExtra("MIN_GPS_DISTANCE", minGpsDistance)
                intent.putExtra("MIN_INTERVAL", minInterval)
                from.startForegroundService(intent)
            } else {
                val intent = Intent(from, LocationTrackingService::class.java)
                intent.putExtra("MIN_GPS_DISTANCE", minGpsDistance)
                intent.putExtra("MIN_INTERVAL", minInterval)
                from.startService(intent)
            }
        }

    }

    /**
     * On O+ this creates the "Location Driver" channel and promotes the service to the foreground
     * with id 1. Below O it only posts an ongoing notification under notificationId and does not
     * make the service foreground.
     */
    private fun startForegroundNotification() {
        var manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channel: NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = NotificationChannel(
                "Location Driver",
                "Driver is running",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
            val builder = NotificationCompat.Builder(this, channel.id)
            builder.setContentTitle(getString(R.string.app_name))
            builder.setAutoCancel(true)
            builder.setShowWhen(false)
            builder.setOngoing(false)
            builder.setSmallIcon(R.mipmap.ic_launcher)
            builder.setCategory("service")

            startForeground(1, builder.build())

        } else {

            val builder = NotificationCompat.Builder(this, "Location Driver")
            builder.setContentTitle(getString(R.string.app_name))
            builder.setAutoCancel(true)
            builder.setShowWhen(false)
            builder.setOngoing(true)
            builder.setSmallIcon(R.mipmap.ic_launcher)
            builder.setCategory("service")
            val notification = builder.build()
            manager.notify(notificationId, notification)


        }


    }

    override fun onBind(intent: Intent): IBinder? {

        return null
    }

    override fun onCreate() {
        super.onCreate()
        startForegroundNotification()
    }

    /**
     * Disposing the subscriptions stops pending upload callbacks from running after destruction;
     * only the pre-O notification was posted with notificationId, so only that path cancels it.
     */
    override fun onDestroy() {

        LocationTracker.getInstance()?.stop()
        subscriptions.dispose()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(notificationId)
        }
        super.onDestroy()
    }

    /**
     * START_NOT_STICKY means a killed service is not restarted, and tracking resumes only after
     * another startTracking call; each call reconfigures the tracker and replaces its callback.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // send user location to server
        val instance = LoshipPreferences.getInstance()
        accessToken = instance.getAccessToken()

        // With no token, or with a null intent, nothing is configured and the service stays up
        // with only its notification.
        runIfTokenPresent {
            intent?.run {
                // Missing extras default to 0 for both the interval and the distance.
                minIntervalSeconds = getIntExtra("MIN_INTERVAL", 0)
                val minGpsDistance = getIntExtra("MIN_GPS_DISTANCE", 0)
                val tracker = LocationTracker.getInstance()
                tracker?.configure(minIntervalSeconds, minGpsDistance)
                tracker?.attach(this@LocationTrackingService)
                tracker?.setCallback(object : LocationCallback {
                        override fun onLocation(location: Location?) {
                            location?.run {
                                handleLocation(location)
                            }
                        }
                    })

                // Configuration, attach and setCallback all happen before tracking starts, so
                // locations reported after this point reach handleLocation.
                tracker?.startTracking()
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Runs action only when accessToken is non-null.
     */
    private fun runIfTokenPresent(action: () -> Unit) {
        accessToken?.run { action() }
    }

    private fun handleLocation(location: Location) {

        // The timestamp is in epoch seconds, not millis.
        val currentLocation =
            LocationEntity(location.latitude, location.longitude, System.currentTimeMillis() / 1000)
        val list = mutableListOf<LocationEntity>()

        val instance = LoshipPreferences.getInstance()

        // locations whose upload failed before are sent again with this one
        instance.getLocationFail()!!.forEach { (_, value) ->
            list.add(value)
        }

        val minDistanceMeters =
            instance.getAppConfig().locationUpdate.minDistanceMeters

        val request =
            TrackingLocationRequest()
                .createRequest(currentLocation, list, minDistanceMeters)

        // The token is re-read for each location, so a token saved after the service started is
        // used for later uploads.
        accessToken = LoshipPreferences.getInstance().getAccessToken()
        ApiClient.setAccessToken(accessToken)
        val trackingApi = ApiClient.createService(TrackingApi::class.java)

        // Example: with minIntervalSeconds 30 and a last success 20 s ago, 20000 < 30000 and
        // nothing is sent; that location is dropped, not stored as failed. lastSentTime changes
        // only on success, so after a failure every location tries an upload until one succeeds.
        if (System.currentTimeMillis() - lastSentTime >= minIntervalSeconds * 1000) {

            subscriptions.add(
                trackingApi.trackLocation(request)
                    .subscribeOn(SchedulerProvider.getComputationScheduler())
                    .subscribe(object : Consumer<BaseResponse<Void>> {
                        // The stored failures went out in this same request, so all of them are
                        // cleared once it succeeds.
                        override fun accept(value: BaseResponse<Void>) {
                            LocationTracker.getInstance()?.notifyLocationSent(location)
                            lastSentTime = System.currentTimeMillis()
                            LoshipPreferences.getInstance().removeLocationFail()
                        }
                    }, ErrorHandler(currentLocation))
            )
        }
    }

    /**
     * Stores only the location from the failed request; failures stored earlier are left as they
     * were and are sent again with the next upload.
     */
    class ErrorHandler(private val entity: LocationEntity) : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            val pref = LoshipPreferences.getInstance()
            pref.saveLocationFail(entity)
        }
    }


    /**
     * Stops only the tracker when the task is removed, and the service itself keeps running.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        LocationTracker.getInstance()?.stop()
    }
}
