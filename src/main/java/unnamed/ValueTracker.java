package unnamed;

/**
 * Extends ValueTrackerBase with a float level; reset clears it, and setLevel restarts tracking
 * when the level changes.
 */
public class ValueTracker extends ValueTrackerBase {
    public float level=0;

    @Override
    public void reset() {
        super.reset();
        level=0;
    }

    public void markFinished() {
        state=2;
    }

    /**
     * Runs only when state is 0 or the level differs. For example, with state 1 and level 2,
     * setLevel(5) stores 5, calls finish(), then calls start().
     */
    public void setLevel(int value) {
        int state = this.state;
        if ( (state==0) || (level != value) ) {
            this.level = value;
            if (state==1) {
                finish();
            }
            start();
        }
    }
}
