/*
 * Groups a country code, a new phone number and a password, each of which may be null.
 */
package lozi.loship_driver.model.login

data class AuthorizeTokenParam(
    val countryCode: String?,
    val newPhoneNumber: String?,
    val password: String?
)
