/*
 * Holds two lists of job execution summaries, one for in-progress jobs and one for queued jobs.
 * Either list is null when the builder left it unset, which is distinct from an empty list.
 * toString prints each list using its summaries' own toString.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetPendingJobExecutionsResponse private constructor(builder: Builder) {
    public val inProgressJobs: List<JobExecutionSummary>? = builder.inProgressJobs
    public val queuedJobs: List<JobExecutionSummary>? = builder.queuedJobs

    override fun toString(): String = buildString {
        append("GetPendingJobExecutionsResponse(")
        append("inProgressJobs=$inProgressJobs,")
        append("queuedJobs=$queuedJobs)")
    }

    @SdkDsl
    public class Builder {
        public var inProgressJobs: List<JobExecutionSummary>? = null
        public var queuedJobs: List<JobExecutionSummary>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetPendingJobExecutionsResponse = GetPendingJobExecutionsResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
