/*
 * Maps file extensions to MIME types, answering heif and heic from its own table and everything
 * else from Android's MimeTypeMap.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.util.Map;

public class MimeTypeResolver {
       public static final MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
       public static final Map<String, String> mimeTypeToExtension =
               SimpleMap.ofTwoPairs("image/heif", "heif", "image/heic", "heic");
       public static final Map<String, String> extensionToMimeType =
               SimpleMap.ofTwoPairs("heif", "image/heif", "heic", "image/heic");

         public static String getMimeType(String extension) {
          String mimeType = extensionToMimeType.get(extension);

        if (mimeType != null) {
              return mimeType;
            } else {
              // For example, jpg falls through to the platform map, and an extension it does not
              // know yields null.
              return mimeTypeMap.getMimeTypeFromExtension(extension);
            }
          }
     }
