// Stand-in for Google Play services' task-completion listener (obfuscated, not on Maven Central).
package z2;

import com.google.android.gms.tasks.Task;

public interface b_2<T> {
    void onComplete(Task<T> task);
}
