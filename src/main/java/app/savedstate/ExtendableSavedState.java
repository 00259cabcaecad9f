package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Saved state that carries additional named bundles alongside the super state.
 */

public class ExtendableSavedState extends AbsSavedState {
    /** Holds the states */
    public final SimpleArrayMap<String, Bundle> bundleMap;

    /** Creator for unpickling the object from a Parcel */
    public static final Creator<ExtendableSavedState> CREATOR =
            new ExtendableSavedStateCreator();

    /**
     * Creates an {@code ExtendableSavedState} from a {@code Parcel};
     * allows provision of a subclass creator
     *
     * @param in        Parcel to read from
     * @param loader    ClassLoader for instantiating parcelables
     * @param creator   Creator
     */
    public ExtendableSavedState(Parcel in, ClassLoader loader, ExtendableSavedStateCreator creator) {
        // Fields are read back in the order writeToParcel writes them: the parcelable first, then
        // the count, the keys, then the bundles. Change both methods together.
        super(in, loader);
        // One count sizes both arrays, and Parcel's array readers throw if it differs from the
        // written length. A count of zero gives an empty map.
        int size = in.readInt();
        String[] keySet = new String[size];
        in.readStringArray(keySet);
        Bundle[] states = new Bundle[size];
        in.readTypedArray(states, Bundle.CREATOR);
        bundleMap = new SimpleArrayMap<>(size);
        // The key and the bundle at the same index form one entry.
        for (int i = 0; i < size; i++) {
            bundleMap.put (keySet[i], states[i]);
        }
    }

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.bundleMap = new SimpleArrayMap<>();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getSuperState(), flags);
        // The count is written before the arrays so the reading constructor can size them first.
        int size = bundleMap.size();
        dest.writeInt (size);
        String[] keySet = new String[size];
        Bundle[] states = new Bundle[size];
        for (int i = 0; i < size; i++) {
            keySet[i] = bundleMap.keyAt(i);
            states[i] = bundleMap.valueAt(i);
        }
        dest.writeStringArray(keySet);
        dest.writeTypedArray(states, 0);
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{" +
                Integer.toHexString(System.identityHashCode(this)) +
                " states=" + bundleMap +
                "}";
    }

}
