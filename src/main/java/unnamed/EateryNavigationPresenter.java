/*
 * Shows an eatery passed in a Bundle. restoreState pushes the Bundle into a BehaviorSubject, and
 * the subscription reads the EateryViewModel stored under a fixed key and hands it to the view.
 * Because the subject replays its latest value, restoreState may run before or after subscribe.
 */
package unnamed;

import io.reactivex.subjects.BehaviorSubject;

import android.os.Bundle;

import lozi.loship_driver.viewmodel.EateryViewModel;

public class EateryNavigationPresenter extends BasePresenter<EateryNavigationView> implements EateryPresenter {

    public BehaviorSubject<Bundle> bundleSubject;

    public EateryNavigationPresenter(EateryNavigationView mvpView) {
        super(mvpView);
        bundleSubject = BehaviorSubject.create();
    }

    @Override
    public void onResume() {

    }

    private void deliverEatery(Bundle bundle) throws Exception {
        EateryViewModel item = (EateryViewModel) bundle.getParcelable("BUNDLE_NAVIGATION_FRAGMENT");
        view.showEatery(item);
    }

    @Override
    public void subscribe() {
        // An exception from delivery, such as a null Bundle, is printed and ends this
        // subscription.
        addDisposable(bundleSubject.subscribe(this::deliverEatery, Throwable::printStackTrace));
    }

    @Override
    public void onPause() {
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        bundleSubject.onNext(savedInstanceState);
    }

}
