package unnamed;

import java.util.Iterator;

public class MappingIterator <T> implements Iterator<Identifiable>
{
    public Iterator<T> delegate;

    public MappingIterator(Iterator<T> input)
    {
        delegate = input;
    }

    @Override
    public boolean hasNext()
    {
        return delegate.hasNext();
    }

    @Override
    public Identifiable next()
    {
        // Each call wraps the next element in a new ValueHolder; remove acts on the wrapped
        // iterator.
        return new ValueHolder<>(delegate.next());
    }

    @Override
    public void remove()
    {
        delegate.remove();
    }
}
