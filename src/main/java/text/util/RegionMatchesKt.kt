/*
 * Delegates to java.lang.String.regionMatches, using the case-ignoring overload only when
 * ignoreCase is set.
 */
package text.util

fun String.regionMatches(thisOffset: Int, other: String, otherOffset: Int, length:Int,
                         ignoreCase:Boolean): Boolean {
    return if (!ignoreCase) (this as java.lang.String).regionMatches(thisOffset, other, otherOffset, length)
    else (this as java.lang.String).regionMatches(ignoreCase, thisOffset, other, otherOffset, length)
}
