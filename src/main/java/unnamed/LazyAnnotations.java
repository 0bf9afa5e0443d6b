/*
 * Supplies a list of annotation descriptors that is computed through the storage manager on first
 * use and cached after that. Iteration, isEmpty, and the find and has lookups all read that one
 * list. The find and has lookups go through the interface's default implementations. Later reads
 * reuse the computed list instead of running the compute function again.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageKt;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

public class LazyAnnotations implements Annotations {
    
    /**
     * Property metadata for the annotations property, passed to StorageKt.getValue as the
     * delegate's property argument.
     */
    public final static  KProperty[] instances = new KProperty[] {
        Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LazyAnnotations.class), "annotations", "getAnnotations()Ljava/util/List;"))
    };
    public final NotNullLazyValue annotationsLazy;

    public LazyAnnotations(StorageManager storageManager, Function0<? extends List<? extends AnnotationDescriptor>> compute) {
        // Only wraps compute; nothing runs until getAnnotations is first called.
        this.annotationsLazy = storageManager.createLazyValue(compute);
    }

    @Override
    public AnnotationDescriptor findAnnotation(FqName fqName) {
        return Annotations.DefaultImpls.findAnnotation(this, fqName);
    }

    @Override
    public boolean hasAnnotation(FqName fqName) {
        return Annotations.DefaultImpls.hasAnnotation(this, fqName);
    }

    @Override
    public Iterator<AnnotationDescriptor> iterator() {
        return getAnnotations().iterator();
    }

    public final List<AnnotationDescriptor> getAnnotations() {
        return (List)StorageKt.getValue(this.annotationsLazy, this, instances[0]);
    }

    @Override
    public boolean isEmpty() {
        return getAnnotations().isEmpty();
    }
}
