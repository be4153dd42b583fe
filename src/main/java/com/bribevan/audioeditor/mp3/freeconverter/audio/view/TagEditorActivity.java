/*
 * Edits the tags of one audio file and saves a tagged copy. onCreate reads the AudioModel extra,
 * keeps its extension and duration, fills the fields through showTags, and wires the header, the
 * clear buttons and the cover picker. A picked image is copied into the cache and its path stored
 * in tags.coverPath. Save copies the field texts into tags and opens a RenameDialog whose
 * TagEditorNameListener carries the save on. outputFile and disposable are read here but never
 * assigned in this class; onContinue launches the result screen with outputFile, and onDestroy
 * disposes any pending work.
 */
package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import app.audio.listeners.TagClearArtistListener;
import app.audio.listeners.TagClearCommentListener;
import app.audio.listeners.TagClearAlbumListener;
import app.audio.listeners.TagClearAlbumTitleListener;
import app.audio.listeners.TagEditorBackClickListener;
import app.audio.listeners.TagClearTitleListener;
import app.audio.listeners.TagEditorNameListener;
import app.audio.listeners.TagClearGenreListener;
import app.audio.listeners.TagClearYearListener;
import app.audio.model.AudioModel;
import app.base.ConfirmExitActivity;
import app.dialog.ProgressDialog;
import app.dialog.RenameDialog;
import app.ffmpeg.AudioCommands;
import app.media.MediaUtils;
import app.model.AudioMetadata;
import app.ui.binding.TagEditorBaseBinding;
import com.bribevan.audioeditor.mp3.freeconverter.result.ResultActivity;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Tag editor for one mp3, flac or m4a file passed under "msg_extra_tag_editor". The fields start
 * with the file's tags; Save asks a name and writes a tagged copy to Music/BRIBEVAN/<name>.<ext>,
 * with the chosen cover attached when one was picked.
 */
public class TagEditorActivity extends ConfirmExitActivity<TagEditorBaseBinding> implements View.OnClickListener {
    /**
     * Request code that the cover picker passes to startActivityForResult and onActivityResult
     * checks; results under any other code are ignored there.
     */
    public static final int REQUEST_COVER = 1001;

    public AudioModel tagInfo;
    /**
     * The tags written by TagSaveTask. coverPath stays null until a cover is picked.
     */
    public AudioMetadata tags = new AudioMetadata();
    /**
     * Defaults to mp3, and trackDuration to 0; both keep these values when the intent carries no
     * AudioModel.
     */
    public String fileExtension = "mp3";
    public long trackDuration = 0;
    public final AudioCommands audioEditor = AudioCommands.getInstance();
    public Disposable disposable;

    public RenameDialog renameDialog;
    public ProgressDialog progressDialog;
    /**
     * Set when the save is cancelled, so its completion does not continue to the result screen.
     */
    public boolean saveCancelled = false;

    /** The tagged copy. */
    public File outputFile;
    /** The folder the copy is written to. */
    public File outputDir;

    /**
     * No toolbar is handed to the base class; the layout's own header include is wired in onCreate
     * instead.
     */
    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tag_editor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tagInfo = (AudioModel) getIntent().getSerializableExtra("msg_extra_tag_editor");
        // Without the extra, tagInfo stays null and the fields stay empty, yet onClick reads
        // tagInfo for the suggested name.
        if (tagInfo != null) {
            fileExtension = MediaUtils.getExtension(tagInfo.filePath);
            trackDuration = tagInfo.duration;
            showTags(tagInfo.filePath);
        }

        binding.toolbarInclude.tvTitle.setText(R.string.tag_editor);
        binding.toolbarInclude.icBack.setOnClickListener(new TagEditorBackClickListener(this));
        // The activity itself handles Save, through onClick.
        binding.toolbarInclude.tvSave.setOnClickListener(this);

        binding.ivClearTitle.setOnClickListener(new TagClearTitleListener(this));
        binding.ivClearArtist.setOnClickListener(new TagClearArtistListener(this));
        binding.ivClearAlbum.setOnClickListener(new TagClearAlbumListener(this));
        binding.ivClearAlbumTitle.setOnClickListener(new TagClearAlbumTitleListener(this));
        binding.ivClearComment.setOnClickListener(new TagClearCommentListener(this));
        binding.ivClearGenre.setOnClickListener(new TagClearGenreListener(this));
        binding.ivClearYear.setOnClickListener(new TagClearYearListener(this));
        // Lets the user pick any image; the result returns to onActivityResult under
        // REQUEST_COVER.
        binding.ivChooseCover.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_COVER);
        });
    }

    /**
     * Fills the fields from the file's own tags and shows its embedded cover. The comment tag is
     * not readable through MediaMetadataRetriever, so that field starts empty.
     */
    public final void showTags(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // If setDataSource or any read throws, the catch leaves the remaining fields as they
            // were, and the cover lookup below still runs.
            retriever.setDataSource(path);
            setField(binding.etTitle, retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
            setField(binding.etArtist, retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
            setField(binding.etAlbum, retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
            setField(binding.etAlbumTitle, retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST));
            setField(binding.etYear, retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR));
            setField(binding.etGenre, retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE));
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Decoded with 300 by 300 as the size bounds; a null result leaves the image view
        // unchanged.
        Bitmap cover = MediaUtils.loadEmbeddedArt(path, 300, 300);
        if (cover != null) {
            binding.ivCoverAudio.setImageBitmap(cover);
        }
    }

    /**
     * A missing tag comes back as null and is written as empty text.
     */
    public static void setField(EditText field, String value) {
        field.setText(value == null ? "" : value);
    }

    /**
     * A picked image is copied into the cache folder, because ffmpeg reads a file path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_COVER || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // Only image/png gives png; any other type, or a null type, gives jpg, so for example
        // image/webp is saved as tag_cover.jpg.
        String ext = "image/png".equals(getContentResolver().getType(uri)) ? "png" : "jpg";
        // The name is fixed, so each new pick overwrites the previous copy in the cache folder.
        File cover = new File(getCacheDir(), "tag_cover." + ext);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(cover)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop; each chunk of up to
            // 8192 bytes is written as it is read.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Set only after the whole copy succeeds; on an exception coverPath keeps its previous
            // value and the preview is not changed.
            tags.coverPath = cover.getAbsolutePath();
            binding.ivCoverAudio.setImageURI(Uri.fromFile(cover));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Cleared on each Save, so a cancel from an earlier attempt does not keep this one from
        // the result screen.
        saveCancelled = false;
        // The texts are captured now, so edits made while the name dialog is open do not reach
        // tags.
        tags.title = binding.etTitle.getText().toString();
        tags.artist = binding.etArtist.getText().toString();
        tags.album = binding.etAlbum.getText().toString();
        tags.albumArtist = binding.etAlbumTitle.getText().toString();
        tags.year = binding.etYear.getText().toString();
        tags.genre = binding.etGenre.getText().toString();
        tags.comment = binding.etComment.getText().toString();

        renameDialog = new RenameDialog(this);
        renameDialog.mode = "rename";
        // Suggests the song name plus _TagEditor, so song becomes song_TagEditor; tagInfo must be
        // non-null here.
        renameDialog.newName = tagInfo.songName + "_TagEditor";
        // initialName receives the rename dialog's title string.
        renameDialog.initialName = getResources().getString(R.string.all_title_dialog_rename);
        renameDialog.callback = new TagEditorNameListener(this);
        renameDialog.showWithOptions(true, false);
    }

    @Override
    public void onDestroy() {
        // Stops any save subscription still running before the activity is torn down.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onContinue() {
        // outputFile stays null until a save produces it, so nothing opens before then; the list
        // holds just the tagged copy, passed with mode 9.
        if (outputFile != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(outputFile.getAbsolutePath());
            ResultActivity.launch(this, list, 9);
        }
    }
}
