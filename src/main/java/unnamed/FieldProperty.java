package unnamed;

/**
 * Holds an owner, a field name and a signature, returned unchanged by k(), getName() and m().
 */
public class FieldProperty extends fh0 {
    public final ci0 owner;
    public final String fieldName;
    public final String signature;

    @Override
    public ci0 k() {
        return this.owner;
    }

    @Override
    public String getName() {
        return this.fieldName;
    }

    @Override
    public String m() {
        return this.signature;
    }

    @Override
    public Object get(Object receiver) {
        return this.i().a(receiver);
    }

    public FieldProperty(ci0 owner, String fieldName, String signature) {
        this.owner = owner;
        this.fieldName = fieldName;
        this.signature = signature;
    }
}
