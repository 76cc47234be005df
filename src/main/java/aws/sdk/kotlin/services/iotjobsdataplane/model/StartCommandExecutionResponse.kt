/*
 * Wraps the executionId string returned when starting a command execution. It stays null when the
 * builder never set it.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.model

import aws.smithy.kotlin.runtime.SdkDsl

public class StartCommandExecutionResponse private constructor(builder: Builder) {
    public val executionId: String? = builder.executionId

    override fun toString(): String = buildString {
        append("StartCommandExecutionResponse(")
        append("executionId=$executionId)")
    }

    @SdkDsl
    public class Builder {
        public var executionId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): StartCommandExecutionResponse = StartCommandExecutionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
