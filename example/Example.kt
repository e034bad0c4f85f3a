// Example: starts the stand-in service, runs the nine operations through the client and prints each answer.
import aws.sdk.kotlin.services.comprehendmedical.ComprehendMedicalClient
import stubs.ComprehendMedicalStandIn

fun main() {
    val service = ComprehendMedicalStandIn()
    val client = ComprehendMedicalClient(service.endpoint)
    val job = """{"JobName":"example","LanguageCode":"en"}"""
    val started = client.startEntitiesDetectionV2Job(job)
    println(started)
    println(client.startIcd10CmInferenceJob(job))
    println(client.startPhiDetectionJob(job))
    println(client.startRxNormInferenceJob(job))
    println(client.listEntitiesDetectionV2Jobs())
    println(client.listIcd10CmInferenceJobs())
    println(client.listPhiDetectionJobs())
    println(client.listRxNormInferenceJobs())
    // The Start answer is a JSON object holding only JobId, so it serves unchanged as the Stop
    // request body.
    println(client.stopEntitiesDetectionV2Job(started))
    // Only jobs whose JobStatus equals STOP_REQUESTED match, so just the job stopped above is
    // listed.
    println(client.listEntitiesDetectionV2Jobs("""{"Filter":{"JobStatus":"STOP_REQUESTED"}}"""))
    service.stop()
}
