/*
 * Callbacks the ratings presenter uses: the counts, a first page that replaces the list, and later
 * pages that extend it.
 */
package unnamed;

import java.util.List;

import lozi.loship_driver.model.FeedbackModel;
import lozi.loship_driver.model.FeedbackSummaryModel;

/**
 * The ratings screen (FeedbackFragment).
 */
public interface FeedbackView extends BaseView2 {
    void showSummary(FeedbackSummaryModel summary);

    void showFeedbacks(List<FeedbackModel> feedbacks);

    void appendFeedbacks(List<FeedbackModel> feedbacks);
}
