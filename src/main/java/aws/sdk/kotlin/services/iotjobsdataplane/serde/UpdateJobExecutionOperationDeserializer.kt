/*
 * Turns the reply to the update job execution call into an UpdateJobExecutionResponse, sending any
 * non-success status down the error path.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.UpdateJobExecutionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateJobExecutionOperationDeserializer : HttpDeserializer.NonStreaming<UpdateJobExecutionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateJobExecutionResponse {
        // throwUpdateJobExecutionError returns Nothing, so a failed status never reaches the
        // builder below.
        if (!call.response.status.isSuccess()) {
            throwUpdateJobExecutionError(context, call, payload)
        }

        val builder = UpdateJobExecutionResponse.Builder()
        // A null body leaves every builder field unset instead of failing.
        payload?.also { deserializeUpdateJobExecutionOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
