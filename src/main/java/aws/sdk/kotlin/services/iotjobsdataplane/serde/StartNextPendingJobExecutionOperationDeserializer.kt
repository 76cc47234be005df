/*
 * Deserializes a StartNextPendingJobExecution response. A status outside the success range goes to
 * throwStartNextPendingJobExecutionError, which throws, so the lines after that call run only for
 * a success. A null payload leaves every member unset, and correctErrors runs on the builder
 * before build either way.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.StartNextPendingJobExecutionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class StartNextPendingJobExecutionOperationDeserializer : HttpDeserializer.NonStreaming<StartNextPendingJobExecutionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartNextPendingJobExecutionResponse {
        if (!call.response.status.isSuccess()) throwStartNextPendingJobExecutionError(context, call, payload)

        val builder = StartNextPendingJobExecutionResponse.Builder()
        if (payload != null) {
            deserializeStartNextPendingJobExecutionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
