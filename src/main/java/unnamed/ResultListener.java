/*
 * Single-method callback that receives one ResponseData2 result through onResult.
 */
package unnamed;

public interface ResultListener {
   void onResult(ResponseData2 responseData);
}
