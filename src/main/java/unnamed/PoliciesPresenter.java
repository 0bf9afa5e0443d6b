package unnamed;

/**
 * Presenter of the Igloo policy list ({@link InsuranceListFragment}).
 */
public interface PoliciesPresenter extends Presenter {
    /**
     * Reloads the first page; getResult asks the screen to close with a result once a policy is
     * active.
     */
    void reload(boolean getResult);

    /**
     * A policy row was tapped; the value is the policy id.
     */
    void onPositionSelected(int position);
}
