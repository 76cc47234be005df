/*
 * Handles GetPendingJobExecutions responses in two directions. Errors are turned into thrown typed
 * exceptions, and success bodies are decoded into the response builder. The error path attaches
 * the payload to a copied call and reads the restJson1 error code. It maps the code to a modeled
 * exception, falling back to the service base exception, then sets metadata and throws. The body
 * path reads a JSON object with two list fields, "inProgressJobs" and "queuedJobs". Each element
 * in these lists is decoded by the job execution summary document deserializer.
 */
@file:JvmName("GetPendingJobExecutionsOperationDeserializerKt")

package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.GetPendingJobExecutionsResponse
import aws.sdk.kotlin.services.iotjobsdataplane.model.IotJobsDataPlaneException
import aws.sdk.kotlin.services.iotjobsdataplane.model.JobExecutionSummary
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Always throws. Unlike DescribeJobExecution, this mapping has no TerminalStateException case, so
 * that code falls through to the base exception with the parsed message.
 */
internal fun throwGetPendingJobExecutionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val response = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body is unparsable, the original parse exception is kept as the cause, and
        // the metadata carries no error details.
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
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotJobsDataPlaneException(errorDetails.message)
    }

    // Metadata comes from the response that carries the payload, so the thrown exception reflects
    // the same bytes the deserializers read.
    setAseErrorMetadata(err, response, errorDetails)
    throw err
}


/**
 * Must only be called with a non-null payload; the class-side deserializer checks this first.
 */
internal fun deserializeGetPendingJobExecutionsOperationBody(builder: GetPendingJobExecutionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are local to each call; their indexes are what findNextFieldIndex is compared
    // against below.
    val INPROGRESSJOBS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("inProgressJobs"))
    val QUEUEDJOBS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("queuedJobs"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INPROGRESSJOBS_DESCRIPTOR)
        field(QUEUEDJOBS_DESCRIPTOR)
    }

    // Reading stops when findNextFieldIndex returns null at the end of the object. Unknown fields
    // are skipped, and a list that is absent leaves its builder property unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                INPROGRESSJOBS_DESCRIPTOR.index -> builder.inProgressJobs =
                    deserializer.deserializeList(INPROGRESSJOBS_DESCRIPTOR) {
                        val summaries = mutableListOf<JobExecutionSummary>()
                        // Null elements are consumed with deserializeNull to keep the reader in
                        // step, then dropped. For example, [a, null, b] yields a two-element list
                        // [a, b], and [] yields an empty list.
                        while (hasNextElement()) {
                            val summary = if (nextHasValue()) {
                                deserializeJobExecutionSummaryDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            if (summary != null) { summaries.add(summary) }
                        }
                        summaries
                    }
                QUEUEDJOBS_DESCRIPTOR.index -> builder.queuedJobs =
                    deserializer.deserializeList(QUEUEDJOBS_DESCRIPTOR) {
                        val summaries = mutableListOf<JobExecutionSummary>()
                        while (hasNextElement()) {
                            val summary = if (nextHasValue()) {
                                deserializeJobExecutionSummaryDocument(deserializer)
                            } else {
                                deserializeNull()
                                null
                            }
                            if (summary != null) { summaries.add(summary) }
                        }
                        summaries
                    }
                // Null here means no fields remain in the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
