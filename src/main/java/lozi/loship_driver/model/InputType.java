/*
 * Four kinds of input field: text, email, phone and number.
 */
package lozi.loship_driver.model;

public enum InputType {
    TEXT,
    EMAIL,
    PHONE,
    NUMBER
}
