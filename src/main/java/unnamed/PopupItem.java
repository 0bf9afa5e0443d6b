/*
 * Sheet entry carrying a PopupModel under the fixed key "POPUP".
 */
package unnamed;

public class PopupItem extends BaseSheet {
    public PopupModel model;

    public PopupItem(PopupModel model) {
        this.model = model;
    }

    public PopupModel getModel() {
        return model;
    }

    @Override
    public String getKey() {
        // Every instance returns the same key.
        return "POPUP";
    }
}
