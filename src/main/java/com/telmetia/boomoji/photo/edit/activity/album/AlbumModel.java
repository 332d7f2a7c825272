package com.telmetia.boomoji.photo.edit.activity.album;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One gallery picture: its file path and its MediaStore content Uri. It travels back to the
 * background screen as a Parcelable extra and, through getImgPath, as JSON.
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
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    public String getImgPath() {
        return imgPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgPath);
        dest.writeParcelable(uri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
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
}
