/*
 * Lets the user pick a new audio format and output name for a file whose extension is taken from
 * the given path. onShown fills the name field and wires cancel and convert to their listener
 * classes. It also fills a spinner with the supported formats minus the current one. The spinner's
 * selection is stored in format, which ConvertClickListener reads.
 */
package app.audio.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import app.base.BaseDialog;
import app.ui.binding.BaseFormatDialogBinding;

import java.util.ArrayList;

public class ConvertDialog extends BaseDialog<Context, BaseFormatDialogBinding> {
    public final Context context;
    public String fileName;
    /**
     * Null until the spinner reports a selection.
     */
    public String format;
    public ArrayList<String> formats;
    public final String extension;
    public ConvertListener listener;

    public interface ConvertListener {
    }

    @Override // app.base.BaseDialog
    public void onDismissed() {
    }

    public ConvertDialog(Context context2, String fileName2, String path) {
        super(context2, R.layout.dialog_audio_convert);
        context = context2;
        fileName = fileName2;
        // Keeps the text after the last dot, so "/music/a.mp3" gives "mp3". With no dot,
        // lastIndexOf returns -1 and the whole path is kept.
        extension = path.substring(path.lastIndexOf(".") + 1);
    }

    @Override // app.base.BaseDialog
    public void onShown() {
        binding.etName.setText(fileName);
        binding.tvCancel.setOnClickListener(new ConvertCancelClickListener(this));
        binding.tvConvert.setOnClickListener(new ConvertClickListener(this));
        if (!TextUtils.isEmpty(binding.etName.getText())) {
            binding.etName.setSelection(binding.etName.getText().length());
        }
        formats = new ArrayList<>();
        formats.add("mp3");
        formats.add("aac");
        formats.add("wav");
        formats.add("m4a");
        formats.add("flac");
        formats.add("ogg");
        for (String str : formats) {
            if (TextUtils.equals(str, extension)) {
                // The break right after removal ends the loop before the iterator can throw
                // ConcurrentModificationException. For an "mp3" source the spinner offers aac,
                // wav, m4a, flac and ogg.
                formats.remove(str);
                break;
            }
        }
        binding.tvFormat.setText("." + extension);
        binding.spFormat.setAdapter(new ArrayAdapter(context, R.layout.item_spinner, formats));
        binding.spFormat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The index points into the filtered list, which is the same list that backs the
                // adapter.
                format = formats.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }
}
