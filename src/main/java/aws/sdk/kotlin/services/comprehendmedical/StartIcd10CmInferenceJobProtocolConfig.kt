/*
 * Sets the service shape name and protocol version on the AWS JSON protocol config passed to
 * invoke.
 */
package aws.sdk.kotlin.services.comprehendmedical

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object StartIcd10CmInferenceJobProtocolConfig : Function1<AwsJsonProtocol.Config, Unit> {
    override fun invoke(install: AwsJsonProtocol.Config) {
        install.serviceShapeName = "ComprehendMedical_20181030"
        install.version = "1.1"
    }
}
