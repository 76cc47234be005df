/*
 * Produces the StartCommandExecutionResponse for an HTTP call. A non-success status goes to the
 * operation's error path; otherwise any body bytes are decoded onto a response builder before it
 * is built.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.StartCommandExecutionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class StartCommandExecutionOperationDeserializer : HttpDeserializer.NonStreaming<StartCommandExecutionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartCommandExecutionResponse {
        val response = call.response
        val builder = StartCommandExecutionResponse.Builder()
        // The status is checked first, so an error reply reaches throwStartCommandExecutionError
        // before its body could be parsed as a success response.
        if (!response.status.isSuccess()) {
            throwStartCommandExecutionError(context, call, payload)
        }
        // A null payload leaves the builder empty before correctErrors and build.
        if (payload != null) {
            deserializeStartCommandExecutionOperationBody(builder, payload)
        }
        return builder.apply { correctErrors() }.build()
    }
}
