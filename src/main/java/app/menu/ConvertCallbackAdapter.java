package app.menu;

import app.audio.dialog.DeleteDialog;

public class ConvertCallbackAdapter implements DeleteDialog.DeleteListener {

    /**
     * owner is the ConvertItemHolder passed at construction.
     */
    public final ConvertItemHolder owner;

    public ConvertCallbackAdapter(ConvertItemHolder host) {
        this.owner = host;
    }

}
