/*
 * Turns an error response into an InvalidRequestException. When there is a body,
 * deserializeInvalidRequestExceptionError reads its message. With a null payload, the exception is
 * built with a null message. The context and call are not read.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.InvalidRequestException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InvalidRequestExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidRequestException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidRequestException {
        val builder = InvalidRequestException.Builder()
        if (payload != null) {
            deserializeInvalidRequestExceptionError(builder, payload)
        }
        return builder.apply { correctErrors() }.build()
    }
}
