/*
 * Downloads the file at a URL and saves it locally through FileHelper, then emits the saved File.
 */
package unnamed

import io.reactivex.Observable
import java.io.File

class DownloadUseCase {
    private val fileDownloadService = ApiClient.createService(FileDownloadService::class.java)

    fun downloadFile(url: String): Observable<File> {
        // flatMap hands the response body's source to FileHelper.save and emits whatever that save
        // emits.
        return fileDownloadService.downloadFile(url).flatMap { FileHelper.save(it.source()) }
    }

    companion object {
        private var instance: DownloadUseCase? = null

        /**
         * Creates the instance on the first call, and later calls return that same instance.
         */
        fun getInstance(): DownloadUseCase {
            if (instance == null) {
                instance = DownloadUseCase()
            }
            return instance as DownloadUseCase
        }
    }
}
