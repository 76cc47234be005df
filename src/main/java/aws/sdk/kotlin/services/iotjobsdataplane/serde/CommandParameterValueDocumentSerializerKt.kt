/*
 * Writes a CommandParameterValue through the caller's Serializer as one struct with the members S,
 * B, I, L, D, BIN and UL. Each member has its own value kind, from string and boolean through
 * integer, long, double and blob. Descriptors are rebuilt on every call, and the struct is opened
 * and closed by serializeStruct.
 */
@file:JvmName("CommandParameterValueDocumentSerializerKt")

package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.CommandParameterValue
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeCommandParameterValueDocument(serializer: Serializer, input: CommandParameterValue) {
    val S_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S"))
    val B_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("B"))
    val I_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("I"))
    val L_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("L"))
    val D_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("D"))
    val BIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("BIN"))
    // UL is declared with the String kind, the same as S, not with a numeric kind.
    val UL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UL"))
    // Fields are registered in alphabetical order by serial name, while the field calls below
    // write the members in the order S, B, I, L, D, BIN, UL.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(B_DESCRIPTOR)
        field(BIN_DESCRIPTOR)
        field(D_DESCRIPTOR)
        field(I_DESCRIPTOR)
        field(L_DESCRIPTOR)
        field(S_DESCRIPTOR)
        field(UL_DESCRIPTOR)
    }
    // A null property is left out, not written as null. For example, s = "on" and i = 3 with the
    // rest null gives a struct holding only S and I, and an input with every property null gives
    // an empty struct.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.s?.let { field(S_DESCRIPTOR, it) }
        input.b?.let { field(B_DESCRIPTOR, it) }
        input.i?.let { field(I_DESCRIPTOR, it) }
        input.l?.let { field(L_DESCRIPTOR, it) }
        input.d?.let { field(D_DESCRIPTOR, it) }
        input.bin?.let { field(BIN_DESCRIPTOR, it) }
        input.ul?.let { field(UL_DESCRIPTOR, it) }
    }
}
