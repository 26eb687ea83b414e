/*
 * Checks XKitLog from init to file content. init creates a single file under the app's external
 * xkit_log directory, named by prefix plus an eight-digit date, and writes a first line giving
 * that path.
 */
package com.netease.yunxin.kit.xkitbase

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class XKitLogTest {

    @Test
    fun initWritesLevelledSplitLinesIntoTheDatedFile() {
        val app = RuntimeEnvironment.getApplication()
        XKitLog.init(app, XKitLog.LEVEL_DEBUG, "T")
        val dir = app.getExternalFilesDir("xkit_log")!!
        val file = dir.listFiles()!!.single()
        assertTrue(file.name, file.name.matches(Regex("T_\\d{8}\\.log")))
        XKitLog.v("t", "dropped below the level")
        XKitLog.e("t", "a\n\nb")
        // 9000 characters are split into chunks of at most 4000, giving 4000, 4000 and 1000. Each
        // chunk is one line under the calling class's tag.
        XKitLog.i("x".repeat(9000))
        XKitLog.iApi("api", "called")

        val lines = file.readLines()
        assertTrue(lines[0], lines[0].endsWith("INIT_XKITLOG: Default log path is ${dir.absolutePath}"))
        assertTrue(lines[1], lines[1].matches(Regex("\\S+ \\S+ E \\d+ \\[] t: a")))
        assertTrue(lines[2], lines[2].endsWith(" E ${android.os.Process.myTid()} [] t: b"))
        val long = lines.subList(3, 6)
        assertEquals(listOf(4000, 4000, 1000), long.map { it.substringAfter("XKitLogTest: ").length })
        assertTrue(lines[6], lines[6].endsWith(" I ${android.os.Process.myTid()} [][API] api: called"))
        // The file holds the init line, two lines from the split error, three chunks and one API
        // line, seven in all. That count shows the verbose line was dropped.
        assertEquals(7, lines.size)
    }
}
