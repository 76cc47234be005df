/*
 * Reads a JSON error payload into a ThrottlingException builder, keeping message and payload and
 * skipping every other key. The loop runs until findNextFieldIndex reports the end of the object.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.transform

import aws.sdk.kotlin.services.iotjobsdataplane.model.ThrottlingException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.util.decodeBase64Bytes

internal fun deserializeThrottlingExceptionError(builder: ThrottlingException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val payloadDescriptor = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("payload"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
        field(payloadDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        // Each pass handles exactly one key. A repeated key overwrites the earlier value in the
        // builder, and an unknown key's value is consumed by skipValue so parsing can continue.
        loop@while (true) {
            when (findNextFieldIndex()) {
                messageDescriptor.index -> {
                    builder.message = deserializeString()
                }
                payloadDescriptor.index -> {
                    // blob values arrive base64-encoded in JSON
                    builder.payload = deserializeString().decodeBase64Bytes()
                }
                // Null marks the end of the object; this break is the loop's only exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
