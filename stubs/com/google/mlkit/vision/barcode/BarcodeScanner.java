// Stand-in for ML Kit's barcode scanner (not on Maven Central): only close() is used.
package com.google.mlkit.vision.barcode;

/**
 * Lacks ML Kit's process method, so a scanner here can only be closed.
 */
public interface BarcodeScanner {
    void close();
}
