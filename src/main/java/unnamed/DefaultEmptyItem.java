/*
 * Shared singleton AbstractBase item, built with a null constructor argument.
 */
package unnamed;

public final class DefaultEmptyItem extends AbstractBase {

    public static final DefaultEmptyItem INSTANCE = new DefaultEmptyItem();

    public DefaultEmptyItem() {
        super(null);
    }
}
