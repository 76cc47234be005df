/*
 * Tests the error path of the operation deserializers and the URI label checks of the serializers.
 * failure runs a deserializer on a call and body built with the call and json helpers of
 * OperationsTest.kt, and returns what it threw. assertMetadata checks the code, message and HTTP
 * status that the error path recorded on the exception. The cases cover a code from the header or
 * from the body, a code that an operation does not map, a body that is not JSON, and missing
 * labels.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.serde

import aws.sdk.kotlin.services.iotjobsdataplane.model.ConflictException
import aws.sdk.kotlin.services.iotjobsdataplane.model.DescribeJobExecutionRequest
import aws.sdk.kotlin.services.iotjobsdataplane.model.InvalidStateTransitionException
import aws.sdk.kotlin.services.iotjobsdataplane.model.IotJobsDataPlaneException
import aws.sdk.kotlin.services.iotjobsdataplane.model.ResourceNotFoundException
import aws.sdk.kotlin.services.iotjobsdataplane.model.StartNextPendingJobExecutionRequest
import aws.sdk.kotlin.services.iotjobsdataplane.model.TerminalStateException
import aws.sdk.kotlin.services.iotjobsdataplane.model.ThrottlingException
import aws.sdk.kotlin.services.iotjobsdataplane.model.UpdateJobExecutionRequest
import aws.sdk.kotlin.services.iotjobsdataplane.model.ValidationException
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ErrorsTest {
    /**
     * assertThrows takes IotJobsDataPlaneException from the return type, so a throw of any other
     * type, or no throw at all, fails the test. context is the shared value from
     * OperationsTest.kt.
     */
    private fun failure(deserializer: HttpDeserializer.NonStreaming<*>, call: HttpCall, body: String): IotJobsDataPlaneException =
        assertThrows { deserializer.deserialize(context, call, json(body)) }

    private fun assertMetadata(e: ServiceException, code: String, message: String, status: Int) {
        val attributes = e.sdkErrorMetadata.attributes
        assertEquals(code, attributes[ServiceErrorMetadata.ErrorCode])
        assertEquals(message, attributes[ServiceErrorMetadata.ErrorMessage])
        // The status is read from the response recorded as ProtocolResponse; if no response was
        // recorded, this compares against null and fails.
        assertEquals(status, attributes[ServiceErrorMetadata.ProtocolResponse]?.status?.value)
    }

    @Test
    fun modeledErrorCodesMapToTheirExceptions() {
        val fromHeader = failure(DescribeJobExecutionOperationDeserializer(), call(404, "X-Amzn-Errortype" to "ResourceNotFoundException:http://internal"), """{"message":"no such job"}""")
        assertInstanceOf(ResourceNotFoundException::class.java, fromHeader)
        assertEquals("no such job", fromHeader.message)
        assertMetadata(fromHeader, "ResourceNotFoundException", "no such job", 404)

        // There is no header here, so the code comes from the body's "code" with its
        // "com.example#" prefix dropped, and the message comes from the upper-case "Message" key.
        val fromBody = failure(UpdateJobExecutionOperationDeserializer(), call(409), """{"code":"com.example#InvalidStateTransitionException","Message":"done already"}""")
        assertInstanceOf(InvalidStateTransitionException::class.java, fromBody)
        assertMetadata(fromBody, "InvalidStateTransitionException", "done already", 409)

        // "__type" gives the code when the body has no "code".
        val terminal = failure(DescribeJobExecutionOperationDeserializer(), call(410), """{"__type":"TerminalStateException","message":"gone"}""")
        assertEquals("gone", assertInstanceOf(TerminalStateException::class.java, terminal).message)

        // The test expects the base64 field "AQID" to come back as the bytes 1, 2, 3 in the
        // exception's payload.
        val throttled = failure(StartNextPendingJobExecutionOperationDeserializer(), call(429, "X-Amzn-Errortype" to "ThrottlingException"), """{"message":"slow down","payload":"AQID"}""")
        assertArrayEquals(byteArrayOf(1, 2, 3), assertInstanceOf(ThrottlingException::class.java, throttled).payload)

        val startCommand = StartCommandExecutionOperationDeserializer()
        // One deserializer instance is used for both calls, so it must keep nothing between them.
        val conflict = failure(startCommand, call(409, "X-Amzn-Errortype" to "ConflictException"), """{"message":"busy","resourceId":"cmd-1"}""")
        assertEquals("cmd-1", assertInstanceOf(ConflictException::class.java, conflict).resourceId)
        val invalid = failure(startCommand, call(400, "X-Amzn-Errortype" to "ValidationException"), """{"message":"bad parameter"}""")
        assertEquals("bad parameter", assertInstanceOf(ValidationException::class.java, invalid).message)
        // The test expects a 400 ValidationException to be recorded with the Client error type.
        assertEquals(ServiceException.ErrorType.Client, invalid.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType])
    }

    @Test
    fun unmappedCodeGivesTheBaseException() {
        // DescribeJobExecution maps TerminalStateException (see above), but
        // GetPendingJobExecutions does not. The exact class is compared because assertInstanceOf
        // would also pass for any subclass.
        val e = failure(GetPendingJobExecutionsOperationDeserializer(), call(410, "X-Amzn-Errortype" to "TerminalStateException"), """{"message":"gone"}""")
        assertEquals(IotJobsDataPlaneException::class, e::class)
        assertEquals("gone", e.message)
        assertMetadata(e, "TerminalStateException", "gone", 410)
    }

    @Test
    fun errorBodyThatIsNotJsonKeepsTheCause() {
        // "<html>oops</html>" is not JSON, so the error parse itself throws. Status 500 must still
        // be recorded, although no code is.
        val e = failure(StartCommandExecutionOperationDeserializer(), call(500), "<html>oops</html>")
        assertEquals(IotJobsDataPlaneException::class, e::class)
        assertEquals("Failed to parse response as 'restJson1' error", e.message)
        assertNotNull(e.cause)
        assertEquals(500, e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ProtocolResponse]?.status?.value)
    }

    @Test
    fun missingUriLabelsFailBeforeTheRequest() {
        // Each request lacks one required URI label (jobId, then jobId again, then thingName), and
        // serialize must throw IllegalArgumentException rather than build a request.
        assertThrows<IllegalArgumentException> { DescribeJobExecutionOperationSerializer().serialize(context, DescribeJobExecutionRequest { thingName = "t" }) }
        assertThrows<IllegalArgumentException> { UpdateJobExecutionOperationSerializer().serialize(context, UpdateJobExecutionRequest { jobId = "j" }) }
        assertThrows<IllegalArgumentException> { StartNextPendingJobExecutionOperationSerializer().serialize(context, StartNextPendingJobExecutionRequest {}) }
    }
}
