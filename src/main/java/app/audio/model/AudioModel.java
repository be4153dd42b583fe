/*
 * Serializable record for one audio track. It holds text tags, the file path and size, a duration,
 * and UI state such as a checked flag, a location, a looping flag and mix progress values.
 * toString prints every field plus a fixed null genre and composer and a false isPlay.
 */
package app.audio.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class AudioModel implements Serializable
{
    public String title;
    public String artist;
    public String albumName;
    public String songName;
    public String filePath;
    /**
     * Size is kept as text, not as a number of bytes.
     */
    public String fileSize;
    public String imagePath;
    public String year;
    public String comment;
    public String trackNumber;
    public String bookmark;
    /**
     * transient, so the bitmap is left out when the model is serialized and is null after
     * deserializing.
     */
    public transient Bitmap coverBitmap;

    /**
     * In milliseconds; RemovePartSaveTask divides it by 1000 to get seconds.
     */
    public long duration;
    public boolean checked = false;
    public int location = 0;
    public boolean looping = false;

    public int maxProgressBarMix;
    public int progressBarMix;

    @Override
    public String toString() {
        // Some labels differ from the field names: songName prints as name, imagePath as image,
        // albumName as nameAlbum, checked as isCheck and looping as isLong.
        return "AudioModel{" +
                "name='" + songName + '\'' +
                ", image='" + imagePath + '\'' +
                ", artist='" + artist + '\'' +
                ", filePath='" + filePath + '\'' +
                ", duration=" + duration +
                ", nameAlbum='" + albumName + '\'' +
                ", size='" + fileSize + '\'' +
                ", coverBitmap=" + coverBitmap +
                ", year='" + year + '\'' +
                ", comment='" + comment + '\'' +
                ", genre='" + null + '\'' +
                ", composer='" + null + '\'' +
                ", bookmark='" + bookmark + '\'' +
                ", track='" + trackNumber + '\'' +
                ", title='" + title + '\'' +
                ", isCheck=" + checked +
                ", location=" + location +
                ", isLong=" + looping +
                ", maxProgressBarMix=" + maxProgressBarMix +
                ", progressBarMix=" + progressBarMix +
                ", isPlay=" + false +
                '}';
    }
}
