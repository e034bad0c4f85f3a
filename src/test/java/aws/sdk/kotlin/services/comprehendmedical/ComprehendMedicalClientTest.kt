package aws.sdk.kotlin.services.comprehendmedical

import aws.sdk.kotlin.runtime.http.ServiceException
import stubs.ComprehendMedicalStandIn
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class ComprehendMedicalClientTest {
    private val service = ComprehendMedicalStandIn()
    private val client = ComprehendMedicalClient(service.endpoint)

    /**
     * Stops the server after each test so its port and thread are released.
     */
    @AfterTest
    fun stopService() = service.stop()

    @Test
    fun startedJobListsUnderItsOwnKindOnly() {
        client.startPhiDetectionJob("""{"JobName":"phi"}""")
        assertTrue("\"JobName\":\"phi\"" in client.listPhiDetectionJobs())
        assertTrue("phi" !in client.listRxNormInferenceJobs())
    }

    @Test
    fun stoppedJobListsAsStopRequested() {
        val started = client.startEntitiesDetectionV2Job("""{"JobName":"v2"}""")
        // The Start answer, an object holding only JobId, is passed back unchanged as the Stop
        // body.
        client.stopEntitiesDetectionV2Job(started)
        val stopped = client.listEntitiesDetectionV2Jobs("""{"Filter":{"JobStatus":"STOP_REQUESTED"}}""")
        assertTrue("\"JobStatus\":\"STOP_REQUESTED\"" in stopped)
    }

    @Test
    fun stoppingUnknownJobThrows() {
        val error = assertFailsWith<ServiceException> { client.stopEntitiesDetectionV2Job("""{"JobId":"none"}""") }
        assertTrue("ResourceNotFoundException" in error.body)
    }
}
