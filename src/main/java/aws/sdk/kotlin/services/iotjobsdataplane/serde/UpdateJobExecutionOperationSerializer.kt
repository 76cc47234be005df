/*
 * Builds the POST request that updates a job execution. The path is
 * things/{thingName}/jobs/{jobId}, and the JSON body is produced by
 * serializeUpdateJobExecutionOperationBody.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.UpdateJobExecutionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class UpdateJobExecutionOperationSerializer : HttpSerializer.NonStreaming<UpdateJobExecutionRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateJobExecutionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url {
            // Both labels must be present before the path is built. A null value throws
            // IllegalArgumentException carrying the given message.
            requireNotNull(input.thingName) { "thingName is bound to the URI and must not be null" }
            requireNotNull(input.jobId) { "jobId is bound to the URI and must not be null" }
            // Each add appends one segment in order. The fixed words use Path encoding, while the
            // user-supplied labels use SmithyLabel encoding.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("things"))
                add(PercentEncoding.SmithyLabel.encode(input.thingName))
                add(PercentEncoding.Path.encode("jobs"))
                add(PercentEncoding.SmithyLabel.encode(input.jobId))
            }
        }
        val payload = serializeUpdateJobExecutionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing leaves any Content-Type that is already set in place. An empty body gets no
        // Content-Type header.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}
