/*
 * Zero-argument Kotlin function whose singleton INSTANCE returns LoshipPreferences.requireInstance
 * on each call. AdministrationPresenter uses it to initialize its lazy preferences.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferencesFactory extends Lambda<LoshipPreferences> implements Function0<LoshipPreferences> {
    public static final PreferencesFactory INSTANCE = new PreferencesFactory();

    public PreferencesFactory() {
        // Arity 0 is passed to Lambda to match Function0.
        super(0);
    }

    @Override
    public final LoshipPreferences invoke() {
        return LoshipPreferences.requireInstance();
    }
}
