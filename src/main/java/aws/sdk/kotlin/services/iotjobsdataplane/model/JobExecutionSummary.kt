/*
 * Condensed view of a job execution: jobId, executionNumber, versionNumber and three Long
 * timestamps, with no status, statusDetails, thingName or jobDocument.
 * GetPendingJobExecutionsResponse holds lists of these. It has no invoke companion and no value
 * equality.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.model

import aws.smithy.kotlin.runtime.SdkDsl

public class JobExecutionSummary private constructor(builder: Builder) {
    public val executionNumber: Long? = builder.executionNumber
    public val jobId: String? = builder.jobId
    public val lastUpdatedAt: Long? = builder.lastUpdatedAt
    public val queuedAt: Long? = builder.queuedAt
    public val startedAt: Long? = builder.startedAt
    public val versionNumber: Long? = builder.versionNumber

    override fun toString(): String = buildString {
        append("JobExecutionSummary(")
        append("executionNumber=$executionNumber,")
        append("jobId=$jobId,")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("queuedAt=$queuedAt,")
        append("startedAt=$startedAt,")
        append("versionNumber=$versionNumber)")
    }

    @SdkDsl
    public class Builder {
        public var executionNumber: Long? = null
        public var jobId: String? = null
        public var lastUpdatedAt: Long? = null
        public var queuedAt: Long? = null
        public var startedAt: Long? = null
        public var versionNumber: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): JobExecutionSummary = JobExecutionSummary(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
