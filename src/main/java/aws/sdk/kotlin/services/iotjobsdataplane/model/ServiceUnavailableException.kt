/*
 * An error carrying just a message, passed to IotJobsDataPlaneException. Its Builder sets that
 * message, and correctErrors returns the builder unchanged.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ServiceUnavailableException private constructor(builder: Builder) : IotJobsDataPlaneException(builder.message) {
    override fun toString(): String = buildString {
        append("ServiceUnavailableException(")
        append("message=${message})")
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ServiceUnavailableException = ServiceUnavailableException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
