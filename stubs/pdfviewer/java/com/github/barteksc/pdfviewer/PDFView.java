// Stand-in for android-pdf-viewer (com.github.barteksc:android-pdf-viewer), which no registry
// serves; pdfium-android, which it opens documents with, is served and used as it is.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.source.DocumentSource;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;

import unnamed.PdfLoadTask;

/**
 * A plain view that opens a PDF with pdfium (through the viewer's own loading task, PdfLoadTask)
 * and keeps the outcome: the document and its first page's size, or the error. It renders no page:
 * it draws a plain placeholder. pdfium's native code does not load on the JVM, so there a load ends
 * in loadError.
 */
public class PDFView extends View {

    private static final String TAG = "PDFView";

    private PdfLoadTask loadTask;

    /** The file the last load was given. */
    public File file;
    /** The open document once a load completed, else null. */
    public PdfDocument document;
    public int pageWidth;
    public int pageHeight;
    /** Why the last load failed, else null. */
    public Throwable loadErrorCause;

    public boolean swipeEnabled = true;
    public boolean swipeHorizontal;
    public boolean doubletapEnabled = true;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        this.file = file;
        return new Configurator(new FileSource(file));
    }

    /**
     * Called by the loading task when the document is open.
     */
    public void loadComplete(PdfDocument document, int pageWidth, int pageHeight) {
        this.document = document;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.loadErrorCause = null;
        invalidate();
    }

    /**
     * Called by the loading task when the document could not be opened.
     */
    public void loadError(Throwable t) {
        this.loadErrorCause = t;
        Log.e(TAG, "load pdf error", t);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.LTGRAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        super.onDetachedFromWindow();
    }

    private void load(DocumentSource source, String password) {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        document = null;
        loadErrorCause = null;
        loadTask = new PdfLoadTask(source, password, this, new PdfiumCore(getContext()), 0);
        loadTask.execute();
    }

    /**
     * Options for one document; load() applies them and starts loading.
     */
    public class Configurator {

        private final DocumentSource documentSource;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal = false;
        private boolean enableDoubletap = true;

        private Configurator(DocumentSource documentSource) {
            this.documentSource = documentSource;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public void load() {
            PDFView.this.swipeEnabled = enableSwipe;
            PDFView.this.swipeHorizontal = swipeHorizontal;
            PDFView.this.doubletapEnabled = enableDoubletap;
            PDFView.this.load(documentSource, null);
        }
    }
}
