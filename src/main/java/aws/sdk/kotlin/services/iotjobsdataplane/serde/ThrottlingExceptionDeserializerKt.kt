/*
 * Reads a JSON error body into a ThrottlingException builder, copying the message and payload keys
 * named by the descriptors below and stepping over any other key.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.ThrottlingException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeThrottlingExceptionError(builder: ThrottlingException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // findNextFieldIndex yields the index of the next key that matches a descriptor, or
            // null once the object ends. Any other index falls to skipValue, so the reader moves
            // past that value before the next lookup.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                PAYLOAD_DESCRIPTOR.index -> builder.payload = deserializeByteArray()
                null -> break
                else -> skipValue()
            }
        }
    }
}

private val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
private val PAYLOAD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("payload"))
/**
 * Only fields registered here can be matched by name, so a descriptor left out of this list would
 * never be assigned.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(MESSAGE_DESCRIPTOR)
    field(PAYLOAD_DESCRIPTOR)
}
