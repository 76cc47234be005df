/*
 * Turns JSON job execution objects into JobExecution models. deserializeJobExecutionDocument walks
 * the object's members, matches each one against a descriptor and stores it on a Builder. It hands
 * statusDetails to deserializeStatusDetails, which the JobExecutionState reader also uses. Both
 * functions read from the Deserializer passed in, so the caller must position it at the object,
 * and reading moves it past what was consumed.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.JobExecution
import aws.sdk.kotlin.services.iotjobsdataplane.model.JobExecutionStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object into a JobExecution, from where the deserializer stands. Members missing
 * from the input leave their builder properties unset.
 */
fun deserializeJobExecutionDocument(deserializer: Deserializer): JobExecution {
    // Every property starts null, so a member absent from the JSON stays null in the result.
    val builder = JobExecution.Builder()
    // Each descriptor ties one JSON member name to a field. Its index is what findNextFieldIndex
    // reports when that member is found.
    val APPROXIMATESECONDSBEFORETIMEDOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("approximateSecondsBeforeTimedOut"))
    val EXECUTIONNUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("executionNumber"))
    val JOBDOCUMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobDocument"))
    val JOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobId"))
    val LASTUPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("lastUpdatedAt"))
    val QUEUEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("queuedAt"))
    val STARTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("startedAt"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val STATUSDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("statusDetails"))
    val THINGNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("thingName"))
    val VERSIONNUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("versionNumber"))
    // Every descriptor must be registered here, or its member would not be recognized and would
    // fall into skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPROXIMATESECONDSBEFORETIMEDOUT_DESCRIPTOR)
        field(EXECUTIONNUMBER_DESCRIPTOR)
        field(JOBDOCUMENT_DESCRIPTOR)
        field(JOBID_DESCRIPTOR)
        field(LASTUPDATEDAT_DESCRIPTOR)
        field(QUEUEDAT_DESCRIPTOR)
        field(STARTEDAT_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSDETAILS_DESCRIPTOR)
        field(THINGNAME_DESCRIPTOR)
        field(VERSIONNUMBER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Members arrive in JSON order, not descriptor order. A repeated member overwrites the
            // earlier value, and unknown members are skipped.
            when (findNextFieldIndex()) {
                APPROXIMATESECONDSBEFORETIMEDOUT_DESCRIPTOR.index -> builder.approximateSecondsBeforeTimedOut = deserializeLong()
                EXECUTIONNUMBER_DESCRIPTOR.index -> builder.executionNumber = deserializeLong()
                JOBDOCUMENT_DESCRIPTOR.index -> builder.jobDocument = deserializeString()
                JOBID_DESCRIPTOR.index -> builder.jobId = deserializeString()
                LASTUPDATEDAT_DESCRIPTOR.index -> builder.lastUpdatedAt = deserializeLong()
                QUEUEDAT_DESCRIPTOR.index -> builder.queuedAt = deserializeLong()
                STARTEDAT_DESCRIPTOR.index -> builder.startedAt = deserializeLong()
                // The status string must be an exact enum name. "succeeded", or a name outside
                // JobExecutionStatus, makes valueOf throw IllegalArgumentException and aborts the
                // whole read.
                STATUS_DESCRIPTOR.index -> builder.status = JobExecutionStatus.valueOf(deserializeString())
                // The map is read through the same deserializer that drives this struct, so
                // reading continues from the current position.
                STATUSDETAILS_DESCRIPTOR.index -> builder.statusDetails = deserializeStatusDetails(deserializer, STATUSDETAILS_DESCRIPTOR)
                THINGNAME_DESCRIPTOR.index -> builder.thingName = deserializeString()
                VERSIONNUMBER_DESCRIPTOR.index -> builder.versionNumber = deserializeLong()
                // Null from findNextFieldIndex marks the end of the object.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors returns the builder unchanged, so missing members reach build as null.
    return builder.apply { correctErrors() }.build()
}

/**
 * Reads a statusDetails object of string values. An entry whose value is null is dropped.
 */
internal fun deserializeStatusDetails(deserializer: Deserializer, descriptor: SdkFieldDescriptor): Map<String, String> =
    deserializer.deserializeMap(descriptor) {
        // Example: {"progress":"100%","note":null} yields {progress=100%}.
        val details = mutableMapOf<String, String>()
        while (hasNextEntry()) {
            val name = key()
            // A null value is consumed by deserializeNull, so the next key() reads the following
            // entry and not the leftover null.
            if (nextHasValue()) {
                details[name] = deserializeString()
            } else {
                deserializeNull()
            }
        }
        // An empty JSON object gives an empty map, never null.
        details
    }
