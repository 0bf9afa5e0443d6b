/*
 * Mutable record of one return request, holding its status, creation time as text, claim flag and
 * two amounts.
 */
package lozi.loship_driver.model.insurances

import lozi.loship_driver.model.BaseModel

data class RequestReportOrder(
    var id: Int,
    var status: RequestReturnStatus,
    var createdAt: String,
    var requireClaim: Boolean,
    var returnValue : Double,
    var compensation: Double
) : BaseModel()
