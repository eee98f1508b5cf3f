package encoding

import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * The value-writing methods here cover primitives, strings, enums by index, nulls and nested
 * values; beginStructure and beginCollection return the encoder used for the parts of a composite
 * value.
 */
interface Encoder {
    val serializersModule: SerializersModule
    fun encodeNull()
    fun encodeInt(value: Int)
    fun encodeFloat(value: Float)
    fun encodeLong(value: Long)
    fun encodeBoolean(value: Boolean)
    fun encodeChar(value: Char)
    fun encodeByte(value: Byte)
    fun encodeShort(value: Short)
    fun encodeDouble(value: Double)
    fun encodeString(value: String)
    fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)
    fun encodeNotNullMark()
    fun <T : Any?> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T)
    fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder
    fun beginCollection(descriptor: SerialDescriptor): CompositeEncoder
    fun encodeInline(descriptor: SerialDescriptor): Encoder

    object EncoderDefaults {
        /** Writes a null or not-null mark before the value, unless the descriptor handles nulls itself. */
        fun encodeNullableSerializableValue(encoder: Encoder, serializer: KSerializer<Any?>, value: Any?) {
            // When the descriptor's isNullable is true, the value goes to the serializer as it is,
            // with no null or not-null mark.
            if (serializer.descriptor.isNullable) {
                encoder.encodeSerializableValue(serializer, value)
            } else if (value == null) {
                encoder.encodeNull()
            } else {
                // The mark comes before the value so a reader can tell a present value from a null
                // one.
                encoder.encodeNotNullMark()
                encoder.encodeSerializableValue(serializer, value)
            }
        }
    }
}
