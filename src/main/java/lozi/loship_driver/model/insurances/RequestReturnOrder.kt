/*
 * Bundles product photos and call-log photos with text content and a claim flag for a return
 * request.
 */
package lozi.loship_driver.model.insurances

import lozi.loship_driver.model.BaseModel
import lozi.loship_driver.model.quick_report.PhotoModel

data class RequestReturnOrder(
    val productPhotos: List<PhotoModel>,
    val callLogPhotos: List<PhotoModel>,
    val content : String,
    val type : String = "shipper_request_buyback_with_policy",
    val requireClaim: Boolean
): BaseModel()
