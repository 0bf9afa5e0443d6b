package unnamed;

import java.util.List;

import lozi.loship_driver.model.notification.NotificationModel;

/**
 * The notifications inbox (NotificationFragment), as NotificationPresenter drives it.
 */
public interface NotificationView extends BaseView2 {
    /**
     * Adds the rows after the ones shown.
     */
    void showNotifications(List<NotificationModel> notifications);

    /**
     * Replaces every row.
     */
    void updateNotifications(List<NotificationModel> notifications);

    void scrollToPosition(int position);

    /**
     * The list starts again at its first page: back to the top.
     */
    default void setCurrentPage(int page) {
        scrollToPosition(0);
    }
}
