// Stand-in for the Flutter embedding's ViewUtils (the Flutter engine is not on Maven Central).
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
    public interface ViewVisitor {
        boolean run(View view);
    }

    /** Whether the view holds the focus or has a child that does. */
    public static boolean a(View view) {
        return view.hasFocus();
    }
}
