package com.google.common.truth;

/**
 * Propositions for {@link com.google.common.collect.ListMultimap} subjects.
 */
public final class ListMultimapSubject extends MultimapSubject {
}
