/*
 * Empty marker type; SongListPresenter holds one and casts it to AudioFragment when results
 * arrive.
 */
package app.audio.contract;

public interface SongView {
}
