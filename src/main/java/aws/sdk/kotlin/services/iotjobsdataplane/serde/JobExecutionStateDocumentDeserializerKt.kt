/*
 * Turns a JSON job execution state object into a JobExecutionState. It reads status, statusDetails
 * and versionNumber, and it uses deserializeStatusDetails from the JobExecution reader for the
 * map. It starts reading from wherever the given deserializer stands.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.JobExecutionState
import aws.sdk.kotlin.services.iotjobsdataplane.model.JobExecutionStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a JobExecutionState, from where the deserializer stands.
 */
fun deserializeJobExecutionStateDocument(deserializer: Deserializer): JobExecutionState {
    val builder = JobExecutionState.Builder()
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val STATUSDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("statusDetails"))
    val VERSIONNUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("versionNumber"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUS_DESCRIPTOR)
        field(STATUSDETAILS_DESCRIPTOR)
        field(VERSIONNUMBER_DESCRIPTOR)
    }
    // Example: {"status":"SUCCEEDED","statusDetails":{"progress":"100%"},"versionNumber":3} gives
    // status SUCCEEDED, statusDetails {progress=100%} and versionNumber 3. Any other member is
    // skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // An unknown or lower-case status makes valueOf throw IllegalArgumentException.
                STATUS_DESCRIPTOR.index -> builder.status = JobExecutionStatus.valueOf(deserializeString())
                STATUSDETAILS_DESCRIPTOR.index -> builder.statusDetails = deserializeStatusDetails(deserializer, STATUSDETAILS_DESCRIPTOR)
                VERSIONNUMBER_DESCRIPTOR.index -> builder.versionNumber = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors changes nothing, so absent members leave their properties null, and equals
    // then compares those nulls.
    return builder.apply { correctErrors() }.build()
}
