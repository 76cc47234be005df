/*
 * Turns a DescribeJobExecution HTTP response into either a thrown exception or values on the
 * response builder. On the error path, the buffered payload is attached to a copy of the call. The
 * restJson1 error code is then read and mapped to a typed exception, which gets metadata and is
 * thrown. On the success path, the body is read as one JSON object with a single known field,
 * "execution", whose value is handed to the job execution document deserializer.
 */
@file:JvmName("DescribeJobExecutionOperationDeserializerKt")

package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.DescribeJobExecutionResponse
import aws.sdk.kotlin.services.iotjobsdataplane.model.IotJobsDataPlaneException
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
 * Returns Nothing, so every path ends in a throw, including the path where the error body itself
 * cannot be parsed.
 */
internal fun throwDescribeJobExecutionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val response = call.response.withPayload(payload)
    // The per-code deserializers below get this copy, whose response carries the given payload
    // bytes, rather than the original call.
    val wrappedCall = call.copy(response = response)
    val errorDetails = try {
        // The error code is taken from the headers and payload; for example, a code of
        // "ThrottlingException" selects ThrottlingExceptionDeserializer below.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // When the error body cannot be parsed, the parse failure becomes the cause, and metadata
        // is still attached, but with null error details.
        throw IotJobsDataPlaneException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Map the modeled error code to its exception, falling back to the service base exception
    val err = when (errorDetails.code) {
        "CertificateValidationException" -> CertificateValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidRequestException" -> InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TerminalStateException" -> TerminalStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotJobsDataPlaneException(errorDetails.message)
    }

    // Metadata is set on whichever exception was chosen, including the fallback base exception,
    // using the response that carries the payload.
    setAseErrorMetadata(err, response, errorDetails)
    throw err
}


/**
 * Expects a non-null payload; the caller skips this function when there is no body.
 */
internal fun deserializeDescribeJobExecutionOperationBody(builder: DescribeJobExecutionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val EXECUTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("execution"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXECUTION_DESCRIPTOR)
    }

    // findNextFieldIndex returns null at the end of the object, which ends the loop. Unknown
    // fields are skipped, so {"execution":{...},"other":1} sets execution only. If "execution" is
    // absent, builder.execution is left untouched.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                EXECUTION_DESCRIPTOR.index -> builder.execution = deserializeJobExecutionDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
