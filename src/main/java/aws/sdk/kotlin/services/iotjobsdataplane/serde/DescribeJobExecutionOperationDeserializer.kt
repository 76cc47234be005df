/*
 * Turns a DescribeJobExecution HTTP response into a DescribeJobExecutionResponse. A non-success
 * status goes to throwDescribeJobExecutionError, and a successful body is parsed with
 * deserializeDescribeJobExecutionOperationBody.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.DescribeJobExecutionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeJobExecutionOperationDeserializer : HttpDeserializer.NonStreaming<DescribeJobExecutionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeJobExecutionResponse {
        val response = call.response
        // The status is checked before the builder is created, so an error response reaches the
        // error routine before any success-body parsing.
        if (!response.status.isSuccess()) throwDescribeJobExecutionError(context, call, payload)

        val builder = DescribeJobExecutionResponse.Builder()
        // A successful response with no payload still yields a response object, built from an
        // empty builder.
        if (payload != null) {
            deserializeDescribeJobExecutionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
