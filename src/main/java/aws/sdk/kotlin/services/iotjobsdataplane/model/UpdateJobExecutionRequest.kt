/*
 * Holds the inputs for one job-execution update as an immutable value that can only be created
 * through the nested mutable Builder. Callers fill the Builder in a lambda passed to the companion
 * invoke or to copy. Build then hands the Builder to the private constructor, which reads every
 * field once. Equality, hashing and toString all walk the same nine fields in declaration order,
 * with null treated as an ordinary value.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateJobExecutionRequest private constructor(builder: Builder) {
    /**
     * Each property keeps whatever the builder held at build time, including null when unset;
     * nothing here checks for presence or range.
     */
    public val executionNumber: Long? = builder.executionNumber
    public val expectedVersion: Long? = builder.expectedVersion
    public val includeJobDocument: Boolean? = builder.includeJobDocument
    public val includeJobExecutionState: Boolean? = builder.includeJobExecutionState
    public val jobId: String? = builder.jobId
    public val status: JobExecutionStatus? = builder.status
    public val statusDetails: Map<String, String>? = builder.statusDetails
    public val stepTimeoutInMinutes: Long? = builder.stepTimeoutInMinutes
    public val thingName: String? = builder.thingName

    public companion object {
        /**
         * Starts from a Builder whose fields are all null; for example, UpdateJobExecutionRequest
         * { jobId = "j" } yields a request with only jobId set.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateJobExecutionRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateJobExecutionRequest(")
        append("executionNumber=$executionNumber,")
        append("expectedVersion=$expectedVersion,")
        append("includeJobDocument=$includeJobDocument,")
        append("includeJobExecutionState=$includeJobExecutionState,")
        append("jobId=$jobId,")
        append("status=$status,")
        append("statusDetails=$statusDetails,")
        append("stepTimeoutInMinutes=$stepTimeoutInMinutes,")
        append("thingName=$thingName)")
    }

    override fun hashCode(): Int {
        // Folds the fields with a multiplier of 31, null counting as 0, and Int overflow wraps
        // silently; if only thingName is set, every earlier step stays 0 and the result equals
        // thingName.hashCode().
        var result = executionNumber?.hashCode() ?: 0
        result = 31 * result + (expectedVersion?.hashCode() ?: 0)
        result = 31 * result + (includeJobDocument?.hashCode() ?: 0)
        result = 31 * result + (includeJobExecutionState?.hashCode() ?: 0)
        result = 31 * result + (jobId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (statusDetails?.hashCode() ?: 0)
        result = 31 * result + (stepTimeoutInMinutes?.hashCode() ?: 0)
        result = 31 * result + (thingName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, which the cast below relies on.
        if (other == null || this::class != other::class) return false

        other as UpdateJobExecutionRequest

        if (executionNumber != other.executionNumber) return false
        if (expectedVersion != other.expectedVersion) return false
        if (includeJobDocument != other.includeJobDocument) return false
        if (includeJobExecutionState != other.includeJobExecutionState) return false
        if (jobId != other.jobId) return false
        if (status != other.status) return false
        if (statusDetails != other.statusDetails) return false
        if (stepTimeoutInMinutes != other.stepTimeoutInMinutes) return false
        if (thingName != other.thingName) return false

        return true
    }

    /**
     * The preloaded Builder means the block only overrides what it sets; statusDetails is assigned
     * by reference, so both requests share one map object.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): UpdateJobExecutionRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var executionNumber: Long? = null
        public var expectedVersion: Long? = null
        public var includeJobDocument: Boolean? = null
        public var includeJobExecutionState: Boolean? = null
        public var jobId: String? = null
        public var status: JobExecutionStatus? = null
        public var statusDetails: Map<String, String>? = null
        public var stepTimeoutInMinutes: Long? = null
        public var thingName: String? = null

        // @PublishedApi lets the public inline invoke and copy reach these internal members from
        // callers' code.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: UpdateJobExecutionRequest) : this() {
            this.executionNumber = x.executionNumber
            this.expectedVersion = x.expectedVersion
            this.includeJobDocument = x.includeJobDocument
            this.includeJobExecutionState = x.includeJobExecutionState
            this.jobId = x.jobId
            this.status = x.status
            this.statusDetails = x.statusDetails
            this.stepTimeoutInMinutes = x.stepTimeoutInMinutes
            this.thingName = x.thingName
        }

        @PublishedApi
        internal fun build(): UpdateJobExecutionRequest = UpdateJobExecutionRequest(this)

        // Returns the same builder with no field changed.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
