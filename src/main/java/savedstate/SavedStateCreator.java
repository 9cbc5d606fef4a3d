/*
 * Acts as the Parcelable creator for two saved-state types, chosen by kind. Kind 0 restores
 * AbsSavedState by returning its shared instance b, and any other kind builds an
 * ExtendableSavedState from the parcel. Both createFromParcel variants behave alike; the
 * one-argument form uses a null class loader.
 */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.stateful.ExtendableSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        switch (this.kind) {
            default:
                return new ExtendableSavedState(parcel, null);
            case 0:
                // Reading consumes the nested state entry, and a non-null value throws, because
                // only the shared instance, which carries no nested state, can be returned.
                if (parcel.readParcelable(null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.b;
        }
    }

    @Override
    public final Object[] newArray(final int size) {
        switch (this.kind) {
            default:
                return new ExtendableSavedState[size];
            case 0:
                return new AbsSavedState[size];
        }
    }

    @Override
    public final Object createFromParcel(final Parcel parcel, final ClassLoader classLoader) {
        switch (this.kind) {
            default:
                return new ExtendableSavedState(parcel, classLoader);
            case 0:
                if (parcel.readParcelable(classLoader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return AbsSavedState.b;
        }
    }
}
