/*
 * Turns an error response into an InvalidStateTransitionException. When a body exists, its message
 * member is read into the Builder. With no body, the exception has a null message. The context and
 * call are ignored.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.InvalidStateTransitionException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InvalidStateTransitionExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidStateTransitionException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidStateTransitionException {
        val builder = InvalidStateTransitionException.Builder()
        if (payload != null) {
            deserializeInvalidStateTransitionExceptionError(builder, payload)
        }
        return builder.apply { correctErrors() }.build()
    }
}
