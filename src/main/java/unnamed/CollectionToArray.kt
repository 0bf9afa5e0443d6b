/*
 * Copies a collection into an array by following its iterator rather than trusting `size`, so the
 * result holds exactly the elements seen even if the count changes during the walk. Both functions
 * run the same loop: fill to capacity, grow by about half while more elements remain, and stop
 * when the iterator ends. `toTypedArray` fills the caller's array when it is large enough.
 */
package unnamed

import java.util.Arrays

/**
 * One shared zero-length array is returned for every empty collection, so nothing is allocated.
 */
private val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

fun Collection<*>.toObjectArray(): Array<out Any?> {
    val size = size
    if (size == 0) return EMPTY_ARRAY
    val iter = iterator()
    if (!iter.hasNext()) return EMPTY_ARRAY
    var elements: Array<Any?> = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        elements[i++] = iter.next()
        if (i >= elements.size) {
            // Check for concurrent modification, or collection that
            // under(re)reports its size.
            if (!iter.hasNext()) return elements
            // Grow array by approximately 50%.
            var newCapacity = (1 + 3 * i) ushr 1
            // For example, i = 10 gives (1 + 30) ushr 1 = 15; if the arithmetic wraps so the
            // result is not above i, capacity is capped instead.
            if (newCapacity <= i) {
                if (i < Int.MAX_VALUE - 2)
                    newCapacity = Int.MAX_VALUE - 2
                else throw OutOfMemoryError()
            }
            elements = Arrays.copyOf(elements, newCapacity)
        } else if (!iter.hasNext()) {
            // The iterator ended early, so only the first i slots are kept.
            val ret: Array<Any?> = Arrays.copyOf(elements, i)
            return ret
        }
    }
}

fun Collection<*>.toTypedArray(array: Array<Any?>): Array<out Any?> {
    val size = size
    if (size == 0) {
        // The null in slot 0 marks that no elements were written.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iter = iterator()
    if (!iter.hasNext()) {
        // empty
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    // Reuse the given array when it is large enough, else allocate one of the same component type
    var elements =
        when {
            // For example, size 3 with a length-5 array reuses that array.
            size <= array.size -> array
            else -> java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        }
    var i = 0
    while (true) {
        elements[i++] = iter.next()
        if (i >= elements.size) {
            // Check for concurrent modification, or collection that
            // under(re)reports its size.
            if (!iter.hasNext()) return elements
            // Grow array by approximately 50%.
            var newCapacity = (1 + 3 * i) ushr 1
            if (newCapacity <= i) {
                if (i < Int.MAX_VALUE - 2)
                    newCapacity = Int.MAX_VALUE - 2
                else throw OutOfMemoryError()
            }
            elements = Arrays.copyOf(elements, newCapacity)
        } else if (!iter.hasNext()) {
            return when (elements) {
                array -> {
                    // The null right after the last element marks where the elements end; later
                    // slots are left unchanged.
                    elements[i] = null
                    array
                }
                else -> Arrays.copyOf(elements, i)
            }
        }
    }
}
