/*
 * Extension helpers for Android views, bundles, map ground overlays and edit texts. The visibility
 * helpers set GONE, INVISIBLE or VISIBLE. The click helpers do nothing on a null view, and the
 * debounced one keeps its timestamp in one top-level variable shared by every view. The overlay
 * animation grows and fades one overlay, and at its halfway point starts the same animation on a
 * partner overlay, which later starts it again on the first, so the two keep pulsing in turn. The
 * EditText parsers return zero instead of throwing on empty or non-numeric text.
 */
@file:JvmName("UiExtensionsKt")

package unnamed

import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import com.google.android.gms.maps.model.GroundOverlay

/**
 * Set when the file is first loaded, so clicks within 2 s of that are dropped, and a click on any
 * view blocks every debounced view for 2 s.
 */
var lastClickTime: Long = System.currentTimeMillis()

fun View.hide() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.invisibleWithCondition(condition: Boolean) {
    this.visibility = if (condition) View.VISIBLE else View.INVISIBLE
}

fun View?.setOnClickAction(function: () -> Unit) {
    this?.apply {
        setOnClickListener {
            function.invoke()
        }
    }
}

fun View?.setOnDebouncedClickListener(function: () -> Unit) {
    this?.apply {
        setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // debounce 2s
            if (currentTime - lastClickTime > 2000) {
                lastClickTime = System.currentTimeMillis()
                function.invoke()
            }
        }
    }
}

fun <T> Bundle.put(key: String, value: T) {
    // String is matched before CharSequence, so strings go to putString; a null value matches no
    // branch and throws.
    when (value) {
        is Boolean -> putBoolean(key, value)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Short -> putShort(key, value)
        is Long -> putLong(key, value)
        is Byte -> putByte(key, value)
        is ByteArray -> putByteArray(key, value)
        is Char -> putChar(key, value)
        is CharArray -> putCharArray(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Float -> putFloat(key, value)
        else -> throw IllegalStateException("Type of property $key is not supported")
    }
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.showWithCondition(condition: Boolean) {
    this.visibility = if (condition) View.VISIBLE else View.GONE
}

fun GroundOverlay.startOverlayAnim(maxValue: Int, offset: Int, duration: Long, centerOverLay: GroundOverlay) {
    var currentValue = 0
    // Each call has its own flag, so each run hands off exactly once.
    var handedOff = false
    setTransparency(0f)
    ValueAnimator.ofInt(0, maxValue).apply {
        repeatCount = 0
        this.duration = duration
        setEvaluator(IntEvaluator())
        interpolator = LinearInterpolator()
        addUpdateListener {
            // Integer values can repeat across frames. This guard makes the halfway handoff fire
            // only once. With maxValue 100 it fires at the first value from 50 on.
            if (currentValue != it.animatedValue as Int) {
                currentValue = it.animatedValue as Int
                // With maxValue 100 and offset 20, value 60 gives width 80, while the final value
                // 100 wraps to 0 and gives width 20.
                setDimensions((currentValue % maxValue) + offset.toFloat())
                // halfway through, start the same animation on the other overlay
                if (!handedOff && currentValue >= (maxValue * 0.5).toInt()) {
                    handedOff = true
                    centerOverLay.startOverlayAnim(maxValue, offset, duration, this@startOverlayAnim)
                }
                // Runs from 0 (opaque) to 1 (fully transparent) as the overlay grows.
                setTransparency(currentValue.toFloat() / maxValue)
            }
        }
    }.start()
}

fun EditText.toInt(): Int {
    return try {
        // Whitespace-only text passes this check, trims to "", throws and yields 0.
        if (text.isEmpty()) return 0
        text.toString().trim().toInt()
    } catch (e: NumberFormatException) {
        0
    }
}

fun EditText.toMoney(): Double {
    return try {
        if (text.isEmpty()) return 0.0
        // The price fields hold whole amounts grouped by DecimalTextWatcher with the locale's
        // separator ("," or "."), so both are dropped: "15.000" and "15,000" give 15000.0.
        text.toString().replace(",", "").replace(".", "")
            .toDouble()
    } catch (e: NumberFormatException) {
        // Text such as "abc" ends up here.
        0.0
    }
}
