/*
 * Exercises MediaHelper through its public entry points and checks the numbers they produce, from
 * bitmap sizes and audio sample sequences to bitrate checkpoints. Robolectric supplies working
 * Android classes such as Bitmap on the JVM. Small helpers build format groups from bitrates and
 * read back only what was written to a buffer.
 */
package app.media

import android.graphics.Bitmap
import app.callback.MediaFormat
import com.google.gson.internal.LinkedTreeMap
import java.nio.ShortBuffer
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import media.FormatGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaHelperTest {
    private val helper = MediaHelper(0)

    /**
     * Each format has unknown size (-1) and the given bitrate; track indices run from 0 to n-1.
     */
    private fun definition(vararg bitrates: Int) =
        E1.p_2(FormatGroup(*bitrates.map { MediaFormat(-1, -1, it) }.toTypedArray()), bitrates.indices.toList().toIntArray(), 0)

    private fun checkpoints(selection: E1.q_2?) = (selection as E1.b_2).checkpoints.map { it.a to it.b }

    private fun shorts(vararg values: Int) = ShortBuffer.wrap(values.map { it.toShort() }.toShortArray())

    /**
     * Reads slots 0 up to position(), which is exactly what the call under test has put.
     */
    private fun written(output: ShortBuffer) = (0 until output.position()).map { output.get(it).toInt() }

    @Test
    fun bitmapsAreScaledAndCompressed() {
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        // cover scales by max(100/200, 100/100) = 1, keeping 200x100; contain scales by the min,
        // 0.5, giving 100x50. Mode names ignore case.
        val cover = MediaHelper.scaleBitmap(helper, bitmap, 100, 100, "cover")
        val contain = MediaHelper.scaleBitmap(helper, bitmap, 100, 100, "CONTAIN")
        assertEquals(listOf(200, 100, 100, 50), listOf(cover.width, cover.height, contain.width, contain.height))
        // An unknown mode name throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { MediaHelper.scaleBitmap(helper, bitmap, 100, 100, "fill") }

        // The format name is matched without regard to case, and each result is checked by its
        // leading signature bytes; an unrecognized name such as "bmp" is expected to give JPEG.
        val png = MediaHelper.compressBitmap(helper, bitmap, "PNG")
        val jpeg = MediaHelper.compressBitmap(helper, bitmap, "bmp")
        assertEquals(listOf(0x89, 0x50, 0x4E, 0x47), png.take(4).map { it.toInt() and 0xFF })
        assertEquals(listOf(0xFF, 0xD8), jpeg.take(2).map { it.toInt() and 0xFF })
    }

    @Test
    fun audioPassesThroughOrIsResampled() {
        val up = ShortBuffer.allocate(8)
        // Doubling the rate from 8000 to 16000 expects each sample twice.
        helper.n(shorts(1, 2, 3, 4), 8000, up, 16000, 1)
        assertEquals(listOf(1, 1, 2, 2, 3, 3, 4, 4), written(up))
        val down = ShortBuffer.allocate(8)
        // Halving the rate expects every other sample, 1 and 3.
        helper.n(shorts(1, 2, 3, 4), 16000, down, 8000, 1)
        assertEquals(listOf(1, 3), written(down))
        val same = ShortBuffer.allocate(8)
        // Equal rates, here with 2 channels, expect the samples unchanged.
        helper.n(shorts(1, 2, 3, 4), 8000, same, 8000, 2)
        assertEquals(listOf(1, 2, 3, 4), written(same))

        val copied = ShortBuffer.allocate(4)
        helper.d(shorts(5, 6, 7, 8), copied, 0)
        assertEquals(listOf(5, 6, 7, 8), written(copied))
        val input = shorts(1, 2, 3, 4)
        val small = ShortBuffer.allocate(3)
        // Here the 3-slot output is too small.
        assertThrows(IllegalArgumentException::class.java) { helper.d(input, small, 4) }
        // Both positions still at 0 show that the failure comes before anything is read or
        // written.
        assertEquals(listOf(0, 0), listOf(input.position(), small.position()))
    }

    @Test
    fun selectionsStepCheckpointsFromLowestToHighestBitrate() {
        val selections = helper.createSelections(arrayOf(definition(1600, 100, 400), null, definition(500)), object : G1.f {})
        // The three bitrates are taken in ascending order, 100, 400, 1600, and the last pair's
        // second value, 3200, is twice the highest.
        assertEquals(listOf(0L to 0L, 600L to 100L, 900L to 400L, 2100L to 1600L, 3700L to 3200L), checkpoints(selections[0]))
        // A null definition yields a null selection at the same index.
        assertNull(selections[1])
        assertTrue(selections[2] is E1.r_2)
    }

    @Test
    fun checkpointsFollowTheirLogOrderAcrossGroupsAndEqualBitratesStepAtTheEnd() {
        // Checkpoints from both groups are merged into one order, so each list has six pairs even
        // though its group has only three or two tracks. A group's value holds (400 twice, 200
        // twice) until its next step.
        val two = helper.createSelections(arrayOf(definition(100, 400, 1600), definition(200, 800)), object : G1.f {})
        assertEquals(
            listOf(0L to 0L, 300L to 100L, 600L to 400L, 1200L to 400L, 2400L to 1600L, 4800L to 3200L),
            checkpoints(two[0]),
        )
        assertEquals(
            listOf(0L to 0L, 300L to 200L, 600L to 200L, 1200L to 800L, 2400L to 800L, 4800L to 1600L),
            checkpoints(two[1]),
        )
        val equal = helper.createSelections(arrayOf(definition(300, 300)), object : G1.f {})
        // Two equal bitrates step at the same point, so the pair (300, 300) appears twice.
        assertEquals(listOf(0L to 0L, 300L to 300L, 300L to 300L, 600L to 600L), checkpoints(equal[0]))
    }

    @Test
    fun rolesAnswerByKind() {
        // Support depends on the MIME type: the same feature is expected for AVC but not for HEVC.
        assertTrue(helper.isFeatureSupported("secure-playback", "video/avc", null))
        assertFalse(helper.isFeatureSupported("secure-playback", "video/hevc", null))
        // The int given to the constructor decides which container construct() builds.
        assertTrue(MediaHelper(10).construct() is TreeSet<*>)
        assertTrue(MediaHelper(11).construct() is ConcurrentSkipListMap<*, *>)
        assertTrue(MediaHelper(12).construct() is LinkedTreeMap<*, *>)
        // A UTC timestamp line is expected back as epoch milliseconds.
        assertEquals(1704164645000L, helper.o(null, G1.p_2("2024-01-02T03:04:05Z\n".byteInputStream())))

        // The static values are reset first, so the result does not depend on earlier tests.
        H1.a_2.i = false
        H1.a_2.j = 0L
        helper.load()
        assertTrue(H1.a_2.i && H1.a_2.j > 0L)
        // With a nonzero value already set, load() is expected to leave it unchanged.
        H1.a_2.j = 5L
        helper.load()
        assertEquals(5L, H1.a_2.j)
    }
}
