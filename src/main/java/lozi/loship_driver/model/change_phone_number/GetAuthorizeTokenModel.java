/*
 * Empty class with no fields or methods, and, unlike the other models, it extends nothing.
 */
package lozi.loship_driver.model.change_phone_number;

public class GetAuthorizeTokenModel {
}
