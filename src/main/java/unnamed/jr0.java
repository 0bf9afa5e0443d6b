package unnamed;

import java.util.Map;

public final class jr0 extends gr0 {
    public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.f(new PropertyReference1Impl(Reflection.b(jr0.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    public final z41 allValueArguments;

    @Override
    public Map<sy0, g11<?>> getAllValueArguments() {
        return (Map) b51.a(this.allValueArguments, this, $$delegatedProperties[0]);
    }

    public jr0(lt0 annotation, is0 c) {
        // Passes the built-in Deprecated name to gr0 along with the annotation.
        super(c, annotation, KotlinBuiltIns.FQ_NAMES.deprecated);
        // The value arguments come from jr0$a, not from the annotation's own arguments.
        this.allValueArguments = c.e().c(jr0$a.INSTANCE);
    }
}
