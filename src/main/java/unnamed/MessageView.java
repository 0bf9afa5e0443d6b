/*
 * View contract that adds one method for showing a message string.
 */
package unnamed;

public interface MessageView extends BaseView {
    void showMessage(String message);
}
