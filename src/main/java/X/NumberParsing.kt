package X

object NumberParsing {
    /** Null when text is not a whole number in the given radix. */
    @JvmStatic
    fun parseLongOrNull(text: String, radix: Int): Long? = text.toLongOrNull(radix)
}
