/*
 * Turns the HTTP response of the start-next-pending-job-execution call into either a thrown typed
 * exception or fields on the response builder. On error, a restJson1 error code is read first, and
 * it picks a per-code deserializer or falls back to the generic service exception. On success, the
 * body's "execution" value goes to the job execution document reader.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.IotJobsDataPlaneException
import aws.sdk.kotlin.services.iotjobsdataplane.model.StartNextPendingJobExecutionResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwStartNextPendingJobExecutionError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    // The payload has already been read, so it is attached to a copy of the call so that per-code
    // deserializers and the error metadata can see the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If no error details can be parsed, a generic exception wrapping the parse failure is thrown.
    // It carries response metadata but no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = IotJobsDataPlaneException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // Codes are matched by exact string. For example, "ThrottlingException" builds its exception
    // from the same payload, while an unknown code keeps only the parsed message.
    val e = when (errorDetails.code) {
        "CertificateValidationException" -> CertificateValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotJobsDataPlaneException(errorDetails.message)
    }

    // Every branch gets the wrapped response and the parsed details here.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)

    throw e
}

internal fun deserializeStartNextPendingJobExecutionOperationBody(builder: StartNextPendingJobExecutionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val EXECUTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("execution"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXECUTION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                // A field's descriptor index is what findNextFieldIndex returns for that JSON key.
                // Unknown keys are skipped, and null ends the object.
                EXECUTION_DESCRIPTOR.index -> builder.execution = deserializeJobExecutionDocument(deserializer)

                null -> break
                else -> skipValue()
            }
        }
    }
}
