package aws.sdk.kotlin.services.iotjobsdataplane.model

/**
 * Each status is read and written as its name, such as "IN_PROGRESS".
 */
public enum class JobExecutionStatus {
    /**
     * valueOf needs the exact name, and any other string throws IllegalArgumentException.
     */
    QUEUED,
    IN_PROGRESS,
    SUCCEEDED,
    FAILED,
    TIMED_OUT,
    REJECTED,
    REMOVED,
    CANCELED,
}
