/*
 * An error that adds a binary payload to its message. Both may be null, and the payload array is
 * held by reference.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ThrottlingException private constructor(builder: Builder) : IotJobsDataPlaneException(builder.message) {
    public val payload: ByteArray? = builder.payload

    override fun toString(): String = buildString {
        append("ThrottlingException(")
        append("message=${message},")
        // payload prints as the array's identity string, not its contents.
        append("payload=$payload)")
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null
        public var payload: ByteArray? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ThrottlingException = ThrottlingException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
