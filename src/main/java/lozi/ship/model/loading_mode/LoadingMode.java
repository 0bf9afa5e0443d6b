/*
 * Two loading modes; without SerializedName, Gson uses the constant names.
 */
package lozi.ship.model.loading_mode;

public enum LoadingMode {
    LOAD_MORE,
    LOAD,
}
