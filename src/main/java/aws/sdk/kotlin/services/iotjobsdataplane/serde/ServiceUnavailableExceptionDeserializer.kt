/*
 * Turns an HTTP error reply into a ServiceUnavailableException, filling it from the body bytes
 * only when a body exists.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.ServiceUnavailableException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ServiceUnavailableExceptionDeserializer : HttpDeserializer.NonStreaming<ServiceUnavailableException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ServiceUnavailableException {
        val builder = ServiceUnavailableException.Builder()
        // With a null payload, the exception keeps whatever defaults an empty builder gives.
        if (payload != null) {
            deserializeServiceUnavailableExceptionError(builder, payload)
        }
        return builder.apply { correctErrors() }.build()
    }
}
