/*
 * Carries only whether the report-add call succeeded, compared by value.
 */
package app.network

data class ReportAddResponse(val isSuccess: Boolean)
