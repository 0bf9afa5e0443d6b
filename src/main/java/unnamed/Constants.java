/*
 * Exposes a fixed timeout value of sixty through a static getter.
 */
package unnamed;

public class Constants {
  private static final int TIMEOUT_SECOND = 60;
  public static int getTimeoutSeconds() {
    return TIMEOUT_SECOND;
  }
}
