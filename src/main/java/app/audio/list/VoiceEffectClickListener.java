/*
 * Applies a tapped voice preset: it records the preset as selected, copies its tempo, pitch and
 * rate into the host activity's three seek bars, and rebinds the list so the highlight moves.
 */
package app.audio.list;

import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.SoundChangerActivity;

import app.audio.model.VoiceEffect;
import app.base.MediaActivity;
import app.ui.binding.VoiceEffectBaseBinding;

public final class VoiceEffectClickListener implements View.OnClickListener {
    public final VoiceEffectAdapter.VoiceEffectViewHolder holder;
    public final int position;
    public final VoiceEffect effect;

    public VoiceEffectClickListener(VoiceEffectAdapter.VoiceEffectViewHolder holder, int position, VoiceEffect effect) {
        this.holder = holder;
        this.position = position;
        this.effect = effect;
    }

    @Override
    public final void onClick(View it) {
        VoiceEffectAdapter.VoiceEffectViewHolder holder = this.holder;
        int position = this.position;
        VoiceEffect effect = this.effect;

        holder.adapter.selectedPosition = position;
        // The adapter's listener must be a SoundChangerActivity whose binding is a
        // VoiceEffectBaseBinding, or these casts throw.
        MediaActivity activity = (SoundChangerActivity) holder.adapter.listener;
        ((VoiceEffectBaseBinding) activity.binding).tempoSeekBar.setProgress(effect.tempo);
        ((VoiceEffectBaseBinding) activity.binding).pitchSeekBar.setProgress(effect.pitch);
        ((VoiceEffectBaseBinding) activity.binding).speedSeekBar.setProgress(effect.rate);
        // Rebinding every row clears the old highlight as well as drawing the new one.
        holder.adapter.notifyDataSetChanged();
    }
}
