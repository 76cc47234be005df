/*
 * Builds a ThrottlingException from an error HTTP response. The whole body is read and, when
 * present, passed to deserializeThrottlingExceptionError to fill the builder before it is built.
 */
package aws.sdk.kotlin.services.iotjobsdataplane.transform

import aws.sdk.kotlin.services.iotjobsdataplane.model.ThrottlingException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ThrottlingExceptionDeserializer : HttpDeserialize<ThrottlingException> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): ThrottlingException {
        val response = call.response
        val builder = ThrottlingException.Builder()
        // A null body skips parsing, so the exception is still built, with its fields unset.
        response.body.readAll()?.let { deserializeThrottlingExceptionError(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
