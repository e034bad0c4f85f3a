// Stand-in of the Comprehend Medical service, which runs in the cloud and can't be had here:
// a server on 127.0.0.1 at a free port that answers the nine operations and keeps jobs in memory.
package stubs

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID

class ComprehendMedicalStandIn {
    private val json = ObjectMapper()
    private val kinds = listOf("EntitiesDetectionV2", "Icd10CmInference", "PhiDetection", "RxNormInference")
    private val operations = kinds.flatMap { listOf("Start${it}Job", "List${it}Jobs") } + "StopEntitiesDetectionV2Job"
    private val jobs = kinds.associateWith { mutableListOf<ObjectNode>() }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val endpoint = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val target = exchange.requestHeaders.getFirst("X-Amz-Target").orEmpty()
            val operation = target.removePrefix("ComprehendMedical_20181030.")
            val request = json.readTree(exchange.requestBody) as? ObjectNode ?: json.createObjectNode()
            // No request signature is checked here, unlike the real service, which rejects
            // requests lacking valid AWS Signature Version 4 authentication.
            val (status, answer) =
                if (exchange.requestMethod != "POST" || operation == target || operation !in operations ||
                    exchange.requestHeaders.getFirst("Content-Type") != "application/x-amz-json-1.1"
                ) error("InvalidRequestException")
                else answer(operation, request)
            val bytes = json.writeValueAsBytes(answer)
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun error(type: String) = 400 to mapOf("__type" to type)

    private fun answer(operation: String, request: ObjectNode): Pair<Int, Any> {
        val list = jobs.getValue(kinds.first { it in operation })
        return when {
            operation.startsWith("Start") -> {
                // Any body is stored as a job here, whereas the real service requires fields such
                // as InputDataConfig, OutputDataConfig, DataAccessRoleArn and LanguageCode.
                val job = request.deepCopy().put("JobId", UUID.randomUUID().toString()).put("JobStatus", "SUBMITTED")
                list += job
                200 to mapOf("JobId" to job["JobId"])
            }
            operation.startsWith("List") -> {
                val filter = request["Filter"]?.properties().orEmpty()
                200 to mapOf("ComprehendMedicalAsyncJobPropertiesList" to list.filter { job -> filter.all { (name, value) -> job[name] == value } })
            }
            else -> {
                val job = list.find { it["JobId"] == request["JobId"] } ?: return error("ResourceNotFoundException")
                job.put("JobStatus", "STOP_REQUESTED")
                200 to mapOf("JobId" to job["JobId"])
            }
        }
    }
}
