package unnamed;

/**
 * The referral screen's loading row, shown until the referral code arrives.
 */
public final class ProgressEvent extends LoadingItemAdapter {
}
