/*
 * Started through start() with a source path and a target folder. onCreate reads the duration,
 * sets both bars to 0..duration with the end bar at the far end, and suggests a name ending in
 * _cut. onProgressChanged keeps start at or before end and refreshes both labels. save() checks
 * the name, builds the output path, runs AudioCommands.trimAudio on an io thread and acts on its
 * return code on the main thread. onDestroy disposes of a trim still pending.
 */
package com.mp3.editor.cutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import app.ffmpeg.AudioCommands;
import app.media.MediaUtils;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * The cutter: the user sets the start and the end of the part of one file to keep, and saves that
 * part as <name>.mp3 into the folder given (relative to the external storage root). It finishes
 * with RESULT_OK once the part is written; the picker refreshes its list when it resumes.
 */
public class RingdroidEditActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    /**
     * The key for the source path; the result intent also uses it for the written file's path.
     */
    public static final String EXTRA_PATH = "extra_cutter_path";
    public static final String EXTRA_FOLDER = "extra_cutter_folder";

    public String path;
    public String folder;
    /** The file's duration in ms; both seek bars run from 0 to it. */
    public int duration;
    public SeekBar startBar;
    public SeekBar endBar;
    public TextView startText;
    public TextView endText;
    public EditText nameEdit;
    public Button saveButton;
    /**
     * Set by save() before the trim runs and read by the success callback to scan the new file.
     */
    public File outputFile;
    /**
     * Holds the running trim so onDestroy can dispose of it.
     */
    public Disposable disposable;

    public static void start(Context context, String path, String folder) {
        Intent intent = new Intent(context, RingdroidEditActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_FOLDER, folder);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringdroid_edit);
        path = getIntent().getStringExtra(EXTRA_PATH);
        folder = getIntent().getStringExtra(EXTRA_FOLDER);
        // 0 when the file cannot be read; both bars then run 0..0.
        duration = readDuration(path);

        startBar = findViewById(R.id.sb_cutter_start);
        endBar = findViewById(R.id.sb_cutter_end);
        startText = findViewById(R.id.tv_cutter_start);
        endText = findViewById(R.id.tv_cutter_end);
        nameEdit = findViewById(R.id.et_cutter_name);
        saveButton = findViewById(R.id.bt_cutter_save);

        String fileName = new File(path).getName();
        ((TextView) findViewById(R.id.tv_cutter_file)).setText(fileName);
        // "song.mp3" gives "song_cut"; a name with no dot, or with a dot only at index 0, keeps
        // its whole text before "_cut".
        int dot = fileName.lastIndexOf('.');
        nameEdit.setText((dot > 0 ? fileName.substring(0, dot) : fileName) + "_cut");

        // The max is set before setProgress(duration), so that value is not clamped to the bar's
        // earlier max.
        startBar.setMax(duration);
        endBar.setMax(duration);
        endBar.setProgress(duration);
        // The listeners come after the initial values, so setup triggers no onProgressChanged and
        // showTimes is called directly.
        startBar.setOnSeekBarChangeListener(this);
        endBar.setOnSeekBarChangeListener(this);
        showTimes();
        saveButton.setOnClickListener(view -> save());
    }

    public static int readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            // The duration key holds milliseconds as text, and null when the file has none.
            return value == null ? 0 : Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final void showTimes() {
        startText.setText(getString(R.string.cutter_start, MediaUtils.formatDuration(startBar.getProgress())));
        endText.setText(getString(R.string.cutter_end, MediaUtils.formatDuration(endBar.getProgress())));
    }

    /**
     * The start never passes the end: moving one bar over the other drags the other along.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // With end at 5000, dragging start to 6000 sets end to 6000; the nested call for endBar
        // sees 6000 not below 6000 and goes no further.
        if (seekBar == startBar && progress > endBar.getProgress()) {
            endBar.setProgress(progress);
        } else if (seekBar == endBar && progress < startBar.getProgress()) {
            startBar.setProgress(progress);
        }
        showTimes();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final void save() {
        String name = nameEdit.getText().toString().trim();
        // After trimming, a name made only of spaces counts as empty.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, R.string.all_input_name, Toast.LENGTH_SHORT).show();
            return;
        }
        // The folder is resolved under the external storage root, and mkdirs creates any missing
        // levels.
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        outputFile = new File(dir, name + ".mp3");
        // An existing file stops the save before any work starts.
        if (outputFile.exists()) {
            Toast.makeText(this, R.string.name_exits, Toast.LENGTH_SHORT).show();
            return;
        }
        // trimAudio hands its fourth argument to ffmpeg's -t, which is a length, not an end time.
        double start = startBar.getProgress() / 1000.0;
        // With start at 12000 ms and end at 45500 ms, start is 12.0 and length is 33.5 seconds.
        double length = (endBar.getProgress() - startBar.getProgress()) / 1000.0;
        double total = duration / 1000.0;
        // Kept in a local so the lambdas below can capture it.
        String out = outputFile.getAbsolutePath();
        // Disabled so a second tap cannot start another trim; both failure paths enable it again.
        saveButton.setEnabled(false);
        disposable = Single.fromCallable(() -> {
            AudioCommands commands = AudioCommands.getInstance();
            // Clears any listener left on the shared instance, so this run reports to no earlier
            // holder.
            commands.listener = null;
            return commands.trimAudio(path, out, start, length, total);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(rc -> {
            // Only 0 counts as success; any other code shows the failure toast.
            if (rc == 0) {
                // Asks the media scanner to index the new file so other apps can find it.
                MediaUtils.broadcastScanFile(this, outputFile);
                Toast.makeText(this, R.string.all_successfully, Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_PATH, out));
                finish();
            } else {
                saveButton.setEnabled(true);
                Toast.makeText(this, R.string.cutter_failed, Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            // Reached when the callable throws.
            saveButton.setEnabled(true);
            Toast.makeText(this, R.string.cutter_failed, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onDestroy() {
        // After disposal, neither callback runs on the finished activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
