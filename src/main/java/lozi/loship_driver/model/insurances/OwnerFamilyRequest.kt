/*
 * Carries an owner's family contact details; email is the only field allowed to be null.
 */
package lozi.loship_driver.model.insurances

import lozi.loship_driver.model.BaseModel

data class OwnerFamilyRequest(
    var name: String,
    var phone: String,
    var numberPlate: String,
    var address: String,
    var email: String?
) : BaseModel()
