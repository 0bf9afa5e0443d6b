package unnamed;

import android.os.Bundle;

/**
 * Presenter of EateryNavigationFragment: restoreState takes the fragment's arguments, subscribe
 * delivers the eatery to the view.
 */
public interface EateryPresenter extends Presenter {

    void restoreState(Bundle savedInstanceState);

    void subscribe();

    void onPause();
}
