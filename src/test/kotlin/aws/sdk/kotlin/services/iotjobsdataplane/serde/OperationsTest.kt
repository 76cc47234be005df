/*
 * Round-trip tests of the operation serializers and deserializers. The top-level helpers are
 * shared with ErrorsTest: a blank ExecutionContext, call for a response with a status and headers,
 * json for a body, and bodyText for a built request's body. EXECUTION is one job execution in JSON
 * that holds a null map value and an unknown nested member. assertExecution checks it through
 * toString, so member order and number formats are fixed by the expected string.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.CommandParameterValue
import aws.sdk.kotlin.services.iotjobsdataplane.model.DescribeJobExecutionRequest
import aws.sdk.kotlin.services.iotjobsdataplane.model.JobExecution
import aws.sdk.kotlin.services.iotjobsdataplane.model.JobExecutionStatus
import aws.sdk.kotlin.services.iotjobsdataplane.model.StartNextPendingJobExecutionRequest
import aws.sdk.kotlin.services.iotjobsdataplane.model.UpdateJobExecutionRequest
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/**
 * One context is shared by every test in both files.
 */
val context = ExecutionContext()

/**
 * The response has an empty body; tests pass the payload to deserialize on its own.
 */
fun call(status: Int, vararg headers: Pair<String, String>): HttpCall = HttpCall(HttpResponse(HttpStatusCode(status), Headers(*headers)))

/**
 * trimIndent removes the common indent, so multi-line raw strings can be laid out freely.
 */
fun json(text: String): ByteArray = text.trimIndent().encodeToByteArray()

/**
 * Gives null when the body is empty, so a serializer that set no body can be told apart from one
 * that wrote "{}".
 */
fun HttpRequestBuilder.bodyText(): String? = body.bytes()?.decodeToString()

/**
 * "note":null must be dropped from statusDetails (expected {step=2}), and "unknown" must be
 * skipped with its nested array and object. jobDocument is a JSON string, so its text is kept as
 * it is.
 */
const val EXECUTION = """{"approximateSecondsBeforeTimedOut":60,"executionNumber":3,"jobDocument":"{\"op\":\"reboot\"}",
    "jobId":"job1","lastUpdatedAt":1700000200,"queuedAt":1700000000,"startedAt":1700000100,"status":"IN_PROGRESS",
    "statusDetails":{"step":"2","note":null},"thingName":"my thing","versionNumber":4,"unknown":{"a":[1,{"b":2}]}}"""

fun assertExecution(execution: JobExecution?) {
    // Numbers, the status and the map are compared as JobExecution's toString spells them.
    assertEquals(
        "JobExecution(approximateSecondsBeforeTimedOut=60,executionNumber=3,jobDocument={\"op\":\"reboot\"},jobId=job1," +
            "lastUpdatedAt=1700000200,queuedAt=1700000000,startedAt=1700000100,status=IN_PROGRESS," +
            "statusDetails={step=2},thingName=my thing,versionNumber=4)",
        execution.toString(),
    )
}

class OperationsTest {
    @Test
    fun describeJobExecution() {
        val serializer = DescribeJobExecutionOperationSerializer()
        val request = serializer.serialize(context, DescribeJobExecutionRequest {
            thingName = "my thing/1"
            jobId = "job1"
            executionNumber = 3
            includeJobDocument = false
        })
        assertEquals(HttpMethod.GET, request.method)
        // The space becomes %20 and the slash becomes %2F, so "my thing/1" stays one path segment.
        // Query parameters appear only for members that are set, and false is still sent because
        // it is set.
        assertEquals("/things/my%20thing%2F1/jobs/job1?executionNumber=3&includeJobDocument=false", request.url.toString())
        val bare = serializer.serialize(context, DescribeJobExecutionRequest { thingName = "t"; jobId = "j" })
        // No optional member is set, so no "?" is appended.
        assertEquals("/things/t/jobs/j", bare.url.toString())

        val response = DescribeJobExecutionOperationDeserializer().deserialize(context, call(200), json("""{"execution":$EXECUTION}"""))
        assertExecution(response.execution)
    }

    @Test
    fun getPendingJobExecutions() {
        // The null entries in both lists must be dropped: inProgressJobs keeps one element, and
        // queuedJobs keeps b and c.
        val body = json("""{"inProgressJobs":[{"jobId":"a","executionNumber":1,"queuedAt":10,"startedAt":11,"lastUpdatedAt":12,"versionNumber":2},null],
            "queuedJobs":[{"jobId":"b"},null,{"jobId":"c"}]}""")
        val response = GetPendingJobExecutionsOperationDeserializer().deserialize(context, call(200), body)
        val inProgress = response.inProgressJobs!!.single()
        // The numbers must come back as Long values, as in 1L.
        assertEquals(listOf("a", 1L, 10L, 11L, 12L, 2L), with(inProgress) { listOf(jobId, executionNumber, queuedAt, startedAt, lastUpdatedAt, versionNumber) })
        assertEquals(listOf("b", "c"), response.queuedJobs!!.map { it.jobId })
    }

    @Test
    fun startNextPendingJobExecution() {
        val serializer = StartNextPendingJobExecutionOperationSerializer()
        val request = serializer.serialize(context, StartNextPendingJobExecutionRequest {
            thingName = "my thing"
            statusDetails = mapOf("step" to "1")
            stepTimeoutInMinutes = 15
        })
        assertEquals(HttpMethod.PUT, request.method)
        // "$next" is a literal path segment; the backslash only stops Kotlin string templating.
        assertEquals("/things/my%20thing/jobs/\$next", request.url.toString())
        assertEquals("application/json", request.headers["Content-Type"])
        // thingName goes in the path, not the body, and unset members such as includeJobDocument
        // are left out of the body.
        assertEquals("""{"statusDetails":{"step":"1"},"stepTimeoutInMinutes":15}""", request.bodyText())
        // With no optional member set, the body is still written, as "{}".
        assertEquals("{}", serializer.serialize(context, StartNextPendingJobExecutionRequest { thingName = "t" }).bodyText())

        val response = StartNextPendingJobExecutionOperationDeserializer().deserialize(context, call(200), json("""{"execution":$EXECUTION}"""))
        assertExecution(response.execution)
    }

    @Test
    fun updateJobExecution() {
        val request = UpdateJobExecutionOperationSerializer().serialize(context, UpdateJobExecutionRequest {
            thingName = "t"
            jobId = "j"
            status = JobExecutionStatus.FAILED
            expectedVersion = 4
            includeJobDocument = true
        })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/things/t/jobs/j", request.url.toString())
        assertEquals("application/json", request.headers["Content-Type"])
        // The body members follow the serializer's call order, not the order in which the request
        // set them.
        assertEquals("""{"expectedVersion":4,"includeJobDocument":true,"status":"FAILED"}""", request.bodyText())

        val body = json("""{"executionState":{"status":"FAILED","statusDetails":{"reason":"disk"},"versionNumber":5},"jobDocument":"{}"}""")
        val response = UpdateJobExecutionOperationDeserializer().deserialize(context, call(200), body)
        assertEquals("JobExecutionState(status=FAILED,statusDetails={reason=disk},versionNumber=5)", response.executionState.toString())
        assertEquals("{}", response.jobDocument)
        // Two separate deserializations of the same body must be equal and hash alike, so the
        // response types compare by value.
        val again = UpdateJobExecutionOperationDeserializer().deserialize(context, call(200), body)
        assertEquals(response, again)
        assertEquals(response.hashCode(), again.hashCode())
    }

    @Test
    fun startCommandExecution() {
        val response = StartCommandExecutionOperationDeserializer().deserialize(context, call(200), json("""{"executionId":"exec-1"}"""))
        assertEquals("exec-1", response.executionId)
    }

    @Test
    fun commandParameterValueDocument() {
        val all = JsonSerializer()
        serializeCommandParameterValueDocument(all, CommandParameterValue {
            // l at 8 000 000 000 is beyond Int, and ul, the largest unsigned 64-bit value, is
            // beyond Long, so it is passed as a string.
            s = "on"; b = true; i = 7; l = 8_000_000_000; d = 1.5; bin = byteArrayOf(1, 2, 3); ul = "18446744073709551615"
        })
        // Members are written under upper-case keys in the order shown, and bin is written as
        // base64 "AQID".
        assertEquals("""{"S":"on","B":true,"I":7,"L":8000000000,"D":1.5,"BIN":"AQID","UL":"18446744073709551615"}""", all.toByteArray().decodeToString())

        val none = JsonSerializer()
        serializeCommandParameterValueDocument(none, CommandParameterValue {})
        // A value with no member set gives "{}".
        assertEquals("{}", none.toByteArray().decodeToString())
    }
}
