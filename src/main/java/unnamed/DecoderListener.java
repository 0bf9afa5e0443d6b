package unnamed;

/**
 * Listener a BitmapDecoder is given; nothing in the app implements or calls one.
 */
public interface DecoderListener {
}
