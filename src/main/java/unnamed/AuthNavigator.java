package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Host of the auth screens (LoginPhoneActivity, VerifyActivity). AuthNavigatorHolder keeps the
 * started one and shows each step in it; the last step hands the result back through it.
 */
public interface AuthNavigator {
    void showFragment(Fragment fragment);

    void setResult(int resultCode, Intent data);

    void finish();
}
