/*
 * Turns a StartNextPendingJobExecutionRequest into a JSON request body. Two field descriptors are
 * registered in an object descriptor, then the struct is written field by field and returned as
 * bytes. The body carries at most the two members statusDetails and stepTimeoutInMinutes.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.transform

import aws.sdk.kotlin.services.iotjobsdataplane.model.StartNextPendingJobExecutionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStartNextPendingJobExecutionOperationBody(
    context: ExecutionContext,
    input: StartNextPendingJobExecutionRequest
): ByteArray {
    val serializer = JsonSerializer()
    val statusDetailsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("statusDetails"))
    val stepTimeoutInMinutesDescriptor = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("stepTimeoutInMinutes"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(statusDetailsDescriptor)
        field(stepTimeoutInMinutesDescriptor)
    }

    serializer.serializeStruct(objDescriptor) {
        // A null member is not written at all, so a request with both members null yields a JSON
        // object with no fields.
        input.statusDetails?.let {
            mapField(statusDetailsDescriptor) {
                // Each map entry becomes one string-keyed property inside the statusDetails
                // object, in the map's iteration order.
                for ((key, value) in it) {
                    entry(key, value)
                }
            }
        }

        // The Long is written as a JSON number; for example, 30 becomes "stepTimeoutInMinutes":
        // 30.
        input.stepTimeoutInMinutes?.let { field(stepTimeoutInMinutesDescriptor, it) }
    }

    return serializer.toByteArray()
}
