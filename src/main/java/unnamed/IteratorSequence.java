package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.IndexingIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Turns a factory of iterators into an iterable that pairs each element with its zero-based
 * position through Kotlin's IndexingIterator. Each call to iterator invokes the factory again, so
 * every pass starts from a fresh underlying iterator and counts from 0.
 */
public final class IteratorSequence<T> implements Iterable<IndexedValue<? extends T>>, KMappedMarker {
  public final Function0<Iterator<T>> iteratorFactory;
  
  public IteratorSequence(Function0<? extends Iterator<? extends T>> iteratorFactory) {
    Intrinsics.checkParameterIsNotNull(iteratorFactory, "iteratorFactory");
    @SuppressWarnings("unchecked")
    Function0<Iterator<T>> iteratorFactory$iv = (Function0<Iterator<T>>) iteratorFactory;
    this.iteratorFactory = iteratorFactory$iv;
  }
  
  @Override
  public Iterator<IndexedValue<? extends T>> iterator() {
    return (Iterator) new IndexingIterator<T>(iteratorFactory.invoke());
  }
}
