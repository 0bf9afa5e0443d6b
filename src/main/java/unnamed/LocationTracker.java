/*
 * Wraps the Android LocationManager behind a process-wide instance that init4 creates and
 * getInstance returns, throwing if init4 has not run. Static helpers check permission, system
 * location mode and a Play services settings request; a successful settings check hands the newest
 * cached fix to the nested one-shot callback. startListening registers this object for GPS and
 * network updates, and the first fix fires onLocationUpdated and unregisters it. A second path
 * drives continuous tracking through its own listener and the package-level callback type, so the
 * two callbacks and their registrations are kept apart.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class LocationTracker implements LocationListener {

    public String tag = "LOCATION-SERVICE";

    /**
     * Set only by init4, and replaced on each call; any code that calls getInstance before that
     * fails with IllegalStateException.
     */
    public static LocationTracker instance;

    public LocationManager locationManager;

    /**
     * Raised when a settings check starts and cleared only when the check reports SUCCESS, so it
     * stays true across a resolution dialog or an unfixable result.
     */
    public static boolean awaitingResolution;

    /**
     * One-shot listener of the nested LocationCallback type, set by startListening and read both
     * by onLocationChanged and by the settings-check result.
     */
    public LocationCallback callback;

    public LocationTracker(Context context) {
        locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationTracker getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Must call init(context) before use");
        }

        return instance;
    }

    public static boolean hasLocationPermission(Context context) {
        // Before Android 6 permissions are granted at install, so this is true there; later either
        // fine or coarse permission is enough.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ||
                (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED);
    }

    public static void init4(Context context) {
        instance = new LocationTracker(context);
    }

    public static boolean isLocationEnabled(Context context) {
        // On API 19 and up only LOCATION_MODE_HIGH_ACCURACY counts, so battery-saving or
        // sensors-only modes return false; a missing setting defaults to OFF.
        if (Build.VERSION.SDK_INT >= 19) {
            int mode =
                    Settings.Secure.getInt(
                            context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                            Settings.Secure.LOCATION_MODE_OFF
                    );

            return mode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
        } else {
            LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);

            // On older releases either provider being on is enough, and a provider whose query
            // throws is counted as off.
            boolean gpsEnabled = false;
            try {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            boolean enhancedAlt = false;
            try {
                enhancedAlt = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return gpsEnabled || enhancedAlt;
        }
    }

    public static boolean canUseLocation() {
        // True only when both permission and system location mode allow use, both checked against
        // the context from AppResources2.
        return hasLocationPermission(AppResources2.getContext()) &&
                isLocationEnabled(AppResources2.getContext());
    }

    public static void checkLocationSettings(
            GoogleApiClient googleApiClient,
            final Activity activity,
            final int locationSettingsRequestCode
    ) {
        // Raised before the asynchronous check so the SUCCESS branch knows a location is wanted.
        awaitingResolution = true;

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // 5 * 60 * 1000 = 300000 ms, a five-minute interval; the request only describes what the
        // settings must support and starts no updates here.
        locationRequest.setInterval(5 * 60 * 1000);
        locationRequest.setFastestInterval(5 * 60 * 1000);

        LocationSettingsRequest.Builder builder =
                new LocationSettingsRequest.Builder();

        builder.addLocationRequest(locationRequest);
        // Asks Play services to show the enable-location dialog rather than a skippable prompt.
        builder.setAlwaysShow(true);

        LocationServices
                .SettingsApi
                .checkLocationSettings(googleApiClient, builder.build())
                .setResultCallback(locationSettingsResult -> {
                    final Status status = locationSettingsResult.getStatus();
                    locationSettingsResult.getLocationSettingsStates();
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            // We're good.
                            if (awaitingResolution) {
                                // getInstance throws here if init4 was never called; a null last
                                // fix or null callback delivers nothing, but the flag is still
                                // cleared.
                                if (LocationTracker.getInstance().getLastLocation() != null) {
                                    if (LocationTracker.getInstance().callback != null) {
                                        LocationTracker.getInstance().callback.onLocationAvailable(
                                                LocationTracker.getInstance().getLastLocation()
                                        );
                                    }
                                }
                            }

                            awaitingResolution = false;

                            return;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Resolution required. Try to fix.
                            if (activity != null) {
                                try {
                                    status.startResolutionForResult(activity, locationSettingsRequestCode);
                                } catch (IntentSender.SendIntentException ex) {
                                    // Ignore.
                                }
                            }

                            return;

                        default:
                            // Can't fix. Nothing to be done.
                            return;
                    }
                });
    }

    public final Location getBestLastKnownLocation() {
        Location gpsLocation = getProviderLocation(LocationManager.GPS_PROVIDER);
        Location networkLocation = getProviderLocation(LocationManager.NETWORK_PROVIDER);

        // If both providers return null, network's null is returned, so callers must handle null.
        if (gpsLocation == null) {
            return networkLocation;
        } else if (networkLocation == null) {
            return gpsLocation;
        } else {
            long currentProbableTime = System.currentTimeMillis();

            // "Fresh" here means strictly before the current clock; a fix stamped at or after now,
            // as when the device clock lags, is returned at once, with GPS tested first.
            boolean gpsFresh = gpsLocation.getTime() < currentProbableTime;
            boolean networkFresh = networkLocation.getTime() < currentProbableTime;

            // A fix whose time is not before now is returned directly
            if (!gpsFresh) {
                return gpsLocation;
            } else if (!networkFresh) {
                return networkLocation;
            }

            // Pick the one with best last time fix
            if (gpsLocation.getTime() > networkLocation.getTime()) {
                return gpsLocation;
            } else {
                return networkLocation;
            }
        }
    }

    public Location getLastLocation() {
        return getBestLastKnownLocation();
    }

    @SuppressLint("MissingPermission")
    public final Location getProviderLocation(String provider) {
        // A disabled provider, or one whose query throws, yields null without touching the cached
        // fix.
        boolean enabled = isProviderEnabled(provider);

        if (!enabled) {
            return null;
        }

        LocationManager locManager = locationManager;

        Location location = null;

        try {
            if (locManager.isProviderEnabled(provider)) {
                location = locManager.getLastKnownLocation(provider);
            }
        } catch (Exception ex) {
            String message = "Cannot access Provider " + provider;
        }

        return location;
    }

    public final boolean isProviderEnabled(String provider) {
        boolean enabled = false;
        try {
            enabled = locationManager.isProviderEnabled(provider);
        } catch (Exception ex) {
        }

        return enabled;
    }

    @SuppressLint("MissingPermission")
    public final void startUpdates() {
        // Zero minimum time and distance ask for every fix; GPS is always requested, network only
        // when the device lists that provider.
        locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 0, 0, this);

        // Always add network provider if one present
        if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, 0, 0, this);
        }
    }

    public void startListening(LocationCallback callback) {

        // Stored before registering so the first fix delivered finds the callback in place.
        this.callback = callback;
        startUpdates();
    }

    @Override
    public void onLocationChanged(Location location) {
        // we got it! Stop tracking
        if (callback == null) {
            return;
        }

        callback.onLocationUpdated();
        // removeUpdates drops this listener from every provider it was registered on, making the
        // GPS and network requests one-shot.
        locationManager.removeUpdates(LocationTracker.this);
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Nothing to do.
    }

    @Override
    public void onProviderEnabled(String provider) {
        // Nothing to do.
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Nothing to do.
    }

    /**
     * Continuous tracking for LocationTrackingService: configure, attach and setCallback come
     * first, then startTracking delivers every fix to the tracking callback until stop. It uses
     * its own listener, so the one-shot callback above is left alone.
     */
    public long minIntervalMillis;

    /**
     * Units follow configure: metres here, milliseconds in minIntervalMillis; both stay 0 until
     * configure runs, meaning every fix.
     */
    public float minDistanceMeters;

    public Context trackingContext;

    /**
     * Fully qualified because the simple name LocationCallback inside this class resolves to the
     * nested interface; this is the package-level type with onLocation.
     */
    public unnamed.LocationCallback trackingCallback;

    public Location lastSentLocation;

    /**
     * Separate from this object so removeUpdates on either path never cancels the other; unlike
     * the one-shot listener it keeps forwarding every fix until stop.
     */
    public final LocationListener trackingListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (trackingCallback != null) {
                trackingCallback.onLocation(location);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    public void configure(int minIntervalSeconds, int minDistanceMeters) {
        // Multiplying by 1000L widens to long before the product, so large values such as 3000000
        // seconds give 3000000000 ms instead of overflowing int.
        this.minIntervalMillis = minIntervalSeconds * 1000L;
        this.minDistanceMeters = minDistanceMeters;
    }

    public void attach(Context context) {
        // Held until stop clears it.
        this.trackingContext = context;
    }

    public void setCallback(unnamed.LocationCallback callback) {
        this.trackingCallback = callback;
    }

    @SuppressLint("MissingPermission")
    public void startTracking() {
        // Removing first keeps repeated starts from stacking registrations and lets new configure
        // values take effect.
        locationManager.removeUpdates(trackingListener);
        try {
            locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, minIntervalMillis, minDistanceMeters, trackingListener);
            if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, minIntervalMillis, minDistanceMeters, trackingListener);
            }
        } catch (SecurityException ex) {
            // No location permission yet: nothing is tracked until the next start.
        }
    }

    public void stop() {
        locationManager.removeUpdates(trackingListener);
        // Clearing the callback makes any fix still queued for trackingListener a no-op.
        trackingCallback = null;
        trackingContext = null;
    }

    public void notifyLocationSent(Location location) {
        // Recorded by callers after they send a fix; stop does not clear it, and it is null until
        // the first call.
        this.lastSentLocation = location;
    }

    public Location getLastSentLocation() {
        return lastSentLocation;
    }

    public static interface LocationCallback {

        /**
         * Called with no argument on the first fix after startListening.
         */
        void onLocationUpdated();

        /**
         * Called from a successful settings check with the best cached fix, never with null.
         */
        void onLocationAvailable(Location location);
    }
}
