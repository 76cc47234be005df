/*
 * Turns an HTTP error reply into a ServiceQuotaExceededException, decoding the body onto its
 * builder only when body bytes were received.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ServiceQuotaExceededExceptionDeserializer : HttpDeserializer.NonStreaming<ServiceQuotaExceededException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ServiceQuotaExceededException {
        val builder = ServiceQuotaExceededException.Builder()
        // When the payload is null, nothing is parsed and build runs on an empty builder after
        // correctErrors.
        if (payload != null) {
            deserializeServiceQuotaExceededExceptionError(builder, payload)
        }
        return builder.apply { correctErrors() }.build()
    }
}
