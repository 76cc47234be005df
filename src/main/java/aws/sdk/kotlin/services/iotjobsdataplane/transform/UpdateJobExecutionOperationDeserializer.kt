/*
 * Turns the HTTP response of an UpdateJobExecution call into an UpdateJobExecutionResponse. A
 * non-success status is first handed to throwUpdateJobExecutionError; otherwise the body is parsed
 * into a builder, which is corrected and built.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.transform

import aws.sdk.kotlin.services.iotjobsdataplane.model.UpdateJobExecutionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdateJobExecutionOperationDeserializer : HttpDeserialize<UpdateJobExecutionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateJobExecutionResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwUpdateJobExecutionError(context, call)
        }

        val builder = UpdateJobExecutionResponse.Builder()
        // A missing body leaves the builder untouched, so the response is built with every member
        // unset.
        response.body.readAll()?.let { deserializeUpdateJobExecutionOperationBody(builder, it) }

        builder.correctErrors()

        return builder.build()
    }
}
