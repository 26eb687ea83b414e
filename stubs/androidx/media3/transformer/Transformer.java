// Stand-in for the media library's Transformer: an export copies the input file to the output path
// on the transformer's looper, reporting progress while it runs.
package androidx.media3.transformer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.MediaItem;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class Transformer {
    public static final int PROGRESS_STATE_NOT_STARTED = 0;
    public static final int PROGRESS_STATE_AVAILABLE = 2;

    private final List<Listener> listeners;
    private final Handler handler;
    private int state = PROGRESS_STATE_NOT_STARTED;
    private int progress;

    private Transformer(List<Listener> listeners, Looper looper) {
        this.listeners = listeners;
        this.handler = new Handler(looper);
    }

    /** Copies the item's file to path in one looper turn, then reports the end in the next. */
    public void start(MediaItem item, String path) {
        Composition composition = new Composition();
        state = PROGRESS_STATE_AVAILABLE;
        progress = 0;
        handler.post(() -> {
            try {
                // The library transcodes or remuxes the media, while this only copies the file's
                // bytes, so progress goes straight from 0 to 100.
                Files.copy(new File(Uri.parse(item.uri).getPath()).toPath(), new File(path).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
                progress = 100;
                handler.post(() -> {
                    state = PROGRESS_STATE_NOT_STARTED;
                    for (Listener listener : listeners) {
                        listener.onCompleted(composition, new ExportResult());
                    }
                });
            } catch (IOException e) {
                state = PROGRESS_STATE_NOT_STARTED;
                for (Listener listener : listeners) {
                    listener.onError(composition, new ExportResult(), new ExportException("Export failed", e));
                }
            }
        });
    }

    /** The progress state; while an export runs, holder gets its percentage. */
    public int getProgress(ProgressHolder holder) {
        if (state == PROGRESS_STATE_AVAILABLE) {
            holder.progress = progress;
        }
        return state;
    }

    public interface Listener {
        default void onCompleted(Composition composition, ExportResult exportResult) {
        }

        default void onError(Composition composition, ExportResult exportResult, ExportException exportException) {
        }
    }

    public static final class Builder {
        private final List<Listener> listeners = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addListener(Listener listener) {
            listeners.add(listener);
            return this;
        }

        /** The transformer runs on the calling thread's looper, or the main one. */
        public Transformer build() {
            Looper looper = Looper.myLooper();
            return new Transformer(listeners, looper != null ? looper : Looper.getMainLooper());
        }
    }
}
