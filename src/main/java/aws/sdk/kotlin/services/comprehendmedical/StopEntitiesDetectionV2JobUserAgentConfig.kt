/*
 * Makes StopEntitiesDetectionV2Job requests carry the shared ComprehendMedical/0.1.0 User-Agent.
 */
package aws.sdk.kotlin.services.comprehendmedical

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object StopEntitiesDetectionV2JobUserAgentConfig : Function1<UserAgent.Config, Unit> {
    override fun invoke(install: UserAgent.Config) {
        install.staticMetadata = awsUserAgentMetadata
    }
}
