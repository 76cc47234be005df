/*
 * Builds a CertificateValidationException from an HTTP error response:
 * deserializeCertificateValidationExceptionError parses a non-null body into the builder, then
 * correctErrors and build run on that same builder.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.CertificateValidationException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CertificateValidationExceptionDeserializer : HttpDeserializer.NonStreaming<CertificateValidationException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CertificateValidationException {
        val builder = CertificateValidationException.Builder()
        // With a null payload, parsing is skipped and the exception comes from an untouched
        // builder.
        if (payload != null) {
            deserializeCertificateValidationExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
