/*
 * Turns a GetPendingJobExecutions HTTP call into a response: non-success statuses are routed to
 * the error thrower, and successes are decoded from the body.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.GetPendingJobExecutionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetPendingJobExecutionsOperationDeserializer : HttpDeserializer.NonStreaming<GetPendingJobExecutionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetPendingJobExecutionsResponse {
        // The error thrower returns Nothing, so the code below runs only for success statuses.
        if (!call.response.status.isSuccess()) throwGetPendingJobExecutionsError(context, call, payload)

        val builder = GetPendingJobExecutionsResponse.Builder()
        // With a null payload the builder keeps its defaults.
        if (payload != null) deserializeGetPendingJobExecutionsOperationBody(builder, payload)
        // correctErrors runs on every success path, with or without a body, before build.
        builder.correctErrors()
        return builder.build()
    }
}
