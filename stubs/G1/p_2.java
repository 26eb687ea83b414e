// Stand-in for the media player's DataSourceInputStream (obfuscated, an Android library): reads the wrapped stream.
package G1;

import java.io.FilterInputStream;
import java.io.InputStream;

public class p_2 extends FilterInputStream {
    /**
     * This reads the given stream directly; the library's stream wraps a data source and opens it
     * on first read.
     */
    public p_2(InputStream in) {
        super(in);
    }
}
