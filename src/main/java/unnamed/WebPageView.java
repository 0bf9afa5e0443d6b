/*
 * Callbacks to open a given URL and to close, extending BaseListener.
 */
package unnamed;

public interface WebPageView extends BaseListener {
         void openUrl(String url);

            void close();
}
