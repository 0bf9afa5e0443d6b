/*
 * Builds a tracking payload from the current location plus the earlier locations in
 * listLocationFail. It first stamps each of those locations with its metre distance from the one
 * before it. It then keeps the points that are far enough apart as tails. It also compares the
 * last earlier location with the current one to possibly trim the final tail. sizeArray acts as
 * the minimum spacing in metres throughout.
 */
package lozi.loship_driver.model.request;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lozi.loship_driver.model.BaseModel;
import lozi.loship_driver.model.LocationEntity;

import unnamed.DistanceUtil;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

@SuppressWarnings({"FieldCanBeLocal", "MismatchedQueryAndUpdateOfCollection"})
public final class TrackingLocationRequest extends BaseModel {
    // Metres from the last entry of listLocationFail to the current location; it is set only when
    // that list is non-empty.
    private float lastDistance;
    private long timestamp;
    private List<LocationEntity> tails = new ArrayList();
    private double latitude;
    private double longitude;

    // Mutates the LocationEntity objects in listLocationFail by calling setDistance on them, and
    // returns this so the call can be chained. Both the current location and the list must be
    // non-null.
    public final TrackingLocationRequest createRequest(LocationEntity locationEntity, List<LocationEntity> listLocationFail, int sizeArray) {
        this.latitude = locationEntity.getLatitude();
        this.longitude = locationEntity.getLongitude();
        this.timestamp = locationEntity.getTimestamp();
        // store on each failed location its distance in metres from the one before it
        Iterable pairs = CollectionsKt.zipWithNext(listLocationFail);
        Collection units = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));
        for (Pair pair : (Iterable<Pair>) pairs) {
            LatLng latLng = new LatLng(((LocationEntity) pair.getFirst()).getLatitude(), ((LocationEntity) pair.getFirst()).getLongitude());
            double lat2 = ((LocationEntity) pair.getSecond()).getLatitude();
            ((LocationEntity) pair.getSecond()).setDistance(DistanceUtil.distanceInKm(latLng, new LatLng(lat2, ((LocationEntity) pair.getSecond()).getLongitude())) * 1000);
            units.add(Unit.INSTANCE);
        }
        // keep other locations that are at least sizeArray metres from their predecessor
        Collection<LocationEntity> filtered = new ArrayList<>();
        Iterator<LocationEntity> it = listLocationFail.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            LocationEntity entity = (LocationEntity) next;
            boolean keep = false;
            // Skips any earlier entry that shares the current location's timestamp, which stops
            // the current point from also appearing in tails.
            if (entity.getTimestamp() != this.timestamp) {
                Float distance = entity.getDistance();
                // A null distance counts as exactly sizeArray and so passes. The first list entry
                // is never given a distance by the loop above, so it is usually kept. Example with
                // sizeArray 50: distances null, 30 and 80 keep the first and third entries.
                if ((distance != null ? distance.floatValue() : sizeArray) >= (float) sizeArray) {
                    keep = true;
                }
            }
            if (keep) {
                filtered.add(entity);
            }
        }
        this.tails = CollectionsKt.toMutableList(filtered);
        // The distance is computed in kilometres and multiplied by 1000. Example: 0.045 km gives a
        // lastDistance of 45, which with sizeArray 50 triggers the removal below.
        if (!listLocationFail.isEmpty()) {
            this.lastDistance = DistanceUtil.distanceInKm(new LatLng(CollectionsKt.last(listLocationFail).getLatitude(), CollectionsKt.last(listLocationFail).getLongitude()), new LatLng(this.latitude, this.longitude)) * 1000;
            // the current location is too close, so drop the last tail point
            if (this.lastDistance < sizeArray && !this.tails.isEmpty()) {
                List<LocationEntity> list = this.tails;
                list.remove(CollectionsKt.getLastIndex(list));
            }
        }
        return this;
    }
}
