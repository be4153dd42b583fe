/*
 * One video; Serializable so it can travel as an Intent extra.
 */
package app.video.model;

import java.io.Serializable;

public class VideoInfo implements Serializable {

    public String path;
    public String folder;
    public String thumbnailPath;

    public long duration;
    public String title;

}
