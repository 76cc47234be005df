/*
 * Input for starting the next pending job execution of a thing. It holds thingName, an optional
 * statusDetails map and stepTimeoutInMinutes as a Long. The invoke companion builds it. The
 * statusDetails map is kept as given, so if the caller later changes a mutable map, the change
 * shows through.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartNextPendingJobExecutionRequest private constructor(builder: Builder) {
    public val statusDetails: Map<String, String>? = builder.statusDetails
    /**
     * No range is checked here; any Long, including zero or a negative value, is stored as given.
     */
    public val stepTimeoutInMinutes: Long? = builder.stepTimeoutInMinutes
    public val thingName: String? = builder.thingName

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): StartNextPendingJobExecutionRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("StartNextPendingJobExecutionRequest(")
        append("statusDetails=$statusDetails,")
        append("stepTimeoutInMinutes=$stepTimeoutInMinutes,")
        append("thingName=$thingName)")
    }

    @SdkDsl
    public class Builder {
        public var statusDetails: Map<String, String>? = null
        public var stepTimeoutInMinutes: Long? = null
        public var thingName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartNextPendingJobExecutionRequest = StartNextPendingJobExecutionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
