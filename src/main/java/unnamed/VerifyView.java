package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Host of the verification flow: shows the first step it is given.
 */
public interface VerifyView {
    void showFragment(Fragment fragment);
}
