/*
 * Empty marker interface, implemented by SongListPresenter for the song list.
 */
package app.audio.contract;

public interface SongPresenter {
}
