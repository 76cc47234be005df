/*
 * Serializes an UpdateJobExecution request to an HTTP request and prints its method, URL and body.
 * It then runs the operation's deserializer over two canned replies. The first is a 200 with an
 * executionState body, printed as the response. The second is a 409 whose error type comes from a
 * header, caught as IotJobsDataPlaneException. One ExecutionContext is shared by all three calls.
 */
package example

import aws.sdk.kotlin.services.iotjobsdataplane.model.IotJobsDataPlaneException
import aws.sdk.kotlin.services.iotjobsdataplane.model.JobExecutionStatus
import aws.sdk.kotlin.services.iotjobsdataplane.model.UpdateJobExecutionRequest
import aws.sdk.kotlin.services.iotjobsdataplane.serde.UpdateJobExecutionOperationDeserializer
import aws.sdk.kotlin.services.iotjobsdataplane.serde.UpdateJobExecutionOperationSerializer
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds an UpdateJobExecution request and reads a success and an error response to it, as a
 * client would around its own HTTP transport.
 */
fun main() {
    val context = ExecutionContext()
    val request = UpdateJobExecutionRequest {
        thingName = "sensor 7"
        jobId = "firmware-update"
        status = JobExecutionStatus.SUCCEEDED
        statusDetails = mapOf("progress" to "100%")
        // The canned success body below reports versionNumber 3, one past this expected version.
        expectedVersion = 2
        includeJobExecutionState = true
    }
    val httpRequest = UpdateJobExecutionOperationSerializer().serialize(context, request)
    println("request: ${httpRequest.method} ${httpRequest.url}")
    // bytes() may give null, and then the safe call makes this line print "body: null".
    println("body: ${httpRequest.body.bytes()?.decodeToString()}")

    val deserializer = UpdateJobExecutionOperationDeserializer()
    val success = """{"executionState":{"status":"SUCCEEDED","statusDetails":{"progress":"100%"},"versionNumber":3}}"""
    val response = deserializer.deserialize(context, HttpCall(HttpResponse(HttpStatusCode(200))), success.encodeToByteArray())
    println("success: $response")

    val error = """{"message":"Job execution is already in a terminal state"}"""
    // Only the X-Amzn-Errortype header names the error type; the body carries nothing but the
    // message.
    val errorResponse = HttpResponse(HttpStatusCode(409), Headers("X-Amzn-Errortype" to "InvalidStateTransitionException"))
    try {
        deserializer.deserialize(context, HttpCall(errorResponse), error.encodeToByteArray())
    } catch (e: IotJobsDataPlaneException) {
        // The error code is read from the metadata attached to the caught exception, not parsed
        // from the body here.
        val code = e.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode]
        println("error: $e (code $code, HTTP ${errorResponse.status})")
    }
}
