/*
 * Writes the JSON body for the start-next-pending-job-execution request from two optional fields:
 * statusDetails as a JSON object of key/value entries and stepTimeoutInMinutes as a number. Null
 * fields are left out, so a request with neither field produces an empty JSON object.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.StartNextPendingJobExecutionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStartNextPendingJobExecutionOperationBody(context: ExecutionContext, input: StartNextPendingJobExecutionRequest): ByteArray {
    val serializer = JsonSerializer()
    val STATUSDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("statusDetails"))
    val STEPTIMEOUTINMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("stepTimeoutInMinutes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STATUSDETAILS_DESCRIPTOR)
        field(STEPTIMEOUTINMINUTES_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Entries are written in the map's own iteration order. An empty but non-null map still
        // produces an empty "statusDetails" object.
        if (input.statusDetails != null) {
            mapField(STATUSDETAILS_DESCRIPTOR) {
                for ((key, value) in input.statusDetails) {
                    entry(key, value)
                }
            }
        }
        // For example, stepTimeoutInMinutes = 30 adds "stepTimeoutInMinutes":30, while null leaves
        // the key out.
        input.stepTimeoutInMinutes?.let { field(STEPTIMEOUTINMINUTES_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
