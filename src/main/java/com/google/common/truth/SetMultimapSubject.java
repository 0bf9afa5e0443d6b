/*
 * Assertion subject for a SetMultimap; its package-private constructor passes everything to
 * MultimapSubject and adds no propositions.
 */
package com.google.common.truth;

/**
 * Propositions for {@link com.google.common.collect.SetMultimap} subjects.
 */
public final class SetMultimapSubject extends MultimapSubject {
  SetMultimapSubject(FailureMetadata metadata, com.google.common.collect.SetMultimap<?, ?> multimap) {
    super(metadata, multimap);
  }

}
