/*
 * Immutable integer status code; toString renders code 404 as Status: 404, with no locale-specific
 * formatting.
 */
package unnamed;

import java.util.Locale;

public class StatusResponse {
   public final int code;

   public StatusResponse(int code) {
      this.code = code;
   }

   public int getCode() {
      return this.code;
   }

   @Override
   public String toString() {
      return String.format((Locale)null, "Status: %d", new Object[]{Integer.valueOf(this.code)});
   }
}
