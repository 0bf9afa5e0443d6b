/*
 * Lazily created shared instance holding one mutable enabled flag, false until setEnabled changes
 * it; getInstance returns the same object after the first call.
 */
package unnamed;

public class PreferenceFlag {

    public static PreferenceFlag preferenceFlag = null;

    public static PreferenceFlag getInstance() {
        if (preferenceFlag == null) {
            preferenceFlag = new PreferenceFlag();
        }
        return preferenceFlag;
    }

    public boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
