/*
 * Checks that an ExtendableSavedState holding two named Bundles and the empty super state survives
 * being written to a Parcel and read back through CREATOR, keeping both keys, their values and the
 * super state.
 */
package com.pelmeza.kegallmotorsauto_diagnosticclient;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

import app.savedstate.ExtendableSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {
    @Test
    public void namedBundlesSurviveParcelRoundTrip() {
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        Bundle first = new Bundle();
        first.putString("mode", "open");
        Bundle second = new Bundle();
        second.putInt("count", 3);
        state.bundleMap.put("first", first);
        state.bundleMap.put("second", second);

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound to 0; otherwise the read would
        // start past the data.
        parcel.setDataPosition(0);
        ExtendableSavedState copy = ExtendableSavedState.CREATOR.createFromParcel(parcel);

        assertEquals(2, copy.bundleMap.size());
        assertEquals("open", copy.bundleMap.get("first").getString("mode"));
        assertEquals(3, copy.bundleMap.get("second").getInt("count"));
        assertEquals(AbsSavedState.EMPTY_STATE, copy.getSuperState());
    }
}
