/*
 * Declares a single conversion from an SdkResult to a NetworkResult.
 */
package pelrotro

import sdkresult.NetworkResult
import sdkresult.SdkResult

interface ResultMapper {
    fun transform(input: SdkResult): NetworkResult
}
