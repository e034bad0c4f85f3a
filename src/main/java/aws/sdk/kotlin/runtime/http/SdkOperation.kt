package aws.sdk.kotlin.runtime.http

import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** A middleware: shapes an operation's request with a config that the operation's install call fills. */
interface Feature<C> {
    fun newConfig(): C
    fun modify(config: C, request: SdkHttpRequest)
}

/** The request an operation builds; its installed features set the headers and the body. */
class SdkHttpRequest(val operation: String, var body: String) {
    val headers = mutableMapOf<String, String>()
}

/** Thrown when the service answers with a status other than 2xx. */
class ServiceException(val status: Int, val body: String) : RuntimeException("HTTP $status: $body")

/** One operation of a service, named by its operation name, e.g. `ListPhiDetectionJobs`. */
class SdkOperation(val name: String) {
    /**
     * Each entry is a closure holding its own feature's config, so features with different config
     * types share one list.
     */
    private val features = mutableListOf<(SdkHttpRequest) -> Unit>()

    /**
     * The config is made and filled once here, then reused by every build of this operation.
     */
    fun <C> install(feature: Feature<C>, configure: (C) -> Unit) {
        val config = feature.newConfig().also(configure)
        features += { feature.modify(config, it) }
    }

    /**
     * Features run in install order, so a later feature overwrites a header set by an earlier one.
     */
    fun build(body: String) = SdkHttpRequest(name, body).also { request -> features.forEach { it(request) } }

    /** Posts the request to [endpoint] and returns the body of a 2xx answer. */
    fun send(endpoint: String, body: String): String {
        val request = build(body)
        // The body comes from the built request, so a body the protocol replaced with {} is what
        // gets sent.
        val http = HttpRequest.newBuilder(URI(endpoint)).POST(HttpRequest.BodyPublishers.ofString(request.body))
        request.headers.forEach { (name, value) -> http.header(name, value) }
        val response = HttpClient.newHttpClient().send(http.build(), HttpResponse.BodyHandlers.ofString())
        // Any status outside 200..299 throws, keeping the answer body so callers can read the
        // service's error type.
        if (response.statusCode() !in 200..299) throw ServiceException(response.statusCode(), response.body())
        return response.body()
    }
}
