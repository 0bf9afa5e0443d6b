// Stand-in for android-pdf-viewer (com.github.barteksc:android-pdf-viewer), which no registry
// serves; pdfium-android, which it opens documents with, is served and used as it is.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

/**
 * Where a PDF comes from: opens it as a pdfium document.
 */
public interface DocumentSource {

    PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException;
}
