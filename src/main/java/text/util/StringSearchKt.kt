/*
 * Searches a CharSequence for a substring in either direction: lastIndexOf hands case-sensitive
 * String searches to Java and sends the rest to indexOfWithDirection, which clamps its bounds and
 * tests each candidate index with regionMatches.
 */
package text.util

import util.range.IntRange
import util.range.coerceAtLeast
import util.range.coerceAtMost
import util.range.downTo

fun CharSequence.lastIndex(): Int {
    return this.length - 1
}

fun CharSequence.lastIndexOf(string: String, startIndex: Int = lastIndex(), ignoreCase: Boolean = false): Int{
    return if (ignoreCase || this !is String) indexOfWithDirection(string, startIndex, 0, ignoreCase, true)
    else (this as java.lang.String).lastIndexOf(string, startIndex)
}

/** Walks from startIndex towards endIndex (backwards when isReversed) and returns the first index where other matches, or -1. */
fun CharSequence.indexOfWithDirection(other: CharSequence, startIndex: Int, endIndex: Int, ignoreCase: Boolean, isReversed: Boolean):Int {
    // Bounds are clamped first: backwards runs from at most lastIndex down to at least 0, forwards
    // from at least 0 up to length inclusive, where only an empty pattern can still match.
    val range = if (isReversed) startIndex.coerceAtMost(lastIndex()) downTo endIndex.coerceAtLeast(0)
    else IntRange(startIndex.coerceAtLeast(0), endIndex.coerceAtMost(length))
    return if (this is String && other is String) {
        var index = range.first
        val last = range.last
        val step = range.step
        // An empty range, such as startIndex -1 when reversed, skips the loop and yields -1.
        if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
            while (true) {
                // other is the receiver here, so the pattern is read from 0 and the text from
                // index.
                if (other.regionMatches(0,this,index,other.length,ignoreCase)) return index
                if (index == last) break
                index += step
            }
        }
        -1
    } else {
        var index = range.first
        val last = range.last
        val step = range.step
        if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
            while (true) {
                if (other.regionMatches(0, this, index, other.length, ignoreCase)) return index
                if (index == last) break
                index += step
            }
        }
        -1
    }
}

fun CharSequence.regionMatches(thisOffset: Int, other: CharSequence, otherOffset: Int,
                               length:Int, ignoreCase:Boolean): Boolean {
    // A window that would run past either end fails at once: for a text of length 5 and a length
    // of 3, thisOffset 3 is rejected because 3 > 2.
    if (otherOffset < 0 || thisOffset < 0 || thisOffset > this.length - length || otherOffset > other.length - length) {
        return false
    }
    for (index in 0 until length) {
        if (!charEquals(this[thisOffset + index], other[otherOffset + index],ignoreCase))
            return false
    }
    return true
}
