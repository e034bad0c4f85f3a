/*
 * Tests each feature alone by building a request without sending it, so no server is needed. The
 * protocol config must give the service target, the JSON 1.1 content type and {} for an empty
 * body. The user-agent config must name the service in User-Agent.
 */
package aws.sdk.kotlin.services.comprehendmedical

import aws.sdk.kotlin.runtime.http.SdkOperation
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class MiddlewareTest {
    @Test
    fun protocolSetsHeadersAndEmptyBody() {
        val operation = SdkOperation("ListPhiDetectionJobs")
        operation.install(AwsJsonProtocol, ListPhiDetectionJobsProtocolConfig)
        val request = operation.build("")
        assertEquals("ComprehendMedical_20181030.ListPhiDetectionJobs", request.headers["X-Amz-Target"])
        assertEquals("application/x-amz-json-1.1", request.headers["Content-Type"])
        assertEquals("{}", request.body)
    }

    @Test
    fun userAgentNamesService() {
        val operation = SdkOperation("StartRxNormInferenceJob")
        operation.install(UserAgent, StartRxNormInferenceJobUserAgentConfig)
        assertTrue("ComprehendMedical" in operation.build("{}").headers["User-Agent"]!!)
    }
}
