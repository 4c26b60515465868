/*
 * Pins the JSON contract of the app's network classes, using the Json instance SsmApi decodes
 * with. It covers defaults for absent fields, fields that must be present, ids that arrive as
 * numbers or strings, and the names that requests encode under.
 */
package com.talbevo.android

import com.talbevo.android.network.*
import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class WireFormatTest {
    /**
     * Sharing SsmApi.json means these tests see the same configuration as live calls.
     */
    private val json = SsmApi.json

    @Test
    fun absentFieldsTakeTheirDefaults() {
        assertEquals(MeetsResponse(false, emptyList()), json.decodeFromString<MeetsResponse>("{}"))
        assertEquals(OpenResultRow(null, "", ""), json.decodeFromString<OpenResultRow>("{}"))
        assertEquals(MeResponse(false, false, null), json.decodeFromString<MeResponse>("{}"))
        assertEquals(RaceDayProgress(0, 0), json.decodeFromString<RaceDayProgress>("{}"))
        assertEquals(ProtestCategoryOption(), json.decodeFromString<ProtestCategoryOption>("{}"))
        assertEquals(SimpleOkResponse(false, null), json.decodeFromString<SimpleOkResponse>("{}"))
    }

    @Test
    fun requiredFieldsFailWhenAbsent() {
        // Each body lacks a required field, and missing-field errors are a kind of
        // SerializationException, so every decode must throw.
        for (call in listOf<() -> Any>(
            { json.decodeFromString<ProtestActionResponse>("""{"ok":true}""") },
            { json.decodeFromString<ProtestRuleResponse>("""{"ok":true}""") },
            { json.decodeFromString<MeetDetailResponse>("""{"ok":true}""") },
            { json.decodeFromString<ProtestRaceOption>("""{"label":"Race 1"}""") },
            { json.decodeFromString<SetCurrentRaceRequest>("{}") },
        )) assertThrows(SerializationException::class.java) { call() }
    }

    @Test
    fun idsMayBeNumbersOrStrings() {
        // A numeric id decodes to its string form, 12 to "12", and an absent label to the empty
        // string.
        assertEquals(ProtestRaceOption("12", ""), json.decodeFromString<ProtestRaceOption>("""{"id":12}"""))
        assertEquals(ProtestRaceOption("r1", "Race 1"), json.decodeFromString<ProtestRaceOption>("""{"id":"r1","label":"Race 1"}"""))
        // The helmet number is also read from a number into a string, and is null when absent, as
        // the next line shows.
        assertEquals(ProtestSkaterOption("3", "", "7"), json.decodeFromString<ProtestSkaterOption>("""{"id":3,"helmetNumber":7}"""))
        assertEquals(ProtestSkaterOption("3", "Ana", null), json.decodeFromString<ProtestSkaterOption>("""{"id":"3","name":"Ana"}"""))
    }

    @Test
    fun requestsEncodeUnderTheirPropertyNames() {
        // Request bodies carry exactly their property names, with no wrapper or extra fields.
        assertEquals("""{"raceId":"r3"}""", json.encodeToString(SetCurrentRaceRequest("r3")))
        assertEquals("""{"direction":"next"}""", json.encodeToString(StepRaceRequest("next")))
        assertEquals("""{"meetId":"m1","pin":"4321"}""", json.encodeToString(MeetPinLoginRequest("m1", "4321")))
        assertEquals("""{"teams":[]}""", json.encodeToString(SaveRelayTeamsRequest(emptyList())))
    }
}
