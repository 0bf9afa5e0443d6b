package unnamed;

/**
 * View side of a screen hosted by an MVP fragment.
 */
public interface BaseView3 {
}
