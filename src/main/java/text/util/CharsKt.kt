package text.util

/**
 * Matches equal characters at once; with ignoreCase it also compares uppercase forms, then the
 * lowercase of those uppercases, covering asymmetric case mappings.
 */
fun charEquals(char: Char,other: Char,ignoreCase:Boolean): Boolean {
    if (char == other) return true
    if (!ignoreCase) return false
    val upperCase = Character.toUpperCase(char)
    val otherUpperCase = Character.toUpperCase(other)
    return upperCase == otherUpperCase || Character.toLowerCase(upperCase) == Character.toLowerCase(otherUpperCase)
}
