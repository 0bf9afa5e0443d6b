/*
 * Adapts subclasses that report their length through getSize and delete by position through
 * removeAt onto the standard List size and remove(int) methods.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import kotlin.jvm.internal.markers.KMutableList;

public abstract class AbstractSizedList<E> extends AbstractList<E> implements List<E>, KMutableList {
    public abstract int getSize();

    public abstract E removeAt(int index);

    @Override
    public final int size() {
        return this.getSize();
    }

    @Override
    public final E remove(int index) {
        return this.removeAt(index);
    }
}
