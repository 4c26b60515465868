/*
 * Lets a String id field accept whichever JSON type the server sends.
 */
package com.talbevo.android.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads an id sent as a JSON number or a string as its text, e.g. 12 and "12" both give "12";
 * writes it back as a string.
 */
object AnyIdSerializer : KSerializer<String> {
    override val descriptor = PrimitiveSerialDescriptor("AnyId", PrimitiveKind.STRING)

    /**
     * Works only under a Json decoder, since any other decoder fails the cast; an object or array
     * in place of the id throws instead of decoding.
     */
    override fun deserialize(decoder: Decoder): String =
        (decoder as JsonDecoder).decodeJsonElement().jsonPrimitive.content

    override fun serialize(encoder: Encoder, value: String) = encoder.encodeString(value)
}
