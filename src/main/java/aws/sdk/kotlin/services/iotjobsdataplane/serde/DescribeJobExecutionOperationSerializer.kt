/*
 * Builds a GET request for DescribeJobExecution with path things/{thingName}/jobs/{jobId}. Two
 * optional query parameters are added only when they are set.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.DescribeJobExecutionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DescribeJobExecutionOperationSerializer : HttpSerializer.NonStreaming<DescribeJobExecutionRequest>  {
    override fun serialize(context: ExecutionContext, input: DescribeJobExecutionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.GET
        // Both URI labels are checked before any URL is built, so a null thingName or jobId throws
        // IllegalArgumentException and no request is returned.
        val thingName = requireNotNull(input.thingName) { "thingName is bound to the URI and must not be null" }
        val jobId = requireNotNull(input.jobId) { "jobId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("things"))
            // Labels use SmithyLabel encoding while the literal segments use Path encoding, so
            // each user value stays one encoded segment value.
            add(PercentEncoding.SmithyLabel.encode(thingName))
            add(PercentEncoding.Path.encode("jobs"))
            add(PercentEncoding.SmithyLabel.encode(jobId))
        }
        // Null inputs are left out entirely. For example, executionNumber 5 with
        // includeJobDocument true gives executionNumber=5 and includeJobDocument=true.
        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            input.executionNumber?.let { add("executionNumber", it.toString()) }
            input.includeJobDocument?.let { add("includeJobDocument", it.toString()) }
        }
        
        return builder
    }
}
