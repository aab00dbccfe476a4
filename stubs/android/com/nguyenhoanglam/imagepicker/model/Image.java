// Stand-in for the ImagePicker library's Image model (not served here): written from
// EditProfileActivity.kt, which reads a list of these from the result extra "ImagePickerImages"
// and uses getPath() (a readable local file path). Parcelable so it can travel in that extra.
package com.nguyenhoanglam.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {

    private final String path;

    public Image(String path) {
        this.path = path;
    }

    /** Absolute path of a local copy of the picked image. */
    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in.readString());
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
