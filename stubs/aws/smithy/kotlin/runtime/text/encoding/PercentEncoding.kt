// Stand-in for the runtime that this code was written against: percent-encoding after RFC 3986.
package aws.smithy.kotlin.runtime.text.encoding

/**
 * Keeps the ASCII characters in kept as they are and writes every other UTF-8 byte as %XX.
 */
public class PercentEncoding(private val kept: Set<Char>) {
    public fun encode(decoded: String): String = buildString {
        for (byte in decoded.toByteArray(Charsets.UTF_8)) {
            val char = (byte.toInt() and 0xff).toChar()
            if (char in kept) append(char) else append("%%%02X".format(byte.toInt() and 0xff))
        }
    }

    /**
     * Only Path and SmithyLabel here; the runtime's has more, such as Query.
     */
    public companion object {
        private val UNRESERVED = (('A'..'Z') + ('a'..'z') + ('0'..'9') + listOf('-', '.', '_', '~')).toSet()
        private val SUB_DELIMS = "!$&'()*+,;=".toSet()

        /** What a path segment allows as it is: unreserved, sub-delims, ':' and '@'. */
        public val Path: PercentEncoding = PercentEncoding(UNRESERVED + SUB_DELIMS + ':' + '@')

        /** A URI label: only the unreserved characters stay, so "a/b" stays one segment. */
        public val SmithyLabel: PercentEncoding = PercentEncoding(UNRESERVED)
    }
}
