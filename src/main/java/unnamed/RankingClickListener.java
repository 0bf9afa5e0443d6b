package unnamed;

/**
 * Told when the ranking row is tapped.
 */
public interface RankingClickListener {
    void onRankingClicked();
}
