// Stand-in for part of the ZaloPay SDK (renamed vn.weldalia.sdk in this tree); the real SDK is not
// served by any registry.
package vn.weldalia.sdk;

import android.content.Intent;

/**
 * Takes the result of an activity the SDK started for a result.
 */
public interface ActivityResultHandler {

    /**
     * Returns true when the result was one this handler was waiting for.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
