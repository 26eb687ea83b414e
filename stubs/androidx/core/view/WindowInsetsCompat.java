// Stand-in for androidx.core's WindowInsetsCompat (an Android library); type only.
package androidx.core.view;

public class WindowInsetsCompat {
}
