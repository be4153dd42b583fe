/*
 * Plain mutable holder with no logic: TagEditorActivity fills the text fields from its inputs on
 * Save, and coverPath once a cover image is copied.
 */
package app.model;

/**
 * The tags the tag editor writes into a copy of a file (AudioCommands.addMetadata), with the
 * cover image to attach (AudioCommands.addCover); coverPath is null when no cover is set.
 */
public class AudioMetadata {
    public String coverPath;
    public String title;
    public String artist;
    public String albumArtist;
    public String album;
    public String year;
    public String genre;
    public String comment;
}
