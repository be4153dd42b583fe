/*
 * Empty marker type; ItemTouchCallback keeps one and casts it to MergeListener.
 */
package app.audio.list;

public interface ItemListener {
}
