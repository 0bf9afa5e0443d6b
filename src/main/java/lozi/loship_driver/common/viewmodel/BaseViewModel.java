package lozi.loship_driver.common.viewmodel;

import android.os.Parcelable;

/**
 * Base objects for all view models
 * <p>
 * All view model implements this interface must be {@link android.os.Parcelable}
 *
 * @param <F> type of view model
 * @param <T> type of model bind to view model
 */
public interface BaseViewModel<F, T> extends Parcelable {
}
