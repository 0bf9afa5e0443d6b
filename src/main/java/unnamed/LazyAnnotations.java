package unnamed;

import java.util.Iterator;
import java.util.List;

public class LazyAnnotations implements Annotations {
    
    /**
     * The property reference handed to getValue for the lazily computed annotations list.
     */
    public final static  KProperty[] instances = new KProperty[] {
        Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LazyAnnotations.class), "annotations", "getAnnotations()Ljava/util/List;"))
    };
    public final LazyValue annotationsLazy;

    /**
     * The annotation list is computed on first access through the storage manager and reused
     * afterwards.
     */
    public LazyAnnotations(StorageManager storageManager, Function0<? extends List<? extends ResolverHost>> compute) {
        this.annotationsLazy = storageManager.createLazyValue(compute);
    }

    @Override
    public ResolverHost findAnnotation(FqName fqName) {
        // Both lookups go through the default implementations and force the lazy list.
        return Annotations.DefaultImpls.findAnnotation(this, fqName);
    }

    @Override
    public boolean hasAnnotation(FqName fqName) {
        return Annotations.DefaultImpls.hasAnnotation(this, fqName);
    }

    @Override
    public Iterator<ResolverHost> iterator() {
        return getAnnotations().iterator();
    }

    public final List<ResolverHost> getAnnotations() {
        return (List)LazyValueKt.getValue(this.annotationsLazy, this, instances[0]);
    }

    @Override
    public boolean isEmpty() {
        return getAnnotations().isEmpty();
    }
}
