/*
 * Holds the status, statusDetails and versionNumber of a job execution. Unlike the other models in
 * this package, it compares by value: equals and hashCode cover all three fields, so two states
 * read from identical JSON are equal. Instances come from the invoke companion or from
 * deserializeJobExecutionStateDocument.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.model

import aws.smithy.kotlin.runtime.SdkDsl

public class JobExecutionState private constructor(builder: Builder) {
    public val status: JobExecutionStatus? = builder.status
    public val statusDetails: Map<String, String>? = builder.statusDetails
    public val versionNumber: Long? = builder.versionNumber

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): JobExecutionState = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("JobExecutionState(")
        append("status=$status,")
        append("statusDetails=$statusDetails,")
        append("versionNumber=$versionNumber)")
    }

    override fun hashCode(): Int {
        // Null fields add 0. Example: status and statusDetails null, versionNumber 3 gives 0, then
        // 31*0+0 = 0, then 31*0+3 = 3.
        var result = status?.hashCode() ?: 0
        result = 31 * result + (statusDetails?.hashCode() ?: 0)
        result = 31 * result + (versionNumber?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so an object of any other type is never equal, even
        // with matching values.
        if (other == null || this::class != other::class) return false

        other as JobExecutionState

        if (status != other.status) return false
        // Map equality ignores entry order, so {a=1,b=2} equals {b=2,a=1}.
        if (statusDetails != other.statusDetails) return false
        if (versionNumber != other.versionNumber) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var status: JobExecutionStatus? = null
        public var statusDetails: Map<String, String>? = null
        public var versionNumber: Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): JobExecutionState = JobExecutionState(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
