package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.http.Feature
import aws.sdk.kotlin.runtime.http.SdkHttpRequest

/** Metadata that the User-Agent header reports: the service id and the client's version. */
class AwsUserAgentMetadata(val serviceId: String, val version: String)

/** Sets the User-Agent header from the static metadata. */
object UserAgent : Feature<UserAgent.Config> {
    class Config {
        var staticMetadata: AwsUserAgentMetadata? = null
    }

    override fun newConfig() = Config()

    override fun modify(config: Config, request: SdkHttpRequest) {
        // Without metadata no User-Agent header is set; with it the value reads e.g.
        // ComprehendMedical/0.1.0.
        config.staticMetadata?.let { request.headers["User-Agent"] = "${it.serviceId}/${it.version}" }
    }
}
