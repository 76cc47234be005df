/*
 * Wraps the single JobExecution returned for a describe call. It has no invoke companion, so
 * instances come only from code that can reach the internal Builder.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeJobExecutionResponse private constructor(builder: Builder) {
    public val execution: JobExecution? = builder.execution

    override fun toString(): String = buildString {
        append("DescribeJobExecutionResponse(")
        append("execution=$execution)")
    }

    @SdkDsl
    public class Builder {
        public var execution: JobExecution? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DescribeJobExecutionResponse = DescribeJobExecutionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
