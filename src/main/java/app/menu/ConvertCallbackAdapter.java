package app.menu;

import app.audio.dialog.DeleteDialog;

public class ConvertCallbackAdapter implements DeleteDialog.DeleteListener {

    /**
     * owner is the AudioItemHolder passed at construction.
     */
    public final AudioItemHolder owner;

    public ConvertCallbackAdapter(AudioItemHolder host) {
        this.owner = host;
    }

}
