// Stand-in for the runtime that this code was written against: the request that a serializer
// builds, with a URL of percent-encoded path segments and query parameters.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: Headers = Headers()
    public var body: HttpBody = HttpBody.Empty
}

public inline fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}

/**
 * toString gives the path and query, percent-encoded, such as /things/a%20b/jobs/j1?executionNumber=3.
 */
public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
    public val parameters: ParametersBuilder = ParametersBuilder()

    override fun toString(): String = path.toString() + parameters.toString()
}

public class PathBuilder {
    private val segments = mutableListOf<String>()

    /**
     * The block adds segments that are already encoded.
     */
    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        segments.block()
    }

    override fun toString(): String = segments.joinToString("/", prefix = "/")
}

public class ParametersBuilder {
    private val encoded = mutableListOf<Pair<String, String>>()

    public class Decoded(private val encoding: PercentEncoding, private val target: MutableList<Pair<String, String>>) {
        public fun add(name: String, value: String) {
            target.add(encoding.encode(name) to encoding.encode(value))
        }
    }

    /**
     * The block adds names and values as they are; each is encoded with encoding.
     */
    public fun decodedParameters(encoding: PercentEncoding, block: Decoded.() -> Unit) {
        Decoded(encoding, encoded).block()
    }

    override fun toString(): String =
        if (encoded.isEmpty()) "" else encoded.joinToString("&", prefix = "?") { (name, value) -> "$name=$value" }
}
