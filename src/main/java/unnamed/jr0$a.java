package unnamed;

import java.util.Map;

public final class jr0$a extends Lambda<Map<sy0, ? extends t11>> implements Function0<Map<sy0, ? extends t11>> {
    public static final jr0$a INSTANCE = new jr0$a();

    public jr0$a() {
        super(0);
    }

    @Override
    public final Map<sy0, t11> invoke() {
        // A single-entry map whose value is always the message "Deprecated in Java".
        return MapsKt.mapOf(TuplesKt.to(hr0.k.b(), new t11("Deprecated in Java")));
    }
}
