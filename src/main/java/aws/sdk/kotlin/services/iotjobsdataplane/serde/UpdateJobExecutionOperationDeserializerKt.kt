/*
 * Maps an update job execution failure to a typed exception, and parses a success body into the
 * response builder. On the error path, the restJson1 error reader first gets the error code and
 * message; if that parse fails, a generic service exception is thrown instead. A per-error
 * deserializer is then chosen, metadata is attached, and the result is thrown. On the body path,
 * the JSON keys are walked, the nested execution state goes to its own reader, and jobDocument is
 * copied as a string.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.IotJobsDataPlaneException
import aws.sdk.kotlin.services.iotjobsdataplane.model.UpdateJobExecutionResponse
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

internal fun throwUpdateJobExecutionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the already-read payload and the call is copied with it, so
    // the per-error deserializers and the metadata step receive a response carrying those bytes.
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // The parse failure is kept as the cause, and metadata is set with no error details, since
        // none could be read.
        val err = IotJobsDataPlaneException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // For example, code "ThrottlingException" goes to ThrottlingExceptionDeserializer. A code not
    // listed here yields an IotJobsDataPlaneException holding only the parsed message.
    val ex = when (errorDetails.code) {
        "InvalidStateTransitionException" -> InvalidStateTransitionExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "CertificateValidationException" -> CertificateValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotJobsDataPlaneException(errorDetails.message)
    }

    // Metadata from the response and the parsed details is attached to whichever exception was
    // picked, including the fallback.
    setAseErrorMetadata(ex, response, errorDetails)

    throw ex
}


internal fun deserializeUpdateJobExecutionOperationBody(
    builder: UpdateJobExecutionResponse.Builder,
    payload: ByteArray
) {
    val deserializer = JsonDeserializer(payload)
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                // The same deserializer instance is passed on, so the nested struct is read from
                // the current position in the stream.
                EXECUTIONSTATE_DESCRIPTOR.index -> builder.executionState = deserializeJobExecutionStateDocument(deserializer)
                JOBDOCUMENT_DESCRIPTOR.index -> builder.jobDocument = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}

private val EXECUTIONSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("executionState"))
private val JOBDOCUMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobDocument"))
/**
 * Only these two keys are recognized. Every other key in the body is skipped.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(EXECUTIONSTATE_DESCRIPTOR)
    field(JOBDOCUMENT_DESCRIPTOR)
}
