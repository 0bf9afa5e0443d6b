package unnamed;

/**
 * The wallet tab's blank strip: a {@link BaseEvent} of the given height in pixels and colour, kept
 * under its own class so it has its own slot in the wallet list.
 */
public class SpacerItem extends BaseEvent {
    public SpacerItem(int height, int color) {
        super(height, color);
    }
}
