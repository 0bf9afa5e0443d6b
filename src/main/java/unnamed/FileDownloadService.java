package unnamed;

import okhttp3.ResponseBody;

/**
 * Fetches the file at the given URL and hands back the raw, unparsed ResponseBody.
 */
public interface FileDownloadService {
    @GetRequest
    RxSingle<ResponseBody> downloadFile(@ParameterQualifier String fileUrl);
}
