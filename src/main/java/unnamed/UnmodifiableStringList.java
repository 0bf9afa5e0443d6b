/*
 * Wraps a LazyStringList as a read-only list of strings. Reads, sizes and byte-string lookups go
 * straight to the delegate, while every mutating entry point throws UnsupportedOperationException,
 * including those of the returned iterators. Being a view, it reflects later changes made to the
 * delegate itself.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import kotlin.reflect.jvm.internal.impl.protobuf.LazyStringList;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;

/** Unmodifiable view of a list which contains {@code String}s. */
public class UnmodifiableStringList extends AbstractList<String> implements RandomAccess, LazyStringList {

  /**
   * Held for the list's lifetime and read by the anonymous iterators through delegateOf.
   */
  public final LazyStringList delegate;

  public UnmodifiableStringList(LazyStringList delegate) {
    this.delegate = delegate;
  }

  @Override
  public List<?> getUnderlyingElements() {
    return delegate.getUnderlyingElements();
  }

  @Override
  public ByteString getByteString(int index) {
    return delegate.getByteString(index);
  }

  @Override
  public String get(int index) {
    return (String) delegate.get(index);
  }

  @Override
  public int size() {
    return delegate.size();
  }

  @Override
  public void add(ByteString byteString) {
    // Rejects byte-string appends, like every other mutation.
    throw new UnsupportedOperationException();
  }

  @Override
  public LazyStringList getUnmodifiableView() {
    // Already unmodifiable, so the wrapper returns itself instead of wrapping again.
    return this;
  }

  @Override
  public Iterator<String> iterator() {
    return new Iterator<String>() {
      // Each iterator wraps a fresh delegate iterator, so it walks the delegate's current
      // contents, while its remove throws.
      public Iterator<String> delegateIterator = delegateOf(UnmodifiableStringList.this).iterator();

      @Override
      public boolean hasNext() {
        return delegateIterator.hasNext();
      }

      @Override
      public String next() {
        return delegateIterator.next();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public ListIterator<String> listIterator(int index) {
    return new ListIterator<String>() {
      // Starts at the given index on the delegate. Navigation is passed through, while remove, set
      // and add all throw.
      public ListIterator<String> delegateIterator = delegateOf(UnmodifiableStringList.this).listIterator(index);

      @Override
      public boolean hasNext() {
        return delegateIterator.hasNext();
      }

      @Override
      public String next() {
        return delegateIterator.next();
      }

      @Override
      public boolean hasPrevious() {
        return delegateIterator.hasPrevious();
      }

      @Override
      public String previous() {
        return delegateIterator.previous();
      }

      @Override
      public int nextIndex() {
        return delegateIterator.nextIndex();
      }

      @Override
      public int previousIndex() {
        return delegateIterator.previousIndex();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }

      @Override
      public void set(String e) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void add(String e) {
        throw new UnsupportedOperationException();
      }
    };
  }

  /**
   * Static accessor the anonymous iterators use to reach the delegate.
   */
  public static LazyStringList delegateOf(UnmodifiableStringList sl) {
    return sl.delegate;
  }
}
