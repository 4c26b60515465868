// Stand-in for the meet server that the app calls, which can't be had here: a small HTTP server on
// 127.0.0.1 that serves the app's calls from stubs/meets.json. It checks sign-ins and keeps
// sessions, each meet's current race and the filed protests in memory, and computes every answer
// from that data and the request. Tests start one per test.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.talbevo.android.network.*
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class Skater(val id: String, val name: String, val team: String, val helmet: String = "", val division: String = "")

@Serializable
class Race(
    val id: String, val group: String, val division: String = "", val distance: String,
    val kind: String = "standard", val relay: Boolean = false, val lanes: List<String>, val finish: List<String> = emptyList(),
)

@Serializable
class Meet(
    val id: String, val meetName: String, val date: String, val location: String, val pin: String = "",
    var current: Int? = null, val protestFee: Double = 0.0, val protestDeadlineMinutes: Int = 0,
    val officialContactId: String = "", val staff: Map<String, String> = emptyMap(),
    val skaters: List<Skater> = emptyList(), val races: List<Race> = emptyList(),
)

@Serializable
class User(val email: String, val password: String, val displayName: String, val roles: List<String>, val team: String? = null)

@Serializable
class StubData(val users: List<User>, val meets: List<Meet>, val protestCategories: List<ProtestCategoryOption>)

/** A signed-in session: a user, or the meet whose PIN opened it. */
class Session(val user: User?, val pinMeet: String?)

class Fail(val status: Int, message: String) : Exception(message)

class StubServer(file: File = File("stubs/meets.json")) {
    private val json = Json { ignoreUnknownKeys = true }
    val data = json.decodeFromString<StubData>(file.readText())
    private val sessions = HashMap<String, Session>()
    private val protests = ArrayList<Triple<String, String, Protest>>() // meet id, coach email, protest
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url get() = "http://127.0.0.1:${server.address.port}"

    fun start() = apply {
        server.createContext("/api/") { ex ->
            val (status, body) = try { 200 to route(ex) } catch (e: Fail) { e.status to json.encodeToString(SimpleOkResponse(false, e.message)) }
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private inline fun <reified T> body(ex: HttpExchange): T = json.decodeFromString(ex.requestBody.reader().readText())
    private inline fun <reified T> ok(value: T) = json.encodeToString(value)

    private fun route(ex: HttpExchange): String {
        val parts = ex.requestURI.path.removePrefix("/api/").split("/")
        val meetId = parts.indexOf("meets").takeIf { it >= 0 }?.let { parts.getOrNull(it + 1) }
        val shape = parts.joinToString("/") { if (it == meetId) "*" else it }
        val sid = ex.requestHeaders.getFirst("Cookie")?.let { Regex("sid=([\\w-]+)").find(it)?.groupValues?.get(1) }
        val session = sessions[sid]
        val meet by lazy { data.meets.find { it.id == meetId } ?: throw Fail(404, "Unknown meet") }
        return when ("${ex.requestMethod} $shape") {
            "GET meets" -> ok(MeetsResponse(true, data.meets.map { MeetSummary(it.id, it.meetName, it.date, it.location, isLive(it)) }))
            "GET meets/*/live" -> ok(live(meet))
            "GET meets/*/results" -> ok(results(meet))
            "GET auth/me" -> ok(MeResponse(true, session != null, session?.user?.let { CurrentUser(it.displayName, it.roles, it.team) }))
            "GET auth/pin-meets" -> ok(data.meets.filter { it.pin.isNotEmpty() }.map { MeetPinMeetOption(it.id, it.meetName) })
            "POST auth/login" -> {
                val req = body<LoginRequest>(ex)
                if (req.email.isBlank() || req.password.isBlank()) throw Fail(400, "Enter your email and password")
                val user = data.users.find { it.email == req.email && it.password == req.password } ?: throw Fail(401, "Wrong email or password")
                signIn(ex, Session(user, null))
            }
            "POST auth/pin" -> {
                val req = body<MeetPinLoginRequest>(ex)
                val m = data.meets.find { it.id == req.meetId && it.pin.isNotEmpty() } ?: throw Fail(400, "Choose a meet")
                if (req.pin != m.pin) throw Fail(401, "Wrong PIN")
                signIn(ex, Session(null, m.id))
            }
            "POST auth/logout" -> ok(SimpleOkResponse(sessions.remove(sid) != null))
            "GET staff/meets" -> ok(MyStaffMeetsResponse(true, data.meets.mapNotNull { m -> role(session, m)?.let { StaffMeet(m.id, m.meetName, m.date, it) } }))
            "POST staff/meets/*/step" -> {
                val m = staffMeet(session, meet)
                val step = if (body<StepRaceRequest>(ex).direction == "prev") -1 else 1
                m.current = ((m.current ?: -1) + step).coerceIn(0, m.races.size)
                ok(SimpleOkResponse(true))
            }
            "POST staff/meets/*/current" -> {
                val m = staffMeet(session, meet)
                val raceId = body<SetCurrentRaceRequest>(ex).raceId
                val index = m.races.indexOfFirst { it.id == raceId }
                if (index < 0) throw Fail(400, "Unknown race")
                m.current = index
                ok(SimpleOkResponse(true))
            }
            "GET coach/meets" -> {
                val coach = coach(session)
                ok(data.meets.mapNotNull { m ->
                    val mine = m.skaters.count { it.team == coach.team }
                    if (mine == 0) null else CoachMeet(m.id, m.meetName, m.date, mine, protests.count { it.first == m.id && it.second == coach.email })
                })
            }
            "GET coach/meets/*/protest-form" -> {
                val coach = coach(session)
                ok(CoachProtestForm(
                    data.protestCategories,
                    meet.races.map { ProtestRaceOption(it.id, label(meet, it)) },
                    meet.skaters.filter { it.team == coach.team }.map { ProtestSkaterOption(it.id, it.name, it.helmet) },
                    meet.protestFee, meet.protestDeadlineMinutes, meet.officialContactId,
                ))
            }
            "POST coach/meets/*/protests" -> {
                val coach = coach(session)
                val p = body<Protest>(ex)
                val category = data.protestCategories.find { it.name == p.category } ?: throw Fail(400, "Choose a category")
                if (category.raceSpecific && meet.races.none { it.id == p.raceId }) throw Fail(400, "Choose a race for ${category.name}")
                val filed = p.copy(id = "${protests.size + 1}", status = "open")
                protests += Triple(meet.id, coach.email, filed)
                ok(ProtestActionResponse(true, filed, protests.count { it.first == meet.id && it.third.status == "open" }))
            }
            else -> throw Fail(404, "No such call")
        }
    }

    private fun signIn(ex: HttpExchange, session: Session): String {
        val sid = UUID.randomUUID().toString()
        sessions[sid] = session
        ex.responseHeaders.add("Set-Cookie", "sid=$sid; Path=/")
        return ok(SimpleOkResponse(true))
    }

    private fun role(session: Session?, m: Meet) = if (session?.pinMeet == m.id) "pin_staff" else m.staff[session?.user?.email]

    private fun staffMeet(session: Session?, m: Meet) = if (role(session, m) != null) m else throw Fail(403, "Not staff at ${m.meetName}")

    private fun coach(session: Session?) = session?.user?.takeIf { "coach" in it.roles } ?: throw Fail(403, "Coaches only")

    private fun isLive(m: Meet) = m.current.let { it != null && it < m.races.size }

    private fun label(m: Meet, r: Race) = "Race ${m.races.indexOf(r) + 1} · ${listOf(r.group, r.division, r.distance).filter { it.isNotEmpty() }.joinToString(" ")}"

    private fun live(m: Meet): LiveRaceDayResponse {
        val current = m.current ?: return LiveRaceDayResponse()
        fun item(r: Race) = RaceDayItem(r.id, label(m, r), r.relay, r.lanes.mapIndexed { i, id ->
            m.skaters.find { it.id == id }?.let { LaneEntry(i + 1, it.name, it.team, it.helmet, it.division) } ?: LaneEntry(i + 1, team = id)
        })
        val done = m.races.take(current).filter { it.finish.isNotEmpty() }
        return LiveRaceDayResponse(
            true, m.meetName, RaceDayProgress(m.races.size, current), m.races.getOrNull(current)?.let(::item),
            m.races.drop(current + 1).map(::item), done.takeLast(3).reversed().map { finishOrder(m, it) },
        )
    }

    // Places from the finish list; a skater who did not finish has none and comes last.
    private fun finishOrder(m: Meet, r: Race) = OpenResultsSection(
        "${r.group} ${r.division}".trim(), r.distance,
        r.lanes.sortedBy { r.finish.indexOf(it).takeIf { i -> i >= 0 } ?: r.lanes.size }.map { id ->
            val s = m.skaters.first { it.id == id }
            OpenResultRow(r.finish.indexOf(id).takeIf { it >= 0 }?.let { "${it + 1}" }, s.name, s.team)
        },
    )

    // Standings add up the points of each finished race of a kind, per group and division.
    private fun results(m: Meet): ResultsResponse {
        val done = m.races.take(m.current ?: 0).filter { it.finish.isNotEmpty() && !it.relay }
        fun standings(kind: String) = done.filter { it.kind == kind }.groupBy { it.group to it.division }.map { (key, races) ->
            val points = races.flatMap { r -> r.finish.mapIndexed { i, id -> id to POINTS.getOrElse(i) { 0.0 } } }
                .groupBy({ it.first }, { it.second }).mapValues { it.value.sum() }.entries.sortedByDescending { it.value }
            StandardResultsSection(key.first, key.second, points.mapIndexed { i, (id, total) ->
                val s = m.skaters.first { it.id == id }
                StandingRow(i + 1, s.name, s.team, total)
            })
        }
        return ResultsResponse(true, standings("standard"), standings("quad"), done.filter { it.kind == "open" }.map { finishOrder(m, it) })
    }

    companion object {
        val POINTS = listOf(34.0, 21.0, 13.0, 8.0, 5.0, 3.0, 2.0, 1.0)
    }
}
