/*
 * Reads and sets boolean flags in the context's default SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesHelper {

  public Context mContext;

  public PreferencesHelper(Context context) {
    mContext = context;
  }

  public boolean getBooleanPreference(String key) {
    SharedPreferences result = PreferenceManager.getDefaultSharedPreferences(mContext);

    // A key that was never set reads as false.
    return result.getBoolean(key, false);
  }

  /**
   * Can only set a flag to true. apply updates memory at once and writes to disk asynchronously.
   */
  public void setBooleanPreference(String key) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();

    editor.putBoolean(key, true);
    editor.apply();
  }
}
