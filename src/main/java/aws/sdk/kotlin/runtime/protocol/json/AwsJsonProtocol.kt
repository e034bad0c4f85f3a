/*
 * A feature that stamps each request with the AWS JSON protocol headers and turns an empty body
 * into an empty JSON object.
 */
package aws.sdk.kotlin.runtime.protocol.json

import aws.sdk.kotlin.runtime.http.Feature
import aws.sdk.kotlin.runtime.http.SdkHttpRequest

/** The AWS JSON protocol: target and content-type headers, and `{}` for an empty body. */
object AwsJsonProtocol : Feature<AwsJsonProtocol.Config> {
    class Config {
        var serviceShapeName = ""
        var version = ""
    }

    override fun newConfig() = Config()

    override fun modify(config: Config, request: SdkHttpRequest) {
        // With shape name ComprehendMedical_20181030 and operation ListPhiDetectionJobs, the
        // target is ComprehendMedical_20181030.ListPhiDetectionJobs.
        request.headers["X-Amz-Target"] = "${config.serviceShapeName}.${request.operation}"
        request.headers["Content-Type"] = "application/x-amz-json-${config.version}"
        if (request.body.isEmpty()) request.body = "{}"
    }
}
