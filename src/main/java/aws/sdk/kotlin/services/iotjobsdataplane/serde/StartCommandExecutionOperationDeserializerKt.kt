/*
 * Turns a StartCommandExecution HTTP response into either a thrown service exception or the
 * response's executionId. The error path first reads the code and message with
 * RestJsonErrorDeserializer. It then builds a typed exception with the deserializer chosen for
 * that code, or the service base exception for any other code, and records the response, code and
 * message on it before throwing. The success path reads only the executionId member of the JSON
 * body into the response builder it is given.
 */
@file:JvmName("StartCommandExecutionOperationDeserializerKt")

package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.IotJobsDataPlaneException
import aws.sdk.kotlin.services.iotjobsdataplane.model.StartCommandExecutionResponse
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

/**
 * Never returns: maps this operation's modeled error codes to their exceptions, and any other code
 * to the service base exception.
 */
internal fun throwStartCommandExecutionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so it is put back as the body of a copy of the response;
    // the typed deserializers and the recorded metadata both get this copy.
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)
    val errorDetails = try {
        // If the body is not JSON this throws, and the base exception is thrown in its place with
        // the parse failure as its cause. Only the response is recorded on it, with no code or
        // message (see ErrorsTest.errorBodyThatIsNotJsonKeepsTheCause).
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw IotJobsDataPlaneException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // The code is already cut down to the shape name, so a header value such as
    // "ConflictException:uri" still matches here. A null code or a code not listed, such as
    // TerminalStateException, falls to else, which keeps only the message.
    val err = when (errorDetails.code) {
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotJobsDataPlaneException(errorDetails.message)
    }

    // This runs whichever branch built the exception, so every exception thrown from here carries
    // the response, plus the code and message where the error body or header gave them.
    setAseErrorMetadata(err, response, errorDetails)
    throw err
}

internal fun deserializeStartCommandExecutionOperationBody(builder: StartCommandExecutionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val EXECUTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("executionId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXECUTIONID_DESCRIPTOR)
    }

    // findNextFieldIndex gives null at the end of the object, which ends the loop. Members other
    // than executionId are skipped, so extra members in the body do not fail it. If executionId
    // appears twice, the last one wins.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                EXECUTIONID_DESCRIPTOR.index -> builder.executionId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
