package aws.sdk.kotlin.services.iotjobsdataplane.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * The base of every error that this service returns, and what an error code that is not modeled
 * comes out as.
 */
public open class IotJobsDataPlaneException : ServiceException {
    /**
     * message may be null, and this form leaves the cause null.
     */
    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
