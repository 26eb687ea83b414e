/*
 * Bundles many small media roles in one object whose kind integer, fixed at construction, selects
 * the result where two roles share a method, as in f and construct. Most members are thin
 * pass-throughs: identity mappings, platform codec list lookups, asset-slice data sources for
 * MediaExtractor and MediaMetadataRetriever, and ShortBuffer copies that hand off to Q4.a_2
 * resamplers only when sample rates differ. createSelections is the one real algorithm: it sorts
 * each group's track bitrates, orders switch points by normalized log bitrate across all groups
 * and feeds each intermediate bitrate vector to E1.b_2.f. The companion adds stateless bitmap
 * compress and scale helpers.
 */
package app.media

import com.google.common.collect.ImmutableList
import com.google.common.collect.ListMultimap
import com.google.common.collect.MultimapBuilder
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

import G1.N_2
import G1.T_2

import H1.C_2

import L0.u

import O.H_2

import X0.t_2

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.net.wifi.WifiManager

import app.media.d_2
import app.media.g
import app.media.h
import app.media.j_2

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.ShortBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap

import kotlin.math.max
import kotlin.math.min

// One class serves several roles; kind picks the behaviour where roles share a method.
class MediaHelper(
    @JvmField val kind: Int,
) : N_2,
    I4.a_2,
    L0.c,
    H_2,
    Q4.a_2,
    ObjectConstructor<Any>,
    T0.h,
    U.f,
    V4.a_2,
    t_2,
    J2.c,
    j2.b_2,
    T_2,
    p1.q_2 {
    /**
     * The Context constructor always uses kind 3, which both f and construct treat as their
     * default branch.
     */
    constructor(context: Context) : this(3) {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
    }

    /**
     * Always reports -1, whatever the input.
     */
    override fun a(input: L0.h?): Long = -1L

    override fun b(
        context: Context,
        name: String,
        flag: Boolean,
    ): Int = j2.d_2.d(context, name, flag)

    override fun c(
        name: String?,
        capabilities: MediaCodecInfo.CodecCapabilities?,
    ): Boolean = false

    override fun cancelLoad() {}

    /**
     * Ignores any previous playlist and builds the parser from the fixed p1.m.n, whereas e passes
     * both its arguments through.
     */
    override fun createPlaylistParser(): T_2 = p1.p_2(p1.m.n, null)

    override fun createSeekMap(): u = L0.p_2(-9223372036854775807L)

    override fun d(
        input: ShortBuffer,
        output: ShortBuffer,
        count: Int,
    ) {
        // ShortBuffer.put copies all remaining input and advances both positions, so output must
        // have at least input.remaining() free slots; a shorter output is rejected here before any
        // sample is copied.
        if (input.remaining() > output.remaining()) {
            throw IllegalArgumentException("Illegal use of PassThroughAudioStretcher")
        }
        output.put(input)
    }

    override fun e(
        playlist: p1.m,
        previous: p1.j_2?,
    ): T_2 = p1.p_2(playlist, previous)

    /**
     * Builds a component for the role named by kind: 19, 20 and 21 each wrap one dependency taken
     * from container, and every other kind, including 3 from the Context constructor, yields an
     * i3.d_2 around a g.
     */
    override fun f(container: J2.t_2): Any =
        when (kind) {
            19 -> d_2(container.b(h::class.java))
            20 -> b3.b_2(container.b(a3.a_2::class.java))
            21 -> j_2(container.a(Context::class.java) as Context)
            else -> i3.d_2(container.a(g::class.java) as g)
        }

    override fun g(
        context: Context,
        name: String,
    ): Int = j2.d_2.a(context, name)

    override fun getCodecCount(): Int = MediaCodecList.getCodecCount()

    override fun getCodecInfoAt(index: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(index)

    override fun h(value: Int): Int = value

    /**
     * True only for the secure playback feature on H.264/AVC video; capabilities are not
     * consulted, and any other feature or MIME type, or null, gives false.
     */
    override fun isFeatureSupported(
        feature: String?,
        mimeType: String?,
        capabilities: MediaCodecInfo.CodecCapabilities?,
    ): Boolean = MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback == feature && MediaFormat.MIMETYPE_VIDEO_AVC == mimeType

    /**
     * Role 10 yields a TreeSet and role 11 a ConcurrentSkipListMap. Every other kind yields
     * LinkedTreeMap(true).
     */
    override fun construct(): Any =
        when (kind) {
            10 -> TreeSet<Any>()
            11 -> ConcurrentSkipListMap<Any, Any>()
            else -> LinkedTreeMap<Any, Any>(true)
        }

    /**
     * Returns one selection per definition, null where the definition is null or has no tracks;
     * two or more tracks get an adaptive E1.b_2 fed by the checkpoint list built below, while a
     * single track gets a fixed E1.r_2.
     */
    fun createSelections(
        definitions: Array<E1.p_2?>,
        meter: G1.f,
    ): Array<E1.q_2?> {
        // One builder slot per definition, aligned by index; only multi-track definitions get a
        // builder, seeded with an E1.a_2(0, 0) entry, and the null slots tell later steps to skip
        // that group.
        val builders = ArrayList<ImmutableList.Builder<E1.a_2>?>()
        for (i in definitions.indices) {
            val definition = definitions[i]
            if (definition != null && definition.b.size > 1) {
                val builder = ImmutableList.builder<E1.a_2>()
                builder.add(E1.a_2(0L, 0L))
                builders.add(builder)
            } else {
                builders.add(null)
            }
        }
        val length = definitions.size
        // Per-group bitrates come from each selected track's format field h and are sorted
        // ascending, so index 0 is the lowest; null definitions get an empty array so every slot
        // is non-null for the !! reads below.
        val bitrates = arrayOfNulls<LongArray>(length)
        for (i in definitions.indices) {
            val definition = definitions[i]
            if (definition == null) {
                bitrates[i] = LongArray(0)
            } else {
                val tracks = definition.b
                val trackBitrates = LongArray(tracks.size)
                bitrates[i] = trackBitrates
                for (j in tracks.indices) {
                    val track = tracks[j]
                    trackBitrates[j] = definition.a.c[track].h.toLong()
                }
                Arrays.sort(trackBitrates)
            }
        }
        // switchIndices records which sorted bitrate each group currently uses; every group starts
        // at its lowest bitrate, or 0 when it has no tracks.
        val switchIndices = IntArray(length)
        val currentBitrates = LongArray(length)
        for (i in 0 until length) {
            val trackBitrates = bitrates[i]!!
            currentBitrates[i] = if (trackBitrates.isEmpty()) 0L else trackBitrates[0]
        }
        E1.b_2.f(builders, currentBitrates)
        // Tree-ordered keys sort switch points by normalized position, and array-list values keep
        // insertion order for equal keys, so ties resolve to the lower group index.
        val checkpoints: ListMultimap<Double, Int> = MultimapBuilder.treeKeys().arrayListValues().build()
        for (i in 0 until length) {
            val trackBitrates = bitrates[i]!!
            if (trackBitrates.size > 1) {
                val count = trackBitrates.size
                val logs = DoubleArray(count)
                var j = 0
                while (true) {
                    val current = bitrates[i]!!
                    var log = 0.0
                    if (j >= current.size) {
                        break
                    }
                    val bitrate = current[j]
                    if (bitrate != -1L) {
                        // A bitrate of -1 is given a log of 0.0 instead of being passed to
                        // Math.log.
                        log = Math.log(bitrate.toDouble())
                    }
                    logs[j] = log
                    j++
                }
                // Each switch point is the midpoint of two neighbouring log bitrates, scaled by
                // the group's log range into 0..1; for bitrates 100, 200, 400 the range is ln 4
                // and the points are 0.25 and 0.75. A group whose bitrates are all equal has range
                // 0 and puts every point at 1.0.
                val last = count - 1
                val range = logs[last] - logs[0]
                var k = 0
                while (k < last) {
                    val low = logs[k]
                    k++
                    val mid = (low + logs[k]) * 0.5
                    checkpoints.put(if (range == 0.0) 1.0 else (mid - logs[0]) / range, i)
                }
            }
        }
        // Walking group indices in switch-point order raises one group a step at a time; each
        // group appears exactly count - 1 times, so next never passes its last sorted bitrate, and
        // every new vector goes to E1.b_2.f.
        val order = ImmutableList.copyOf(checkpoints.values())
        for (i in 0 until order.size) {
            val groupIndex = order[i]
            val next = ++switchIndices[groupIndex]
            currentBitrates[groupIndex] = bitrates[groupIndex]!![next]
            E1.b_2.f(builders, currentBitrates)
        }
        // After the walk every multi-track group sits at its top bitrate; that value is doubled
        // for one final E1.b_2.f call, while groups without a builder keep theirs.
        for (i in definitions.indices) {
            if (builders[i] != null) {
                currentBitrates[i] *= 2L
            }
        }
        E1.b_2.f(builders, currentBitrates)
        val outer = ImmutableList.builder<ImmutableList<E1.a_2>>()
        for (i in 0 until builders.size) {
            val builder = builders[i]
            // Groups without a builder get an empty list so checkpointLists stays index-aligned
            // with definitions.
            outer.add(if (builder == null) ImmutableList.of() else builder.build())
        }
        val checkpointLists = outer.build()
        val selections = arrayOfNulls<E1.q_2>(definitions.size)
        for (i in definitions.indices) {
            val definition = definitions[i]
            if (definition != null) {
                val tracks = definition.b
                if (tracks.size != 0) {
                    val selection: E1.c
                    if (tracks.size == 1) {
                        val single = intArrayOf(tracks[0])
                        val group = definition.a
                        selection = E1.r_2(group, single)
                    } else {
                        val trackCheckpoints = checkpointLists[i]
                        // The adaptive selection receives the meter, the constants 10000 and 25000
                        // (the latter passed twice) and this group's checkpoint list.
                        val duration: Long = 25000
                        val group = definition.a
                        val type = definition.c
                        selection = E1.b_2(group, tracks, type, meter, 10000, duration, duration, trackCheckpoints)
                    }
                    selections[i] = selection
                }
            }
        }
        return selections
    }

    /**
     * Runs H1.a_2.b() at most once across callers of this method: the lock on H1.a_2.g spans the
     * check of i, the call and the store, so a second caller waits and then finds i true, while
     * the lock on H1.a_2.h guards each read and write of i and j.
     */
    @Throws(IOException::class)
    override fun load() {
        synchronized(H1.a_2.g) {
            val lock = H1.a_2.h
            synchronized(lock) {
                if (H1.a_2.i) {
                    return
                }
            }
            val elapsed = H1.a_2.b()
            synchronized(lock) {
                H1.a_2.j = elapsed
                H1.a_2.i = true
            }
            return
        }
    }

    /**
     * No size check here: if output has fewer free slots than input has remaining, ShortBuffer.put
     * throws BufferOverflowException rather than the IllegalArgumentException used by d.
     */
    override fun m(
        input: ShortBuffer,
        output: ShortBuffer,
    ) {
        output.put(input)
    }

    override fun n(
        input: ShortBuffer,
        inputRate: Int,
        output: ShortBuffer,
        outputRate: Int,
        channels: Int,
    ) {
        // Upsampling goes to Q4.a_2.f0 and downsampling to Q4.a_2.e0; equal rates, such as 44100
        // to 44100, copy the samples unchanged.
        if (inputRate < outputRate) {
            Q4.a_2.f0.n(input, inputRate, output, outputRate, channels)
        } else if (inputRate > outputRate) {
            Q4.a_2.e0.n(input, inputRate, output, outputRate, channels)
        } else {
            if (inputRate != outputRate) {
                throw IllegalArgumentException("Illegal use of PassThroughAudioResampler")
            }
            output.put(input)
        }
    }

    /**
     * Only the first line of the stream is read and handed to C_2.H; readLine gives null for an
     * empty stream, and the rest of the stream is left unread.
     */
    @Throws(IOException::class)
    override fun o(
        uri: Uri?,
        stream: G1.p_2,
    ): Any? = C_2.H(BufferedReader(InputStreamReader(stream)).readLine())

    @Throws(IOException::class)
    override fun p(
        extractor: MediaExtractor,
        source: Any,
    ) {
        // source must be an AssetFileDescriptor or the cast throws ClassCastException; passing its
        // start offset and length limits reading to the asset's slice of a file that may hold
        // other data.
        val descriptor = source as AssetFileDescriptor
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun r(
        retriever: MediaMetadataRetriever,
        source: Any,
    ) {
        // Same slice-based setup as p, for metadata retrieval.
        val descriptor = source as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun secureDecodersExplicit(): Boolean = false

    override fun startSeek(position: Long) {}

    override fun timeUsToTargetTime(timeUs: Long): Long = timeUs

    companion object {
        /**
         * format is matched case-insensitively and anything other than png or webp yields JPEG;
         * PNG is lossless and ignores the quality of 90.
         */
        @JvmStatic
        fun compressBitmap(
            helper: MediaHelper,
            bitmap: Bitmap,
            format: String,
        ): ByteArray {
            val stream = ByteArrayOutputStream()
            val compressFormat =
                when (format.lowercase()) {
                    "png" -> Bitmap.CompressFormat.PNG
                    "webp" -> Bitmap.CompressFormat.WEBP
                    else -> Bitmap.CompressFormat.JPEG
                }
            bitmap.compress(compressFormat, 90, stream)
            return stream.toByteArray()
        }

        /**
         * cover picks the larger factor so the result fills the target and may overflow one side,
         * contain the smaller so it fits inside; a 200x100 bitmap aimed at 100x100 becomes 200x100
         * with cover and 100x50 with contain. Aspect ratio is kept and sizes are truncated by
         * toInt.
         */
        @JvmStatic
        fun scaleBitmap(
            helper: MediaHelper,
            bitmap: Bitmap,
            targetWidth: Int,
            targetHeight: Int,
            scaleType: String,
        ): Bitmap {
            val width = bitmap.width
            val height = bitmap.height
            val sx = targetWidth / width.toFloat()
            val sy = targetHeight / height.toFloat()
            val scale: Float =
                when (scaleType.lowercase()) {
                    "cover" -> max(sx, sy)
                    "contain" -> min(sx, sy)
                    else -> throw IllegalArgumentException("scaleType must be 'cover' or 'contain'")
                }
            return Bitmap.createScaledBitmap(bitmap, (width * scale).toInt(), (height * scale).toInt(), true)
        }
    }
}
