/*
 * Holds one community rating of a shipper; only isLiked and likeTotal are var, so they can change
 * after construction.
 */
package lozi.loship_driver.model.community

import lozi.loship_driver.model.BaseModel

data class CommunityRatingModel(
    val id: Int,
    val ratedShipper: RatedDriverModel?,
    val createdAt: String?,
    var isLiked: Boolean,
    var likeTotal: Int,
    val content: String?
) : BaseModel()
