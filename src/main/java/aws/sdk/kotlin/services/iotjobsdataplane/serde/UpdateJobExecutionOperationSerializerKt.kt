/*
 * Writes the UpdateJobExecution request body as JSON. A descriptor is made for each optional
 * member on every call. serializeStruct then writes the members in the order of the calls below,
 * and only those that are not null, so a request with none set gives "{}". Numbers and booleans
 * are written as they are, the status as its enum name, and statusDetails as a JSON object of
 * string entries.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.UpdateJobExecutionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Builds the JSON body from every request member but thingName and jobId, which go in the URI.
 * A member that is not set is left out.
 */
internal fun serializeUpdateJobExecutionOperationBody(context: ExecutionContext, input: UpdateJobExecutionRequest): ByteArray {
    val serializer = JsonSerializer()
    val EXECUTIONNUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("executionNumber"))
    val EXPECTEDVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("expectedVersion"))
    val INCLUDEJOBDOCUMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("includeJobDocument"))
    val INCLUDEJOBEXECUTIONSTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("includeJobExecutionState"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val STATUSDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("statusDetails"))
    val STEPTIMEOUTINMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("stepTimeoutInMinutes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXECUTIONNUMBER_DESCRIPTOR)
        field(EXPECTEDVERSION_DESCRIPTOR)
        field(INCLUDEJOBDOCUMENT_DESCRIPTOR)
        field(INCLUDEJOBEXECUTIONSTATE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSDETAILS_DESCRIPTOR)
        field(STEPTIMEOUTINMINUTES_DESCRIPTOR)
    }

    // The order of these calls sets the order of the members in the output: for example,
    // expectedVersion 4, includeJobDocument true and status FAILED give
    // {"expectedVersion":4,"includeJobDocument":true,"status":"FAILED"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.executionNumber?.let { field(EXECUTIONNUMBER_DESCRIPTOR, it) }
        input.expectedVersion?.let { field(EXPECTEDVERSION_DESCRIPTOR, it) }
        input.includeJobDocument?.let { field(INCLUDEJOBDOCUMENT_DESCRIPTOR, it) }
        input.includeJobExecutionState?.let { field(INCLUDEJOBEXECUTIONSTATE_DESCRIPTOR, it) }
        // The enum is sent by its name, so JobExecutionStatus.FAILED becomes "FAILED".
        input.status?.let { field(STATUS_DESCRIPTOR, it.name) }
        // A null map leaves the member out. An empty map is still written, as "statusDetails":{}.
        if (input.statusDetails != null) {
            mapField(STATUSDETAILS_DESCRIPTOR) {
                // Entries are written in the map's own iteration order.
                for ((key, value) in input.statusDetails) {
                    entry(key, value)
                }
            }
        }
        input.stepTimeoutInMinutes?.let { field(STEPTIMEOUTINMINUTES_DESCRIPTOR, it) }
    }

    // This is called after serializeStruct has returned, so the object is already closed.
    return serializer.toByteArray()
}
