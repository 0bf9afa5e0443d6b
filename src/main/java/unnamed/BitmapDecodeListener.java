package unnamed;

/**
 * The decode callback under the name the upload widgets use.
 */
public interface BitmapDecodeListener extends DecodeListener {
}
