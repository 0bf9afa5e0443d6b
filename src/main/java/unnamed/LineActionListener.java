/*
 * Callbacks fired when a line's favourite state changes and when a note is saved for an address
 * id.
 */
package unnamed;

import lozi.loship_driver.model.LineModel;

public interface LineActionListener {
    public void onLineChanged(LineModel line, boolean isFavorite);
    public void onLineNoteUpdated(String address_id, String note);
}
