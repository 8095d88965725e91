/*
 * Extends a view's saved state with three integers, written to a parcel after the parent's data
 * and read back by the private constructor through CREATOR.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class ViewSavedState extends View.BaseSavedState
{
    public int position;
    public int count;
    public int offset;

    public static final Parcelable.Creator<ViewSavedState> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel in)
        {
            return new ViewSavedState(in);
        }

        @Override
        public Object[] newArray(int size)
        {
            return new ViewSavedState[size];
        }
    };

    /**
     * Fields start at zero until the caller assigns them.
     */
    public ViewSavedState(Parcelable state){
        super(state);
    }

    @Override
    public void writeToParcel(Parcel out, int flags){
        super.writeToParcel(out, flags);
        // Order must match the reads in the parcel constructor, or fields receive each other's
        // values.
        out.writeInt(position);
        out.writeInt(count);
        out.writeInt(offset);

    }

    private ViewSavedState(Parcel in){
        super(in);
        this.position = in.readInt();
        this.count = in.readInt();
        this.offset = in.readInt();
    }
}
