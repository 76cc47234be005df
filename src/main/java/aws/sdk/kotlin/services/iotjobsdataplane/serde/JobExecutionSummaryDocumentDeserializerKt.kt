package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.JobExecutionSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * Reads one JSON object into a JobExecutionSummary. Members missing from the input leave their
 * builder properties unset.
 */
fun deserializeJobExecutionSummaryDocument(deserializer: Deserializer): JobExecutionSummary {
    val builder = JobExecutionSummary.Builder()
    var key0: aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Long, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("executionNumber"))
    var key1: aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.String, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("jobId"))
    var key2: aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Long, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("lastUpdatedAt"))
    var key3: aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Long, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("queuedAt"))
    var key4: aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Long, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("startedAt"))
    var key5: aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor = aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor(aws.smithy.kotlin.runtime.serde.SerialKind.Long, aws.smithy.kotlin.runtime.serde.json.JsonSerialName("versionNumber"))
    // Every key must be added here, because the when below matches on each key's index within this
    // descriptor.
    var OBJ_DESCRIPTOR = aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor.build {
        field(key0)
        field(key1)
        field(key2)
        field(key3)
        field(key4)
        field(key5)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // If a member appears twice in the input, it is assigned twice, so its last
                // occurrence wins.
                key0.index -> builder.executionNumber = deserializeLong()
                key1.index -> builder.jobId = deserializeString()
                key2.index -> builder.lastUpdatedAt = deserializeLong()
                key3.index -> builder.queuedAt = deserializeLong()
                key4.index -> builder.startedAt = deserializeLong()
                key5.index -> builder.versionNumber = deserializeLong()
                // A null index marks the end of the object and is the only way out of the loop.
                // Unknown member names are skipped rather than rejected.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.apply { correctErrors() }.build()
}
