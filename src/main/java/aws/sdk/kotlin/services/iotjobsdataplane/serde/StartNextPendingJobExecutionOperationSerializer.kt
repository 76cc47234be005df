/*
 * Builds the request for starting the next pending job execution: a PUT to
 * things/{thingName}/jobs/$next with a JSON body of the optional fields. The body bytes come from
 * serializeStartNextPendingJobExecutionOperationBody.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.StartNextPendingJobExecutionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class StartNextPendingJobExecutionOperationSerializer : HttpSerializer.NonStreaming<StartNextPendingJobExecutionRequest> {
    override fun serialize(context: ExecutionContext, input: StartNextPendingJobExecutionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        // The thing name is a path label, so a null value fails here with IllegalArgumentException
        // before any URL is built.
        requireNotNull(input.thingName) { "thingName is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("things"))
            add(PercentEncoding.SmithyLabel.encode(input.thingName))
            add(PercentEncoding.Path.encode("jobs"))
            // The backslash only escapes Kotlin string templating, so the literal segment is
            // "$next".
            add(PercentEncoding.Path.encode("\$next"))
        }
        val payload = serializeStartNextPendingJobExecutionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-empty body, and setMissing keeps any value that is
        // already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
