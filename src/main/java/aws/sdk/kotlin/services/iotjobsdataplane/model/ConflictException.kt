/*
 * An error that adds a resourceId to the message passed up to IotJobsDataPlaneException; toString
 * prints both.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ConflictException private constructor(builder: Builder) : IotJobsDataPlaneException(builder.message) {
    /**
     * Null when the Builder's resourceId was never set, and the message can be null on its own as
     * well.
     */
    public val resourceId: String? = builder.resourceId

    override fun toString(): String = buildString {
        append("ConflictException(")
        append("message=${message},")
        append("resourceId=$resourceId)")
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null
        public var resourceId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ConflictException = ConflictException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
