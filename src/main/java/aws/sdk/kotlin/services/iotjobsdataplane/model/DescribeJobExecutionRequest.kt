/*
 * Input for describing one job execution, addressed by thingName and jobId, with an optional
 * executionNumber and includeJobDocument flag. The invoke companion runs the caller's block on a
 * new Builder and freezes the four values. Any value left unset stays null, and this class does
 * not check for missing ones.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeJobExecutionRequest private constructor(builder: Builder) {
    public val executionNumber: Long? = builder.executionNumber
    public val includeJobDocument: Boolean? = builder.includeJobDocument
    public val jobId: String? = builder.jobId
    public val thingName: String? = builder.thingName

    public companion object {
        /**
         * Example: DescribeJobExecutionRequest { jobId = "j1" } yields thingName, executionNumber
         * and includeJobDocument all null.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): DescribeJobExecutionRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeJobExecutionRequest(")
        append("executionNumber=$executionNumber,")
        append("includeJobDocument=$includeJobDocument,")
        append("jobId=$jobId,")
        append("thingName=$thingName)")
    }

    @SdkDsl
    public class Builder {
        public var executionNumber: Long? = null
        public var includeJobDocument: Boolean? = null
        public var jobId: String? = null
        public var thingName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeJobExecutionRequest = DescribeJobExecutionRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
