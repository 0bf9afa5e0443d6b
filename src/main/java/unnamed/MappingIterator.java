package unnamed;

import java.util.Iterator;
import org.hamcrest.SelfDescribing;
import org.hamcrest.internal.SelfDescribingValue;

public class MappingIterator <T> implements Iterator<SelfDescribing>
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
    public SelfDescribing next()
    {
        // Each call wraps the next element in a new SelfDescribingValue; remove acts on the wrapped
        // iterator.
        return new SelfDescribingValue<>(delegate.next());
    }

    @Override
    public void remove()
    {
        delegate.remove();
    }
}
