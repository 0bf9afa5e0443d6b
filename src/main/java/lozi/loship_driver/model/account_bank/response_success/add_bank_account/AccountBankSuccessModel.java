/*
 * Empty serializable model with no fields; a value of it carries nothing but its type.
 */
package lozi.loship_driver.model.account_bank.response_success.add_bank_account;

import lozi.loship_driver.model.BaseModel;

public class AccountBankSuccessModel extends BaseModel {
}
