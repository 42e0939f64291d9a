/*
 * Holds the six publication-state flags of a title and lets Android pass them between components
 * as a Parcelable. Lombok's @Data supplies the accessors. For a boolean field named isNew it
 * generates isNew() and setNew(), which is why mappers call setNew.
 */
package com.pridalio.comico.th.chapterData.serverModel;

import android.os.Parcel;
import android.os.Parcelable;

@lombok.Data
public class TitleStatus implements Parcelable {
  private boolean isNew;
  private boolean isRested;
  private boolean isFinished;
  private boolean isUpdated;
  private boolean isOutOfContract;
  private boolean isShortStory;

  public TitleStatus() {

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each flag is written as one byte, 1 or 0, in a fixed order that the Parcel constructor reads
    // back identically, treating any nonzero byte as true. Adding or reordering a field means
    // changing both places.
    dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isRested ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isFinished ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isUpdated ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isOutOfContract ? (byte) 1 : (byte) 0);
    dest.writeByte(this.isShortStory ? (byte) 1 : (byte) 0);
  }

  protected TitleStatus(Parcel in) {
    this.isNew = in.readByte() != 0;
    this.isRested = in.readByte() != 0;
    this.isFinished = in.readByte() != 0;
    this.isUpdated = in.readByte() != 0;
    this.isOutOfContract = in.readByte() != 0;
    this.isShortStory = in.readByte() != 0;
  }

  public static final Creator<TitleStatus> CREATOR = new Creator<TitleStatus>() {
    @Override
    public TitleStatus createFromParcel(Parcel source) {
      return new TitleStatus(source);
    }

    @Override
    public TitleStatus[] newArray(int size) {
      return new TitleStatus[size];
    }
  };
}
