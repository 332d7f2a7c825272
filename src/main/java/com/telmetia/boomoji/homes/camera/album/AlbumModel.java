/*
 * Pairs a picture's file path with its uri and carries both across intents as a Parcelable.
 * writeToParcel writes the path and then the uri, and the Parcel constructor, reached through
 * CREATOR, reads them back in that order.
 */
package com.telmetia.boomoji.homes.camera.album;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of the phone's album: its file path and its media store uri. Parcelable, as it goes
 * to the crop screen and back to the background screen as an intent extra; the album screen also
 * hands it on as JSON, through getImgPath.
 */
public class AlbumModel implements Parcelable {

    private String imgPath;
    private Uri uri;

    public AlbumModel(String imgPath, Uri uri) {
        this.imgPath = imgPath;
        this.uri = uri;
    }

    protected AlbumModel(Parcel in) {
        imgPath = in.readString();
        // The reads must stay in the same order as writeToParcel. Uri's class loader is given so
        // that the parcelable can be rebuilt.
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Creator<AlbumModel> CREATOR = new Creator<AlbumModel>() {
        @Override
        public AlbumModel createFromParcel(Parcel in) {
            return new AlbumModel(in);
        }

        @Override
        public AlbumModel[] newArray(int size) {
            return new AlbumModel[size];
        }
    };

    public String getImgPath() {
        return imgPath;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgPath);
        dest.writeParcelable(uri, flags);
    }
}
