/*
 * Wraps one mutable url, so it can be reassigned later.
 */
package lozi.loship_driver.model

data class ContractSampleResponse (
    var url: String
) : BaseModel()
