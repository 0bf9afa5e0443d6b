/*
 * Listens for location broadcasts and logs each one. On a provider change it publishes whether
 * location is enabled to a shared static subject that any subscriber can observe; mode changes are
 * only logged.
 */
package lozi.loship_driver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.reactivex.subjects.PublishSubject;
import unnamed.LocationTracker;

public class GPSLocationReceiver extends BroadcastReceiver {
 /**
  * A PublishSubject delivers only values sent after subscription, so a new subscriber gets no
  * current state until the next provider change.
  */
 public static final PublishSubject<Boolean> providerState = PublishSubject.create();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("WTF", "location change ");
        if (intent.getAction().matches("android.location.MODE_CHANGED")) {
            Log.e("WTF", "location mode change");
        }
        if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
            Log.e("WTF", "provider change");
            providerState.onNext(LocationTracker.isLocationEnabled(context));
        }
    }
}
