/*
 * Assertion subject for SortedMap values, plus a nested adapter that lets a SortedMap be used
 * where a NavigableMap is required. The adapter forwards the ordinary SortedMap calls through
 * delegate() to its public sortedMap field. Of the navigation methods, only firstEntry and
 * lastEntry are built, from the entry set and from lastKey with tailMap; every other one throws
 * UnsupportedOperationException.
 */
package com.google.common.truth;

import com.google.common.collect.ForwardingSortedMap;
import com.google.common.collect.Iterables;

import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.SortedMap;

/**
 * Propositions for {@link SortedMap} subjects.
 */
public final class SortedMapSubject extends MapSubject {
  SortedMapSubject(FailureMetadata metadata, SortedMap<?, ?> map) {
    super(metadata, map);
  }

  public static class SortedMapAsNavigableMap<K, V>
      extends ForwardingSortedMap<K, V>
      implements NavigableMap<K, V> {

    /**
     * Nothing in the class assigns this field, so callers must set it before use; while it is
     * null, delegate() returns null and any forwarded call throws NullPointerException.
     */
    public SortedMap<K, V> sortedMap;

    @Override
    public Map.Entry<K, V> ceilingEntry(K key) {
      throw new UnsupportedOperationException();
    }

    @Override
    public K ceilingKey(K key) {
      throw new UnsupportedOperationException();
    }

    @Override
    public NavigableSet<K> descendingKeySet() {
      throw new UnsupportedOperationException();
    }

    @Override
    public NavigableMap<K, V> descendingMap() {
      throw new UnsupportedOperationException();
    }

    @Override
    public SortedMap<K, V> delegate() {
      return sortedMap;
    }

    @Override
    public Map.Entry<K, V> firstEntry() {
      // Takes the first entry in entry-set order, which for a SortedMap is the entry with the
      // smallest key; an empty map has no next element and yields null instead of throwing.
      Iterator<Map.Entry<K, V>> iterator = delegate().entrySet().iterator();
      return iterator.hasNext() ? iterator.next() : null;
    }

    @Override
    public Map.Entry<K, V> floorEntry(K key) {
      throw new UnsupportedOperationException();
    }

    @Override
    public K floorKey(K key) {
      throw new UnsupportedOperationException();
    }

    @Override
    public NavigableMap<K, V> headMap(K toKey, boolean inclusive) {
      throw new UnsupportedOperationException();
    }

    @Override
    public Map.Entry<K, V> higherEntry(K key) {
      throw new UnsupportedOperationException();
    }

    @Override
    public K higherKey(K key) {
      throw new UnsupportedOperationException();
    }

    @Override
    public Map.Entry<K, V> lastEntry() {
      try {
        // lastKey throws NoSuchElementException on an empty map, and the catch turns that into
        // null. Otherwise tailMap(lastKey) holds exactly that one key, so getOnlyElement returns
        // its entry; for keys {1, 3, 7}, lastKey is 7 and tailMap(7) holds only the entry for 7.
        K lastKey = delegate().lastKey();
        return Iterables.getOnlyElement(delegate().tailMap(lastKey).entrySet());
      } catch (NoSuchElementException e) {
        return null;
      }
    }

    @Override
    public Map.Entry<K, V> lowerEntry(K key) {
      throw new UnsupportedOperationException();
    }

    @Override
    public K lowerKey(K key) {
      throw new UnsupportedOperationException();
    }

    @Override
    public NavigableSet<K> navigableKeySet() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Map.Entry<K, V> pollFirstEntry() {
      throw new UnsupportedOperationException();
    }

    @Override
    public Map.Entry<K, V> pollLastEntry() {
      throw new UnsupportedOperationException();
    }

    @Override
    public NavigableMap<K, V> subMap(K fromKey, boolean fromInclusive, K toKey,
        boolean toInclusive) {
      throw new UnsupportedOperationException();
    }

    @Override
    public NavigableMap<K, V> tailMap(K fromKey, boolean inclusive) {
      throw new UnsupportedOperationException();
    }
  }
}
