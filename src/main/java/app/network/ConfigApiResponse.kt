/*
 * Reports config call success, with config data null unless supplied.
 */
package app.network

import jj.ConfigApiData

data class ConfigApiResponse(val isSuccessful: Boolean, val configApiData: ConfigApiData? = null)
