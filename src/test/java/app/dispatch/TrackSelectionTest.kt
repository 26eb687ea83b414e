/*
 * Checks the track lists that createSelection builds for one renderer. Each entry records the
 * renderer index, the track's index in the group and its support value. Video entries also record
 * whether they are an initial match for the viewport in SelectionParameters. Text and audio
 * entries carry the label or flag captured at construction. The test also covers how
 * RendererConfigs compares one renderer slot.
 */
package app.dispatch

import app.callback.MediaFormat
import app.callback.RendererConfig
import app.callback.SelectedTracks
import media.FormatGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class TrackSelectionTest {
    /**
     * Arguments are width and height pairs, each with bitrate 0; an odd count fails when the last
     * lone width is destructured.
     */
    private fun group(vararg sizes: Int) =
        FormatGroup(*sizes.toList().chunked(2).map { (w, h) -> MediaFormat(w, h, 0) }.toTypedArray())

    /**
     * Support values 1, 2, 3 and so on give one per track, so the array never runs short.
     */
    private fun matches(width: Int, height: Int, mayChange: Boolean, tracks: FormatGroup) =
        CallbackDispatcher(0, SelectionParameters(width, height, mayChange), intArrayOf(7))
            .createSelection(0, tracks, IntArray(tracks.length) { it + 1 })
            .map { (it as VideoTrackInfo).initialMatch }

    @Test
    fun videoTracksMatchTheSmallestSizeFillingTheViewport() {
        val tracks = group(1920, 800, 1280, 534, 640, 266, -1, -1)
        val list = CallbackDispatcher(0, SelectionParameters(1280, 720, true), intArrayOf(3, 7))
            .createSelection(1, tracks, intArrayOf(4, 5, 6, 8))
        // Scaled to fit 1280x720, 1920x800 still fills it, but 1280x534 is the smallest track that
        // does. So 1280x534 and the smaller 640x266 match, while 1920x800 does not. The -1 size
        // counts as unknown and does not match.
        assertEquals(listOf(false, true, true, false), list.map { (it as VideoTrackInfo).initialMatch })
        val first = list[0] as VideoTrackInfo
        // Support 4 is read from the array at the track's own index; maxResolution 7 comes from
        // the captured {3, 7}.
        assertEquals(listOf(1, 0, 4, 7), listOf(first.rendererIndex, first.trackIndex, first.support, first.maxResolution))
        assertEquals(listOf(4, 5, 6, 8), list.map { (it as VideoTrackInfo).support })
        assertEquals(listOf(0, 1, 2, 3), list.map { (it as VideoTrackInfo).trackIndex })
        // The returned list is read-only.
        assertThrows(UnsupportedOperationException::class.java) { list.add(first) }
    }

    @Test
    fun theViewportTurnsOnlyWhenItsOrientationMayChangeAndNoLimitMatchesAll() {
        val tracks = group(1280, 720, 960, 540)
        // The portrait 720x1280 viewport may turn to landscape here, so both landscape tracks
        // match.
        assertEquals(listOf(true, true), matches(720, 1280, true, tracks))
        // Without turning, 1280x720 does not match the portrait viewport, but 960x540 still does.
        assertEquals(listOf(false, true), matches(720, 1280, false, tracks))
        // An Int.MAX_VALUE width means no limit, so even the unknown -1 size matches.
        assertEquals(listOf(true, true, true), matches(Int.MAX_VALUE, 720, false, group(1920, 1080, 640, 360, -1, -1)))
    }

    @Test
    fun textAndAudioTracksCarryTheirLabelOrFlag() {
        val params = SelectionParameters(1, 1, false)
        val text = CallbackDispatcher(1, params, "en").createSelection(2, group(1, 1, 2, 2), intArrayOf(4, 5))
        // Every text entry carries the captured label plus its own support value.
        assertEquals(listOf("en" to 4, "en" to 5), text.map { (it as TextTrackInfo).label to it.support })
        assertEquals(listOf(0, 1), text.map { (it as TextTrackInfo).trackIndex })
        val audio = MessageResponseHandler(params, true).createSelection(2, group(1, 1, 2, 2), intArrayOf(4, 5))
        // Audio entries share the captured parameters object itself and the flag, along with the
        // renderer index passed in.
        assertEquals(listOf(true to 4, true to 5), audio.map { (it as AudioTrackInfo).flag to it.support })
        assertTrue(audio.all { (it as AudioTrackInfo).parameters === params && it.rendererIndex == 2 })

        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            // One support value for two tracks fails with ArrayIndexOutOfBoundsException, so
            // support needs an entry for every track.
            MessageResponseHandler(params, true).createSelection(0, group(1, 1, 2, 2), intArrayOf(4))
        }
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            CallbackDispatcher(1, params, "en").createSelection(0, group(1, 1, 2, 2), intArrayOf(4))
        }
    }

    @Test
    fun rendererConfigsCompareOneRenderer() {
        val selection = object : TrackSelection {}
        val formats = arrayOf<TrackSelection?>(selection, null)
        val configs = RendererConfigs(arrayOf(RendererConfig(true), null), formats, SelectedTracks(), null)
        // Clearing formats[0] after construction must not affect configs, since the first
        // comparison below still expects equality with same.
        formats[0] = null
        val same = RendererConfigs(arrayOf(RendererConfig(true), RendererConfig(false)), arrayOf(selection, null), SelectedTracks(), null)
        val other = RendererConfigs(arrayOf(RendererConfig(false), null), arrayOf(selection, null), SelectedTracks(), null)

        assertTrue(configs.isRendererEqual(same, 0))
        assertFalse(configs.isRendererEqual(other, 0))
        // Slot 1 holds null in configs but a config in same, so the two differ.
        assertFalse(configs.isRendererEqual(same, 1))
        // A null other compares false.
        assertFalse(configs.isRendererEqual(null, 0))
        assertTrue(configs.hasRenderer(0))
        assertFalse(configs.hasRenderer(1))
        // rendererCount counts slots, including the null one.
        assertEquals(2, configs.rendererCount)
    }
}
