/*
 * Each public method passes its operation name, a protocol config and a user-agent config to one
 * private helper. The helper builds a new operation, installs both features and posts the raw JSON
 * string to the endpoint. It returns the body of a 2xx answer and throws ServiceException for any
 * other status, without parsing either side.
 */
package aws.sdk.kotlin.services.comprehendmedical

import aws.sdk.kotlin.runtime.http.SdkOperation
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

/** Client of the batch-job operations: each sends a JSON request to [endpoint] and returns the answer. */
class ComprehendMedicalClient(private val endpoint: String) {
    /**
     * List methods default to an empty body, which the protocol feature replaces with {} before
     * sending.
     */
    fun listEntitiesDetectionV2Jobs(request: String = "") =
        send("ListEntitiesDetectionV2Jobs", ListEntitiesDetectionV2JobsProtocolConfig, ListEntitiesDetectionV2JobsUserAgentConfig, request)

    fun listIcd10CmInferenceJobs(request: String = "") =
        send("ListIcd10CmInferenceJobs", ListIcd10CmInferenceJobsProtocolConfig, ListIcd10CmInferenceJobsUserAgentConfig, request)

    fun listPhiDetectionJobs(request: String = "") =
        send("ListPhiDetectionJobs", ListPhiDetectionJobsProtocolConfig, ListPhiDetectionJobsUserAgentConfig, request)

    fun listRxNormInferenceJobs(request: String = "") =
        send("ListRxNormInferenceJobs", ListRxNormInferenceJobsProtocolConfig, ListRxNormInferenceJobsUserAgentConfig, request)

    fun startEntitiesDetectionV2Job(request: String) =
        send("StartEntitiesDetectionV2Job", StartEntitiesDetectionV2JobProtocolConfig, StartEntitiesDetectionV2JobUserAgentConfig, request)

    fun startIcd10CmInferenceJob(request: String) =
        send("StartIcd10CmInferenceJob", StartIcd10CmInferenceJobProtocolConfig, StartIcd10CmInferenceJobUserAgentConfig, request)

    fun startPhiDetectionJob(request: String) =
        send("StartPhiDetectionJob", StartPhiDetectionJobProtocolConfig, StartPhiDetectionJobUserAgentConfig, request)

    fun startRxNormInferenceJob(request: String) =
        send("StartRxNormInferenceJob", StartRxNormInferenceJobProtocolConfig, StartRxNormInferenceJobUserAgentConfig, request)

    fun stopEntitiesDetectionV2Job(request: String) =
        send("StopEntitiesDetectionV2Job", StopEntitiesDetectionV2JobProtocolConfig, StopEntitiesDetectionV2JobUserAgentConfig, request)

    private fun send(name: String, protocol: (AwsJsonProtocol.Config) -> Unit, userAgent: (UserAgent.Config) -> Unit, request: String): String {
        // A new operation for each call keeps features from piling up, since install only appends
        // to the operation's list.
        val operation = SdkOperation(name)
        // Features run in install order when the request is built; each sets different headers, so
        // swapping the two lines gives the same request.
        operation.install(AwsJsonProtocol, protocol)
        operation.install(UserAgent, userAgent)
        return operation.send(endpoint, request)
    }
}
