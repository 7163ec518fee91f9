/*
 * Yields first, first plus step, and so on up to last, stopping on equality with last, which must
 * be reachable in whole steps; on that final value it clears hasRemaining instead of adding step,
 * so it never steps past last.
 */
package util.range

import kotlin.collections.IntIterator

internal class IntProgressionIterator(
    first: Int,
    last: Int,
    val step: Int
): IntIterator() {
    private val end = last
    private var hasRemaining: Boolean = if (step > 0) first <= last else first >= last
    private var nextValue: Int = if (hasRemaining) first else last

    override fun hasNext() = hasRemaining

    override fun nextInt(): Int {
        val value = nextValue
        if (value == end) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        } else {
            nextValue += step
        }
        return value
    }
}
