// Stand-in for an obfuscated library internal (not on Maven Central); its body is unknown: the toast it holds.
package o5;

import android.widget.Toast;

public class c {
    public Toast b;
}
