/*
 * Reads one JSON object from the given Deserializer into a JobExecutionSummary. Six wire keys are
 * declared as field descriptors and grouped into an object descriptor. A loop decodes each
 * recognised key onto a builder, and the builder is built once the object ends. Keys the
 * descriptor does not list are skipped.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.JobExecutionSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeJobExecutionSummaryDocument(deserializer: Deserializer): JobExecutionSummary {
    val builder = JobExecutionSummary.Builder()
    // Five keys are declared as Long and only jobId as String, which matches the deserializeLong
    // and deserializeString calls in the loop below.
    val EXECUTIONNUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("executionNumber"))
    val JOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobId"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("lastUpdatedAt"))
    val QUEUEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("queuedAt"))
    val STARTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("startedAt"))
    val VERSIONNUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("versionNumber"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXECUTIONNUMBER_DESCRIPTOR)
        field(JOBID_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(QUEUEDAT_DESCRIPTOR)
        field(STARTEDAT_DESCRIPTOR)
        field(VERSIONNUMBER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Each pass takes the next recognised key. For
            // {"jobId":"j1","executionNumber":3,"extra":true}, jobId becomes j1, executionNumber
            // becomes 3, extra is skipped, and the other four fields stay unset.
            when (findNextFieldIndex()) {
                EXECUTIONNUMBER_DESCRIPTOR.index -> builder.executionNumber = deserializeLong()
                JOBID_DESCRIPTOR.index -> builder.jobId = deserializeString()
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = deserializeLong()
                QUEUEDAT_DESCRIPTOR.index -> builder.queuedAt = deserializeLong()
                STARTEDAT_DESCRIPTOR.index -> builder.startedAt = deserializeLong()
                VERSIONNUMBER_DESCRIPTOR.index -> builder.versionNumber = deserializeLong()
                // A null index is the only way out of this loop, and it comes when no further
                // field remains in the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on the builder after every key has been read and before build.
    return builder.apply { correctErrors() }.build()
}
