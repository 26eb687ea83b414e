// Stand-in for an audio resampler (obfuscated, an Android library): nearest-neighbour up and down resampling.
package Q4;

import java.nio.ShortBuffer;

public interface a_2 {
    /** Resamples a rate fall. */
    a_2 e0 = new Nearest();
    /** Resamples a rate rise. */
    a_2 f0 = new Nearest();

    void n(ShortBuffer input, int inputRate, ShortBuffer output, int outputRate, int channels);

    /** Output frame k takes input frame k * inputRate / outputRate; the output has frames * outputRate / inputRate frames. */
    final class Nearest implements a_2 {
        @Override
        public void n(ShortBuffer input, int inputRate, ShortBuffer output, int outputRate, int channels) {
            int start = input.position();
            int frames = input.remaining() / channels;
            long outFrames = (long) frames * outputRate / inputRate;
            for (long k = 0; k < outFrames; k++) {
                int source = (int) (k * inputRate / outputRate);
                for (int c = 0; c < channels; c++) {
                    output.put(input.get(start + source * channels + c));
                }
            }
            input.position(start + frames * channels);
        }
    }
}
