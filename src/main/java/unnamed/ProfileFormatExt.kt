@file:JvmName("ProfileFormatExtKt")

package unnamed

import java.util.Locale

/*
 * Kotlin call forms the profile screens use for formatting helpers that live in Java.
 */

/** An amount of money with grouping and the currency sign, as FormatUtils.formatNumberWithDong. */
fun Double.toPriceString(): String = FormatUtils.formatNumberWithDong(this)

/** How long ago a date in the given format was, as DateUtils.getRelativeTime. */
fun String.getRelativeTime(inputFormat: String): String = DateUtils.getRelativeTime(this, inputFormat)

/** A rate with one decimal, e.g. 99.9. */
fun Float.format(): String = String.format(Locale.US, "%.1f", this)
