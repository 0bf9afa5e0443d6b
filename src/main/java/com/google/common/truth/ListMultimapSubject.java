/*
 * Assertion subject for a ListMultimap; its package-private constructor passes everything to
 * MultimapSubject and adds no propositions.
 */
package com.google.common.truth;

/**
 * Propositions for {@link com.google.common.collect.ListMultimap} subjects.
 */
public final class ListMultimapSubject extends MultimapSubject {
  ListMultimapSubject(FailureMetadata metadata, com.google.common.collect.ListMultimap<?, ?> multimap) {
    super(metadata, multimap);
  }
}
