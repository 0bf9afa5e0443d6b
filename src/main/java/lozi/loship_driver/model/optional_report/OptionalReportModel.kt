/*
 * Pairs a required content string with an OptionalReportAction as one immutable value.
 */
package lozi.loship_driver.model.optional_report

data class OptionalReportModel(
        val content: String,
        val action: OptionalReportAction
)
