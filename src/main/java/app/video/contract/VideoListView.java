/*
 * Marker type with no methods; VideoListLoader holds one and casts it to VideoActivity.
 */
package app.video.contract;

public interface VideoListView {

}
