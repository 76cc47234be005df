/*
 * An error carrying just a message, passed to IotJobsDataPlaneException. toString shows only that
 * message, which may be null.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResourceNotFoundException private constructor(builder: Builder) : IotJobsDataPlaneException(builder.message) {
    override fun toString(): String = buildString {
        append("ResourceNotFoundException(")
        append("message=${message})")
    }

    @SdkDsl
    public class Builder {
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
