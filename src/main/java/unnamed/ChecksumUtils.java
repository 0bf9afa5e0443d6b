/*
 * Computes the CRC-32 of a file's bytes as a hex string, either on the calling thread or on an
 * AsyncTask that hands the result to a callback on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

public class ChecksumUtils {
  public interface ChecksumCallback {
    void onResult(String checksum);
  }

  public static String computeChecksum(final String path) {
    // Bytes are read one at a time through the buffer; try-with-resources closes the stream on
    // every path.
    try (InputStream inputStream = new BufferedInputStream(new FileInputStream(path))) {
      CRC32 crc = new CRC32();
      int cnt;
      while ((cnt = inputStream.read()) != -1) {
        crc.update(cnt);
      }
      // Lowercase hex with no zero padding, so an empty file gives "0".
      return Long.toHexString(crc.getValue());
    } catch (IOException e) {
      // A missing or unreadable file is only printed, and the method falls through to return an
      // empty string.
      e.printStackTrace();
    }
    return "";
  }

  public static void computeChecksumAsync(final String path, final ChecksumCallback callback) {
    new AsyncTask<String, Void, String>() {

      @Override
      public String doInBackground(String... strings) {
        return computeChecksum(strings[0]);
      }

      @Override
      public void onPostExecute(String s) {
        super.onPostExecute(s);
        // The callback runs on the main thread, and also gets the empty string when the read
        // failed.
        callback.onResult(s);
      }
    }.execute(path);
  }
}
