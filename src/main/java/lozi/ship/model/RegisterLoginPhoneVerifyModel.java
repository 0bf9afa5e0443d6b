/*
 * Holds a session token in a public field, which callers can also read through the getter.
 */
package lozi.ship.model;

import lozi.core.model.BaseModel;

public class RegisterLoginPhoneVerifyModel extends BaseModel {

    public String sessionToken;

    public String getSessionToken() {
        return sessionToken;
    }
}
