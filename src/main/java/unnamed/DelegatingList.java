/*
 * Exposes a backing list through the sized-list base and forwards each operation to it. Indexes
 * first pass through the ListIndexes helpers: insertion uses insertionIndex, while get, set and
 * removal use elementIndex. Size is read from the backing list on each call, so changes made to it
 * directly show through.
 */
package unnamed;

import java.util.List;

public final class DelegatingList<T> extends AbstractSizedList<T> {
    public final List<T> delegate;

    public DelegatingList(List<T> delegate) {
        super();
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void add(int index, T element) {
        this.delegate.add(ListIndexes.insertionIndex(this, index), element);
    }

    @Override
    public int computeSize() {
        return this.delegate.size();
    }

    @Override
    public T removeAt(int index) {
        return this.delegate.remove(ListIndexes.elementIndex(this, index));
    }

    @Override
    public void clear() {
        this.delegate.clear();
    }

    @Override
    public T get(int index) {
        return this.delegate.get(ListIndexes.elementIndex(this, index));
    }

    @Override
    public T set(int index, T element) {
        return this.delegate.set(ListIndexes.elementIndex(this, index), element);
    }
}
