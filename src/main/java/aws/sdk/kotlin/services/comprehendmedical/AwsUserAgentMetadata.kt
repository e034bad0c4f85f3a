/*
 * Shared User-Agent metadata, sent as the header ComprehendMedical/0.1.0.
 */
package aws.sdk.kotlin.services.comprehendmedical

import aws.sdk.kotlin.runtime.http.middleware.AwsUserAgentMetadata

internal val awsUserAgentMetadata = AwsUserAgentMetadata("ComprehendMedical", "0.1.0")
