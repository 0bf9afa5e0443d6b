/*
 * Builds the arguments of a Deprecated annotation read from Java: a one-entry map from the
 * deprecation-message name to the string "Deprecated in Java".
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class jr0$a extends Lambda<Map<Name, ? extends StringValue>> implements Function0<Map<Name, ? extends StringValue>> {
    public static final jr0$a INSTANCE = new jr0$a();

    public jr0$a() {
        super(0);
    }

    @Override
    public final Map<Name, StringValue> invoke() {
        // Each invoke builds a new map; jr0 keeps the result in a lazy value.
        return MapsKt.mapOf(TuplesKt.to(JavaAnnotationMapper.INSTANCE.getDEPRECATED_ANNOTATION_MESSAGE$descriptors_jvm(), new StringValue("Deprecated in Java")));
    }
}
