/*
 * Describes a Java annotation as Kotlin's deprecated annotation. Its arguments come from a lazy
 * value made by the resolver context's storage manager and filled by jr0$a. As a result
 * getAllValueArguments yields only the message "Deprecated in Java", whatever arguments the Java
 * annotation carries.
 */
package unnamed;

import java.util.Map;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageKt;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor;

public final class jr0 extends JavaAnnotationDescriptor {
    /**
     * Property reference that StorageKt.getValue receives as the delegated property of
     * allValueArguments.
     */
    public static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(jr0.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    public final NotNullLazyValue allValueArguments;

    @Override
    public Map<Name, ConstantValue<?>> getAllValueArguments() {
        return (Map) StorageKt.getValue(this.allValueArguments, this, $$delegatedProperties[0]);
    }

    public jr0(JavaAnnotation annotation, LazyJavaResolverContext c) {
        super(c, annotation, StandardNames.FqNames.deprecated);
        // The map is built on the first getAllValueArguments call, not at construction.
        this.allValueArguments = c.getStorageManager().createLazyValue(jr0$a.INSTANCE);
    }
}
