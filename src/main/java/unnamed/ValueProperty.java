/*
 * A named, described property of a container whose value is not stored here: get() asks the
 * inherited load state for it on every call.
 */
package unnamed;

public class ValueProperty extends AbstractDeferredValue {
    public final String name;
    public final PropertyContainer container;
    public final String description;

    public ValueProperty(PropertyContainer container, String name, String description) {
        this.container = container;
        this.name = name;
        this.description = description;
    }

    @Override
    public Object get() {
        return getLoadState().call();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public PropertyContainer getContainer() {
        return container;
    }

    @Override
    public String getDescription() {
        return description;
    }

}
