package com.google.common.truth;

/**
 * An extension of {@link Platform.PlatformComparisonFailure} for JUnit.
 */
public final class JUnitComparisonFailure extends Platform.PlatformComparisonFailure {

}
