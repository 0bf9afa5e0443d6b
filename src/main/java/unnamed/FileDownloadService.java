/*
 * Declares a Retrofit GET call whose URL is supplied per call, emitting the raw response body.
 */
package unnamed;

import okhttp3.ResponseBody;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface FileDownloadService {
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);
}
