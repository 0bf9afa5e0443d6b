/*
 * Mutable pair of ints; the constructor stores both values through the setters, so a subclass that
 * overrides a setter also changes what construction stores.
 */
package unnamed;

public class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        setFirst(first);
        setSecond(second);
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setFirst(int first) {
        this.first = first;
    }
}
