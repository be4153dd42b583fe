/*
 * Marker interface with no members; AudioListPresenter implements it for the audio list screen.
 */
package app.audio.contract;

public interface AudioPresenter {
}
