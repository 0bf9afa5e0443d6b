/*
 * Lazily flattens a sequence: for each source element it applies the transformer, maps that result
 * to an iterator, and yields that iterator's items before moving to the next element. Every
 * iterator() call builds a fresh FlatIterator over a new source iterator, and its only state is
 * the current item iterator. hasNext and next both go through advance, which drops an exhausted
 * item iterator and pulls source elements until one yields a non-empty iterator. Nothing is
 * computed until hasNext or next is called.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;
import kotlin.jvm.internal.Intrinsics;

/**
 * A sequence that applies the [transformer] to each value of the underlying [sequence], turns the
 * result into an iterator with [iterator] and yields the items of those iterators in order.
 */
public final class FlatMappingSequence<T, R, E> implements Sequence<E> {
    public final Sequence<T> sequence;
    public final Mapper<T, R> transformer;
    public final Mapper<R, Iterator<E>> iterator;

    @Override
    public Iterator<E> iterator() {
        final class FlatIterator implements Iterator<E>, KMappedMarker {
            public final Iterator<T> sourceIterator;
            public Iterator<? extends E> itemIterator;

            {
                // Reads the source through the static accessor, the same way advance reads both
                // mappers.
                sourceIterator = getSequence(FlatMappingSequence.this).iterator();
            }

            // Moves to the next non-empty item iterator; false when the source is exhausted.
            public final boolean advance() {
                Iterator iterator;
                if (itemIterator != null && !itemIterator.hasNext()) {
                    itemIterator = null;
                }

                // Skips elements whose iterator is empty: with source [a, b, c] and b mapping to
                // no items, the items of a are followed directly by those of c.
                while (itemIterator == null) {
                    if (!sourceIterator.hasNext()) {
                        return false;
                    }

                    T element = sourceIterator.next();
                    iterator = (Iterator) getIterator(FlatMappingSequence.this).map(getTransformer(FlatMappingSequence.this).map(element));

                    if (iterator.hasNext()) {
                        this.itemIterator = iterator;
                        break;
                    }
                }

                return true;
            }

            @Override
            public boolean hasNext() {
                // Can be called repeatedly: while the current item iterator still has items,
                // advance changes nothing.
                return advance();
            }

            @Override
            public E next() {
                if (!advance())
                    throw new NoSuchElementException();

                // When advance returns true, itemIterator is non-null and has a next item.
                final Iterator<? extends E> it = this.itemIterator;
                if (it != null) {
                    return it.next();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new FlatIterator();
    }

    public FlatMappingSequence(Sequence<? extends T> sequence, Mapper<? super T, ? extends R> transformer, Mapper<? super R, ? extends Iterator<? extends E>> iterator) {
        Intrinsics.checkParameterIsNotNull(sequence, "sequence");
        Intrinsics.checkParameterIsNotNull(transformer, "transformer");
        Intrinsics.checkParameterIsNotNull(iterator, "iterator");
        // Stored with unchecked casts so the inner iterator can work with exact type parameters.
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Mapper<T, R>) transformer;
        this.iterator = (Mapper<R, Iterator<E>>) (Mapper)iterator;
    }

    public static final Sequence getSequence(FlatMappingSequence flatMappingSequence) {
        return flatMappingSequence.sequence;
    }

    public static final Mapper getTransformer(FlatMappingSequence flatMappingSequence) {
        return flatMappingSequence.transformer;
    }

    public static final Mapper getIterator(FlatMappingSequence flatMappingSequence) {
        return flatMappingSequence.iterator;
    }
}
