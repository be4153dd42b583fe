/*
 * Menu of editing features. Each feature has an icon view and a label view, and both are wired to
 * this activity's onClick. onClick maps the tapped view id to an action key and opens
 * AudioActivity with it. Change speed is handled on its own: it builds an intent that puts its key
 * under the extra "mag_extra_action" instead of calling AudioActivity.launch. Back finishes the
 * screen.
 */
package com.bribevan.audioeditor.mp3.freeconverter.audio.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bribevan.audioeditor.mp3.freeconverter.R;
import app.base.BaseActivity;
import app.ui.binding.FunctionsBinding;

public class FunctionsActivity extends BaseActivity<FunctionsBinding> implements View.OnClickListener {
    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_functions;
    }

    /**
     * Silences the lint warning about switching on resource ids, which are not final constants in
     * library modules.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        String actionType;
        // Each case pairs an icon id with a label id, so either view starts the same feature.
        switch (view.getId()) {
            case R.id.iv_compress:
            case R.id.tv_compress:
                actionType = "msg_extra_compress";
                break;
            case R.id.iv_fade:
            case R.id.tv_fade:
                actionType = "msg_extra_fade";
                break;
            case R.id.iv_remove_part:
            case R.id.tv_remove_part:
                actionType = "msg_extra_remove_part";
                break;
            case R.id.iv_3d_audio:
            case R.id.tv_3d_audio:
                actionType = "msg_extra_audio_3d";
                break;
            case R.id.iv_split_audio:
            case R.id.tv_split_audio:
                actionType = "msg_extra_split";
                break;
            case R.id.iv_voice_changer:
            // tv_three is the label id paired with the voice changer icon.
            case R.id.tv_three:
                actionType = "msg_extra_voice_changer";
                break;
            case R.id.iv_equalizer:
            case R.id.tv_equalizer:
                actionType = "msg_extra_equalizer";
                break;
            case R.id.iv_set_volume:
            case R.id.tv_set_volume:
                actionType = "msg_extra_set_volume";
                break;
            case R.id.iv_change_speed:
            case R.id.tv_change_speed:
                // Returns after starting the activity, so the shared AudioActivity.launch call
                // below is skipped for this feature.
                Intent intent = new Intent(this, AudioActivity.class);
                intent.putExtra("mag_extra_action", "msg_extra_change_speed");
                startActivity(intent);
                return;
            case R.id.iv_tag_editor:
            case R.id.tv_tag_editor:
                actionType = "msg_extra_tag_editor";
                break;
            // Ids not listed here open nothing.
            default:
                return;
        }
        // Reached only by the cases that set actionType and break.
        AudioActivity.launch(FunctionsActivity.this, actionType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Init toolbar
        binding.toolbar.tvTitle.setText(R.string.feature);
        binding.toolbar.tvSave.setVisibility(View.GONE);
        // Calls finish() directly instead of onBackPressed.
        binding.toolbar.icBack.setOnClickListener(view -> {
            finish();
        });

        // Init options
        binding.compressIcon.setOnClickListener(this);
        binding.compressLabel.setOnClickListener(this);

        binding.fadeIcon.setOnClickListener(this);
        binding.fadeLabel.setOnClickListener(this);

        binding.removePartIcon.setOnClickListener(this);
        binding.removePartLabel.setOnClickListener(this);

        binding.audio3dIcon.setOnClickListener(this);
        binding.audio3dLabel.setOnClickListener(this);

        binding.splitAudioIcon.setOnClickListener(this);
        binding.splitAudioLabel.setOnClickListener(this);

        binding.voiceChangerIcon.setOnClickListener(this);
        binding.voiceChangerLabel.setOnClickListener(this);

        binding.equalizerIcon.setOnClickListener(this);
        binding.equalizerLabel.setOnClickListener(this);

        binding.setVolumeIcon.setOnClickListener(this);
        binding.setVolumeLabel.setOnClickListener(this);

        binding.changeSpeedIcon.setOnClickListener(this);
        binding.changeSpeedLabel.setOnClickListener(this);

        binding.tagEditorIcon.setOnClickListener(this);
        binding.tagEditorLabel.setOnClickListener(this);
    }
}
