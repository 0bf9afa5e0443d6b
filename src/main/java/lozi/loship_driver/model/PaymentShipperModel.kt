/*
 * Bundles a payment method with a package id; two optional fields default to null when omitted.
 */
package lozi.loship_driver.model

import lozi.loship_driver.model.insurances.OwnerFamilyRequest
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName

data class PaymentShipperModel(
    val paymentMethod: PaymentMethodName,
    val registerPackageId: Int,
    val isBuyForOthers: Boolean? = null,
    val owner: OwnerFamilyRequest? = null
) : BaseModel()
