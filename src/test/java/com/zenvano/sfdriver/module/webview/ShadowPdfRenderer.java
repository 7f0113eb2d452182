package com.zenvano.sfdriver.module.webview;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

/**
 * PdfRenderer runs on the native pdfium, which Robolectric doesn't have (its constructor dies with a
 * NoSuchMethodError): here it refuses the file as a renderer does one it can't read.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        throw new IOException("no pdfium under Robolectric");
    }
}
