/*
 * Read-only snapshot of one job execution. It holds the identity (jobId, thingName,
 * executionNumber), the status with its string statusDetails, Long timestamps, the jobDocument
 * text and versionNumber. deserializeJobExecutionDocument fills a Builder member by member and
 * calls build, which reads each property once. Later builder changes do not reach a built
 * instance, but the statusDetails map is held by reference, not copied. This class does not
 * override equals, so two instances with identical values compare unequal.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.model

import aws.smithy.kotlin.runtime.SdkDsl

public class JobExecution private constructor(builder: Builder) {
    /**
     * Null whenever the JSON lacked the member, like every other property here.
     */
    public val approximateSecondsBeforeTimedOut: Long? = builder.approximateSecondsBeforeTimedOut
    public val executionNumber: Long? = builder.executionNumber
    public val jobDocument: String? = builder.jobDocument
    public val jobId: String? = builder.jobId
    public val lastUpdatedAt: Long? = builder.lastUpdatedAt
    public val queuedAt: Long? = builder.queuedAt
    public val startedAt: Long? = builder.startedAt
    public val status: JobExecutionStatus? = builder.status
    /**
     * Entries whose JSON value was null were dropped by deserializeStatusDetails, so this map
     * holds only non-null strings.
     */
    public val statusDetails: Map<String, String>? = builder.statusDetails
    public val thingName: String? = builder.thingName
    public val versionNumber: Long? = builder.versionNumber

    override fun toString(): String = buildString {
        append("JobExecution(")
        append("approximateSecondsBeforeTimedOut=$approximateSecondsBeforeTimedOut,")
        append("executionNumber=$executionNumber,")
        // The full job document is printed, so toString output grows with the document's size.
        append("jobDocument=$jobDocument,")
        append("jobId=$jobId,")
        append("lastUpdatedAt=$lastUpdatedAt,")
        append("queuedAt=$queuedAt,")
        append("startedAt=$startedAt,")
        append("status=$status,")
        append("statusDetails=$statusDetails,")
        append("thingName=$thingName,")
        append("versionNumber=$versionNumber)")
    }

    @SdkDsl
    public class Builder {
        public var approximateSecondsBeforeTimedOut: Long? = null
        public var executionNumber: Long? = null
        public var jobDocument: String? = null
        public var jobId: String? = null
        public var lastUpdatedAt: Long? = null
        public var queuedAt: Long? = null
        public var startedAt: Long? = null
        public var status: JobExecutionStatus? = null
        public var statusDetails: Map<String, String>? = null
        public var thingName: String? = null
        public var versionNumber: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): JobExecution = JobExecution(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
