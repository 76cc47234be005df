// Stand-in for the runtime that this code was written against: JSON reading and writing, handed on
// to the streaming parser and generator of jackson-core.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream
import java.util.Base64

/** The field's key in a JSON object. */
public class JsonSerialName(public val name: String) : FieldTrait

private val factory = JsonFactory()

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().single().name

/**
 * One cursor over the whole payload: the parser always stands on the next token not yet read.
 * An empty payload reads as an empty object.
 */
public class JsonDeserializer(payload: ByteArray) :
    Deserializer, Deserializer.ElementIterator, Deserializer.EntryIterator {
    private val parser = factory.createParser(payload).apply { nextToken() }

    private fun expect(token: JsonToken) {
        check(parser.currentToken == token) { "expected $token but found ${parser.currentToken}" }
        parser.nextToken()
    }

    private fun endOf(token: JsonToken): Boolean {
        if (parser.currentToken != token) return false
        parser.nextToken()
        return true
    }

    override fun beginStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        if (parser.currentToken != null) expect(JsonToken.START_OBJECT)
        return FieldIterator(descriptor, this)
    }

    override fun beginList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator = apply { expect(JsonToken.START_ARRAY) }

    override fun beginMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator = apply { expect(JsonToken.START_OBJECT) }

    override fun hasNextElement(): Boolean = !endOf(JsonToken.END_ARRAY)

    override fun hasNextEntry(): Boolean = !endOf(JsonToken.END_OBJECT)

    override fun key(): String {
        val name = parser.currentName()
        expect(JsonToken.FIELD_NAME)
        return name
    }

    override fun nextHasValue(): Boolean = parser.currentToken != JsonToken.VALUE_NULL

    override fun deserializeString(): String {
        val text = parser.text
        expect(JsonToken.VALUE_STRING)
        return text
    }

    override fun deserializeLong(): Long {
        check(parser.currentToken?.isNumeric == true) { "expected a number but found ${parser.currentToken}" }
        val value = parser.longValue
        parser.nextToken()
        return value
    }

    override fun deserializeByteArray(): ByteArray = Base64.getDecoder().decode(deserializeString())

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }

    private inner class FieldIterator(private val descriptor: SdkObjectDescriptor, values: PrimitiveDeserializer) :
        Deserializer.FieldIterator, PrimitiveDeserializer by values {
        override fun findNextFieldIndex(): Int? {
            while (true) {
                if (parser.currentToken == null || endOf(JsonToken.END_OBJECT)) return null
                val name = key()
                // A key whose value is null is read as if it were absent.
                if (!nextHasValue()) {
                    deserializeNull()
                    continue
                }
                return descriptor.fields.firstOrNull { it.serialName == name }?.index
                    ?: Deserializer.FieldIterator.UNKNOWN_FIELD
            }
        }

        override fun skipValue() {
            parser.skipChildren()
            parser.nextToken()
        }
    }
}

public class JsonSerializer : Serializer, MapSerializer {
    private val output = ByteArrayOutputStream()
    private val generator = factory.createGenerator(output)

    override fun beginStruct(descriptor: SdkObjectDescriptor): Unit = generator.writeStartObject()

    override fun endStruct(): Unit = generator.writeEndObject()

    override fun field(descriptor: SdkFieldDescriptor, value: String): Unit = generator.writeStringField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean): Unit = generator.writeBooleanField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Int): Unit = generator.writeNumberField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Long): Unit = generator.writeNumberField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Double): Unit = generator.writeNumberField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: ByteArray): Unit =
        generator.writeStringField(descriptor.serialName, Base64.getEncoder().encodeToString(value))

    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        generator.writeObjectFieldStart(descriptor.serialName)
        block()
        generator.writeEndObject()
    }

    override fun entry(key: String, value: String): Unit = generator.writeStringField(key, value)

    public fun toByteArray(): ByteArray {
        generator.flush()
        return output.toByteArray()
    }
}
