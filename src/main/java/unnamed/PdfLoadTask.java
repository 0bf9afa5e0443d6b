/*
 * Opens a PDF document and one page off the main thread, then reports the result to the PDFView.
 * doInBackground creates the document from the source, opens the page at pageIndex and measures
 * its width and height. It returns any Throwable instead of throwing. onPostExecute passes a
 * failure to loadError. Otherwise it passes the document and size to loadComplete, unless
 * onCancelled has set cancelled.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.github.barteksc.pdfviewer.PDFView;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.github.barteksc.pdfviewer.source.DocumentSource;

public class PdfLoadTask extends AsyncTask<Void, Void, Throwable> {
    public Context context;
    public PDFView pdfView;
    public PdfiumCore pdfiumCore;
    public PdfDocument document;
    public String password;
    public DocumentSource source;
    public int pageIndex;
    public int pageWidth;
    public int pageHeight;
    public boolean cancelled;

    public PdfLoadTask(DocumentSource docSource, String password, PDFView pdfView,
                PdfiumCore pdfiumCore, int pageWidth) {
        source = docSource;
        // The constructor's last argument selects the page to open. pageWidth and pageHeight are
        // filled in only after that page is measured.
        pageIndex = pageWidth;
        cancelled = false;
        this.pdfView = pdfView;
        this.password = password;
        this.pdfiumCore = pdfiumCore;
        context = pdfView.getContext();
    }

    @Override
    public Throwable doInBackground(Void... params) {
        try {
            // The document is kept in a field because onPostExecute hands it to loadComplete on
            // the main thread.
            document = source.createDocument(context, pdfiumCore, password);
            pdfiumCore.openPage(document, pageIndex);
            pageWidth = pdfiumCore.getPageWidth(document, pageIndex);
            pageHeight = pdfiumCore.getPageHeight(document, pageIndex);
            return null;
        } catch (Throwable t) {
            return t;
        }

    }

    @Override
    public void onPostExecute(Throwable t) {
        // An error is reported before the cancel flag is consulted.
        if (t != null) {
            pdfView.loadError(t);
            return;
        }
        if (!cancelled) {
            pdfView.loadComplete(document, pageWidth, pageHeight);
        }
    }

    @Override
    public void onCancelled() {
        cancelled = true;
    }
}
