package unnamed;

/**
 * Told when the help icon of a fee row is tapped.
 */
public interface FeeHelpHandler {
    void onHelpClicked();
}
