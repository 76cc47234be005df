/*
 * Reads a JSON error body into a CertificateValidationException builder, keeping only the message
 * member and discarding every other key.
 */
@file:JvmName("CertificateValidationExceptionDeserializerKt")

package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.CertificateValidationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCertificateValidationExceptionError(builder: CertificateValidationException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // MESSAGE_DESCRIPTOR has to be registered in OBJ_DESCRIPTOR, or findNextFieldIndex would never
    // report its index and message would be skipped.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends when findNextFieldIndex returns null at the end of the object, and
        // skipValue consumes unknown keys without storing them; for example, {"message":"m","x":1}
        // sets message to m and drops x.
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
