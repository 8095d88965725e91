/*
 * Round-trips a ViewSavedState through a Parcel and checks that position, count and a negative
 * offset come back together with the empty superstate.
 */
package app.state;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewSavedStateTest {
    @Test
    public void survivesParcelRoundTrip() {
        ViewSavedState state = new ViewSavedState(View.BaseSavedState.EMPTY_STATE);
        state.position = 3;
        state.count = 7;
        state.offset = -12;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // The position must be rewound before reading, or CREATOR would start at the end of the
        // written data.
        parcel.setDataPosition(0);
        ViewSavedState restored = ViewSavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(3, restored.position);
        assertEquals(7, restored.count);
        assertEquals(-12, restored.offset);
        // The superstate written first comes back as EMPTY_STATE, ahead of the view's own fields.
        assertEquals(View.BaseSavedState.EMPTY_STATE, restored.getSuperState());
    }
}
