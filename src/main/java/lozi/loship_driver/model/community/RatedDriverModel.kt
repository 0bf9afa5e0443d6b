/*
 * Describes a rated driver, which CommunityRatingModel holds as ratedShipper; every field is
 * nullable.
 */
package lozi.loship_driver.model.community

import lozi.loship_driver.model.BaseModel

data class RatedDriverModel(
    val id: Int?,
    val name: String?,
    val count: GoodRateModel?,
    val avatar: String?
) : BaseModel()
