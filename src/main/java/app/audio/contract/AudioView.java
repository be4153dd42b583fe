/*
 * Empty marker type for the view side; AudioListPresenter keeps one and casts it to AudioActivity.
 */
package app.audio.contract;

public interface AudioView {
}
