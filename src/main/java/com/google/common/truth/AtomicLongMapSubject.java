/*
 * Assertion subject for an AtomicLongMap; it only hands the metadata and map to Subject and adds
 * nothing else.
 */
package com.google.common.truth;

import com.google.common.util.concurrent.AtomicLongMap;

/**
 * Propositions for {@link com.google.common.util.concurrent.AtomicLongMap} subjects.
 */
public final class AtomicLongMapSubject extends Subject {
  AtomicLongMapSubject(FailureMetadata metadata, AtomicLongMap<?> map) {
    super(metadata, map);
  }

}
