/*
 * Builds a TerminalStateException from an error response body. A null payload skips parsing, so
 * only the builder defaults apply.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.TerminalStateException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class TerminalStateExceptionDeserializer : HttpDeserializer.NonStreaming<TerminalStateException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TerminalStateException {
        val builder = TerminalStateException.Builder()
        if (payload != null) {
            deserializeTerminalStateExceptionError(builder, payload)
        }
        // This call runs on both paths, so the builder is adjusted the same way whether or not a
        // body was read.
        builder.correctErrors()
        return builder.build()
    }
}
