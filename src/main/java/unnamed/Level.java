/*
 * Three levels, each holding a scale factor: 0.5, 1.0 and 1.5 from LOW to HIGH.
 */
package unnamed;

public enum Level {
    LOW(0.5f),
    NORMAL(1.0f),
    HIGH(1.5f);
    
    private final float multiplier;

    Level(float multi) {
        this.multiplier = multi;
    }

    public float getMultiplier() {
        return this.multiplier;
    }
}
