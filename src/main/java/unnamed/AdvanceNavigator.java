package unnamed;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import lozi.loship_driver.model.AdvanceOptionModel;

/**
 * Steps of the cash advance screen: the amounts to choose from, then the confirmation of the
 * chosen one. The screen shows each fragment emitted after it subscribed.
 */
public final class AdvanceNavigator {
    private static PublishSubject<Fragment> steps = PublishSubject.create();

    private AdvanceNavigator() {
    }

    /** A new flow: fragments of an earlier one are not replayed. */
    public static void prepare() {
        steps = PublishSubject.create();
    }

    public static Observable<Fragment> fragmentChanges() {
        return steps;
    }

    /** The first step: choosing the amount. */
    public static void start() {
        steps.onNext(new AdvanceOptionFragment());
    }

    public static void showConfirmation(AdvanceOptionModel option) {
        steps.onNext(AdvanceConfirmationFragment.newInstance(option));
    }

    /** From the confirmation back to choosing the amount. */
    public static void goBack() {
        start();
    }
}
