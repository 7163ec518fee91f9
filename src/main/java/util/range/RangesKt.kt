/*
 * Clamping helpers and a descending step -1 progression, for example 5 downTo 2 yields 5, 4, 3, 2.
 */
package util.range

fun Int.coerceAtMost(max:Int): Int {
    return if (this > max) max else this
}

fun Int.coerceAtLeast(min:Int): Int {
    return if (this < min) min else this
}

infix fun Int.downTo(to: Int): IntProgression {
    return IntProgression.fromClosedRange(this, to, -1)
}
