/*
 * Glide cache key that writes nothing into the digest, so it adds nothing to a cache key; one
 * shared instance serves every use.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
  /**
   * getInstance returns this same object, so all users share one key object.
   */
  public static final EmptySignature INSTANCE = new EmptySignature();

  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  // Do nothing.
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {}

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
