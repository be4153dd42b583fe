/*
 * Marker type with no methods; VideoListLoader implements it to load videos.
 */
package app.video.contract;

public interface VideoListPresenter {
}
