package lozi.loship_driver.model.account_bank;

import lozi.loship_driver.model.BaseModel;

public class AccountBankShipperModel extends BaseModel {
}
