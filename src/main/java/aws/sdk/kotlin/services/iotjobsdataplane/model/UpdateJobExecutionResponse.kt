/*
 * Carries the result of a job-execution update, an optional execution state and job document, as
 * an immutable value created only through its nested Builder. The companion invoke and copy run a
 * caller's block on a Builder and then build it, which reads both fields once.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateJobExecutionResponse private constructor(builder: Builder) {
    public val executionState: JobExecutionState? = builder.executionState
    public val jobDocument: String? = builder.jobDocument

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): UpdateJobExecutionResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("UpdateJobExecutionResponse(")
        append("executionState=$executionState,")
        append("jobDocument=$jobDocument)")
    }

    override fun hashCode(): Int {
        // Null counts as 0, so two empty responses both hash to 0, and with only jobDocument set
        // the result is its own hashCode.
        var result = executionState?.hashCode() ?: 0
        result = 31 * result + (jobDocument?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateJobExecutionResponse

        if (executionState != other.executionState) return false
        if (jobDocument != other.jobDocument) return false

        return true
    }

    /**
     * Both fields are loaded into the Builder first, so an empty block yields an equal but
     * distinct response.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): UpdateJobExecutionResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var executionState: JobExecutionState? = null
        public var jobDocument: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: UpdateJobExecutionResponse) : this() {
            this.executionState = x.executionState
            this.jobDocument = x.jobDocument
        }

        @PublishedApi
        internal fun build(): UpdateJobExecutionResponse = UpdateJobExecutionResponse(this)

        // Replaces any earlier executionState with one built from the nested block, so callers can
        // write executionState { ... } inline.
        public inline fun executionState(block: JobExecutionState.Builder.() -> Unit) {
            this.executionState = JobExecutionState(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
