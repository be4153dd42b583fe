/*
 * Runs the action chosen from an AudioItemMenu, picked by the item's order (0 to 4) as set in that
 * menu. Each branch casts the menu's listener to AudioItemHolder and uses its item, index and host
 * fragment. Every order, including one outside 0 to 4, returns true, so the click is always
 * reported as handled.
 */
package app.audio.dialog;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.mp3.editor.cutter.RingdroidEditActivity;

import app.audio.dialog.AudioItemMenu.MenuActionListener;
import app.media.MediaUtils;
import app.menu.AudioFragment;
import app.menu.ConvertCallbackAdapter;
import app.menu.AudioItemHolder;

import java.io.File;

public final class PopupMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final AudioItemMenu menu;

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AudioItemMenu audioItemMenu = this.menu;
        audioItemMenu.getClass();
        int order = menuItem.getOrder();
        if (order == 0) {
            // share
            MenuActionListener menuActionListener = audioItemMenu.listener;
            AudioItemHolder convertItemHolder = (AudioItemHolder) menuActionListener;
            convertItemHolder.getClass();
            String str = convertItemHolder.item.filePath;
            File file = new File(str);
            // Only an existing file is passed to the media scan; for a missing file the click has
            // no effect.
            if (file.exists()) {
                MediaUtils.scanMediaFile(convertItemHolder.host.context, file.getAbsolutePath());
            }
        } else if (order == 1) {
            // rename, once write access to the media entry is granted
            AudioItemHolder convertItemHolder1 = (AudioItemHolder) audioItemMenu.listener;
            AudioFragment audioFragment1 = convertItemHolder1.host;
            // The selection is recorded on the fragment before the permission check, so it is set
            // even when the rename dialog is not shown yet.
            audioFragment1.selectedItem = convertItemHolder1.item;
            audioFragment1.selectedPosition = convertItemHolder1.index;
            String str = convertItemHolder1.item.filePath;
            File file = new File(str);
            // The content Uri is the external audio collection's Uri with the media id, looked up
            // from the file path, appended.
            Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    MediaUtils.getMediaId(file.getPath(), convertItemHolder1.host.requireContext()));
            if (MediaUtils.requestWritePermission(convertItemHolder1.host.requireActivity(), uri)) {
                convertItemHolder1.host.showRenameDialog();
            }
        } else if (order == 2) {
            // edit
            AudioItemHolder convertItemHolder2 = (AudioItemHolder) audioItemMenu.listener;
            // The editor is started with the item's path and the relative folder
            // "Music/MP3EDITOR/".
            RingdroidEditActivity.start(convertItemHolder2.host.context, convertItemHolder2.item.filePath, "Music/MP3EDITOR/");
        } else if (order == 3) {
            // set as ringtone
            AudioItemHolder convertItemHolder3 = (AudioItemHolder) audioItemMenu.listener;
            AudioFragment audioFragment = convertItemHolder3.host;
            // pendingItem is stored on the fragment and also passed straight to setAsRingtone.
            audioFragment.pendingItem = convertItemHolder3.item;
            audioFragment.setAsRingtone(audioFragment.pendingItem);
        } else if (order == 4) {
            // delete
            AudioItemHolder convertItemHolder4 = (AudioItemHolder) audioItemMenu.listener;
            DeleteDialog deleteDialog = new DeleteDialog(convertItemHolder4.host.context);
            // Wrapping the holder in ConvertCallbackAdapter gives the delete dialog's click
            // handlers the holder they reach through owner.
            deleteDialog.listener = new ConvertCallbackAdapter(convertItemHolder4);
            deleteDialog.show();
        }
        return true;
    }

    public PopupMenuItemClickListener(AudioItemMenu audioItemMenu) {
        this.menu = audioItemMenu;
    }
}
