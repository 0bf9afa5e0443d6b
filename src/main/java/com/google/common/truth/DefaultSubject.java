package com.google.common.truth;

/**
 * Top-level propositions applying to all types of objects.
 */
public final class DefaultSubject extends Subject {
  DefaultSubject(FailureMetadata metadata, Object actual) {
    super(metadata, actual);
  }
}
