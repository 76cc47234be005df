/*
 * Reads a JSON error payload into a TerminalStateException builder by walking the object's fields
 * one at a time. Only message is kept; every other key is skipped.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.transform

import aws.sdk.kotlin.services.iotjobsdataplane.model.TerminalStateException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTerminalStateExceptionError(builder: TerminalStateException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        // findNextFieldIndex gives the descriptor index of the next field, or null at the end of
        // the object. Any index that matches no descriptor goes to skipValue, which consumes that
        // value so the reader stays aligned for the next key.
        loop@while (true) {
            when (findNextFieldIndex()) {
                messageDescriptor.index -> {
                    // If message appears more than once, the last value wins.
                    builder.message = deserializeString()
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
