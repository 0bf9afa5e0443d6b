package unnamed;

/**
 * One countdown tick: first is true once the time has run out, second is the time left in ms.
 */
public final class ActionResult {
    public final Boolean first;
    public final Long second;

    public ActionResult(Boolean first, Long second) {
        this.first = first;
        this.second = second;
    }

    public Boolean getFirst() {
        return first;
    }

    public Long getSecond() {
        return second;
    }
}
