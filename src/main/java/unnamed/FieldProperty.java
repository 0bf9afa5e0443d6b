/*
 * Kotlin property reference for one property, with owner, name and signature fixed by the
 * constructor and returned by the getters; get reads the value by calling the reflective getter on
 * the receiver.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KDeclarationContainer;

public class FieldProperty extends PropertyReference1 {
    public final KDeclarationContainer owner;
    public final String fieldName;
    public final String signature;

    @Override
    public KDeclarationContainer getOwner() {
        return this.owner;
    }

    @Override
    public String getName() {
        return this.fieldName;
    }

    @Override
    public String getSignature() {
        return this.signature;
    }

    @Override
    public Object get(Object receiver) {
        return this.getGetter().call(receiver);
    }

    public FieldProperty(KDeclarationContainer owner, String fieldName, String signature) {
        this.owner = owner;
        this.fieldName = fieldName;
        this.signature = signature;
    }
}
