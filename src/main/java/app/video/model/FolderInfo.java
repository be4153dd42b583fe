/*
 * One folder entry; SortSelectionListener matches folder against VideoInfo.folder.
 */
package app.video.model;

public class FolderInfo {

    public int count;
    public String name;
    public String folder;

}
