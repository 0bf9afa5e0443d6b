/*
 * Joins Disposable and Refreshable into one type without adding members.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface DisposableViewCallback extends Disposable, Refreshable {
}
