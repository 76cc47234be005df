// Stand-in for the runtime that this code was written against: the field descriptors and the
// format-neutral interfaces that the serde code drives.
package aws.smithy.kotlin.runtime.serde

/**
 * Fewer kinds than the runtime's, which also has Float, Timestamp and Enum, among others.
 */
public sealed class SerialKind {
    public object Boolean : SerialKind()
    public object Integer : SerialKind()
    public object Long : SerialKind()
    public object Double : SerialKind()
    public object String : SerialKind()
    public object Blob : SerialKind()
    public object List : SerialKind()
    public object Map : SerialKind()
    public object Struct : SerialKind()
}

/** A format's detail of a field, such as its name in the document. */
public interface FieldTrait

/**
 * index is the field's place in the SdkObjectDescriptor that registers it.
 */
public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: List<FieldTrait> = traits.toList()
    public var index: Int = 0
        internal set
}

public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class Builder {
        private val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }

        @PublishedApi
        internal fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields.toList())
    }

    public companion object {
        public inline fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}

/**
 * Only strings, longs, blobs and null here; the runtime's also reads Int, Boolean, Double and
 * other primitives.
 */
public interface PrimitiveDeserializer {
    public fun deserializeString(): String
    public fun deserializeLong(): Long
    /** A blob: base64 text in the document. */
    public fun deserializeByteArray(): ByteArray
    public fun deserializeNull(): Nothing?
}

/**
 * Reads one document from its start; every nested reader goes on from where the last one stopped.
 */
public interface Deserializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): FieldIterator
    public fun beginList(descriptor: SdkFieldDescriptor): ElementIterator
    public fun beginMap(descriptor: SdkFieldDescriptor): EntryIterator

    public interface FieldIterator : PrimitiveDeserializer {
        /**
         * The index of the field whose value comes next, UNKNOWN_FIELD for a key that the
         * descriptor does not hold, and null at the end of the object.
         */
        public fun findNextFieldIndex(): Int?
        public fun skipValue()

        public companion object {
            public const val UNKNOWN_FIELD: Int = -1
        }
    }

    public interface ElementIterator : PrimitiveDeserializer {
        /** False, and the list is read, at its end. */
        public fun hasNextElement(): Boolean
        public fun nextHasValue(): Boolean
    }

    public interface EntryIterator : PrimitiveDeserializer {
        /** False, and the map is read, at its end. */
        public fun hasNextEntry(): Boolean
        public fun key(): String
        public fun nextHasValue(): Boolean
    }
}

public inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    beginStruct(descriptor).block()

public inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    beginList(descriptor).block()

public inline fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.EntryIterator.() -> T): T =
    beginMap(descriptor).block()

/**
 * Only these writers here; the runtime's Serializer also writes lists, nested structs and nulls.
 */
public interface Serializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor)
    public fun endStruct()
    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun field(descriptor: SdkFieldDescriptor, value: Boolean)
    public fun field(descriptor: SdkFieldDescriptor, value: Int)
    public fun field(descriptor: SdkFieldDescriptor, value: Long)
    public fun field(descriptor: SdkFieldDescriptor, value: Double)
    /** A blob, written as base64 text. */
    public fun field(descriptor: SdkFieldDescriptor, value: ByteArray)
    public fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit)
}

public interface MapSerializer {
    public fun entry(key: String, value: String)
}

public inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: Serializer.() -> Unit) {
    beginStruct(descriptor)
    block()
    endStruct()
}
