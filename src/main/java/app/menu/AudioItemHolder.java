/*
 * Binds one AudioFragment, one AudioModel and that item's list index to a menu action listener,
 * all fixed at construction.
 */
package app.menu;

import app.audio.dialog.AudioItemMenu;
import app.audio.model.AudioModel;

/**
 * Ties a menu action listener to one fragment, its audio item and that item's list index.
 */
public class AudioItemHolder implements AudioItemMenu.MenuActionListener {

    public final AudioFragment host;
    public final AudioModel item;
    /**
     * The position in the list when the holder was created; it is final, so it does not follow
     * later list changes.
     */
    public final int index;

    public AudioItemHolder(AudioFragment host, AudioModel audio, int index) {
        this.host = host;
        this.item = audio;
        this.index = index;
    }

}
