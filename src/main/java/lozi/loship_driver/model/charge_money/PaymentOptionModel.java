/*
 * Payment options whose constant names are lowercase, so name() and valueOf() use exactly those
 * strings.
 */
package lozi.loship_driver.model.charge_money;

public enum PaymentOptionModel {
    create_card_token,
    card,
    add_token_transaction,
}
