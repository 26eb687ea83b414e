/*
 * Checks the Bundle creators reached through a_2.h, i0_2.e and p_2. They rebuild a_2, b_2, i0_2
 * and j0_2 from bundles keyed by short decimal strings and fill defaults for any missing key.
 * Lists of nested bundles come back as arrays of rebuilt objects, in their original order. The
 * last test checks three other results that p_2(0) gives.
 */
package com.netease.nimlib.v2.k;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import j1.W_2;
import j1.i0_2;
import j1.j0_2;
import k1.a_2;
import k1.b_2;

@RunWith(RobolectricTestRunner.class)
public class BundleTest {
    /**
     * Builds a bundle holding one string under the given key, which the track tests use for group
     * and format ids.
     */
    private static Bundle idBundle(String key, String id) {
        Bundle bundle = new Bundle();
        bundle.putString(key, id);
        return bundle;
    }

    @Test
    public void adGroupIsRebuiltWithDefaultsForAbsentKeys() {
        // An empty bundle yields the defaults: a and f are 0, b is -1, the arrays are empty and g
        // is false.
        a_2 empty = (a_2) a_2.h.fromBundle(new Bundle());
        assertEquals(0L, empty.a);
        assertEquals(-1, empty.b);
        assertEquals(0, empty.c.length);
        assertEquals(0, empty.d.length);
        assertEquals(0, empty.e.length);
        assertEquals(0L, empty.f);
        assertFalse(empty.g);

        Bundle bundle = new Bundle();
        bundle.putLong("0", 5L);
        bundle.putInt("1", 2);
        // The Uri list is stored as a parcelable list and comes back as an array, in the same
        // order.
        bundle.putParcelableArrayList("2", new ArrayList<>(Arrays.asList(Uri.parse("a://1"), Uri.parse("a://2"))));
        bundle.putIntArray("3", new int[] {1, 2});
        bundle.putLongArray("4", new long[] {3L, 4L});
        bundle.putLong("5", 9L);
        bundle.putBoolean("6", true);
        // Kind 13 of p_2 also yields an a_2, with each key landing in its field.
        a_2 group = (a_2) new p_2(13).fromBundle(bundle);
        assertEquals(5L, group.a);
        assertEquals(2, group.b);
        assertArrayEquals(new Uri[] {Uri.parse("a://1"), Uri.parse("a://2")}, group.c);
        assertArrayEquals(new int[] {1, 2}, group.d);
        assertArrayEquals(new long[] {3L, 4L}, group.e);
        assertEquals(9L, group.f);
        assertTrue(group.g);
    }

    @Test
    public void adPlaybackStateIsRebuiltWithItsGroups() {
        // With no keys, there are no groups, b and d are 0, and c takes a default of its own.
        b_2 empty = (b_2) new p_2(16).fromBundle(new Bundle());
        assertEquals(0, empty.a.length);
        assertEquals(0L, empty.b);
        assertEquals(-9223372036854775807L, empty.c);
        assertEquals(0, empty.d);

        Bundle first = new Bundle();
        first.putLong("0", 100L);
        Bundle bundle = new Bundle();
        // Each bundle in list 1 becomes one a_2 group. The empty bundle takes a_2's defaults, so
        // its b is -1.
        bundle.putParcelableArrayList("1", new ArrayList<>(Arrays.asList(first, new Bundle())));
        bundle.putLong("2", 7L);
        bundle.putLong("3", 8L);
        bundle.putInt("4", 1);
        b_2 state = (b_2) new p_2(16).fromBundle(bundle);
        assertEquals(2, state.a.length);
        assertEquals(100L, state.a[0].a);
        assertEquals(-1, state.a[1].b);
        assertEquals(7L, state.b);
        assertEquals(8L, state.c);
        assertEquals(1, state.d);
    }

    @Test
    public void trackGroupsAreRebuiltWithTheirFormats() {
        // An empty bundle gives an empty string in b and a count a of 0.
        i0_2 empty = (i0_2) i0_2.e.fromBundle(new Bundle());
        assertEquals("", empty.b);
        assertEquals(0, empty.a);

        Bundle group = idBundle("1", "g1");
        // The formats are listed under 0. a becomes the list's size (2), and c keeps their order.
        group.putParcelableArrayList("0", new ArrayList<>(Arrays.asList(idBundle("0", "f1"), idBundle("0", "f2"))));
        i0_2 tracks = (i0_2) i0_2.e.fromBundle(group);
        assertEquals("g1", tracks.b);
        assertEquals(2, tracks.a);
        assertEquals("f1", tracks.c[0].a);
        assertEquals("f2", tracks.c[1].a);

        Bundle array = new Bundle();
        array.putParcelableArrayList("0", new ArrayList<>(Arrays.asList(group, idBundle("1", "g2"))));
        // Kind 15 rebuilds j0_2 from a list of groups under 0, with a as the group count. An empty
        // bundle gives 0.
        j0_2 groups = (j0_2) new p_2(15).fromBundle(array);
        assertEquals(2, groups.a);
        assertEquals("g2", groups.b[1].b);
        assertEquals(0, ((j0_2) new p_2(15).fromBundle(new Bundle())).a);
    }

    @Test
    public void viewVisitorReleaseAndFramePredicate() {
        // p_2(0) answers false for a plain View.
        assertFalse(new p_2(0).run(new View(RuntimeEnvironment.getApplication())));
        int[] released = new int[1];
        // Calling a with a W_2 runs its runnable exactly once, as the counter shows.
        new p_2(0).a(new W_2(() -> released[0]++));
        assertEquals(1, released[0]);
        assertFalse(new p_2(0).evaluate(3, 'T', 'I', 'T', '2'));
    }
}
