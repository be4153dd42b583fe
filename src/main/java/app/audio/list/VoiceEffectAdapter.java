/*
 * Lists six fixed voice presets by name and highlights the chosen one. The constructor fills
 * effects. Each bind sets the row's color from selectedPosition and attaches a
 * VoiceEffectClickListener that holds that row's position and preset. The click listener writes
 * selectedPosition and rebinds the list, and refresh clears the choice.
 */
package app.audio.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import app.audio.model.VoiceEffect;

import java.util.ArrayList;
import java.util.List;

public class VoiceEffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final Context context;
  public final LayoutInflater inflater;
  public List<VoiceEffect> effects = new ArrayList<>();
  /**
   * A value of -1 means no preset is chosen, so no row is highlighted.
   */
  public int selectedPosition = -1;
  /**
   * Must be the SoundChangerActivity hosting the list, because VoiceEffectClickListener casts it.
   */
  public VoiceEffectListener listener;

  public class VoiceEffectViewHolder extends RecyclerView.ViewHolder {
    public final VoiceEffectAdapter adapter;
    public TextView nameView;

     public VoiceEffectViewHolder(View itemView) {
        super(itemView);
        this.adapter = VoiceEffectAdapter.this;
        this.nameView = (TextView) itemView.findViewById(R.id.tv_voice_recommend);
     }
   }
  public VoiceEffectAdapter(Context context, VoiceEffectListener listener) {
    this.context = context;
    this.listener = listener;
    this.inflater = LayoutInflater.from(context);
    // Presets are built in this fixed order, so positions 0 to 5 map to these effects. Each
    // carries a name and three numbers that the click listener copies into seek bars.
    effects.add(new VoiceEffect(context.getString(R.string.voice_effect_female), 1.0f, 6.0F, 1.0F));
    effects.add(new VoiceEffect(context.getString(R.string.voice_effect_male), 1.0F, -6.0f, 1.0F));
    effects.add(new VoiceEffect(context.getString(R.string.voice_effect_robot), 1.0F, -9.0f, 0.9f));
    effects.add(new VoiceEffect(context.getString(R.string.voice_effect_minions), 1.2f, 9.0F, 1.5f));
    effects.add(new VoiceEffect(context.getString(R.string.voice_effect_girl), 1.2F, 12.0f, 1.5F));
    effects.add(new VoiceEffect(context.getString(R.string.voice_effect_old_man), 1.2F, -3.0f, 0.68f));
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View voiceView = inflater.inflate(R.layout.item_voice_recommend, parent, false);
    return new VoiceEffectViewHolder(voiceView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int  position) {
    VoiceEffectViewHolder h = (VoiceEffectViewHolder) holder;
     VoiceEffect effect = effects.get(position);


      // The selected row's name is yellow and all others are white; a rebind is what moves the
      // highlight.
      h.nameView.setTextColor(ContextCompat.getColor(h.adapter.context, h.adapter.selectedPosition == position
              ? R.color.ic_yellow
              : R.color.white));
      h.nameView.setText(effect.name);
      h.nameView.setOnClickListener(new VoiceEffectClickListener(h, position, effect));
  }

  @Override
  public int getItemCount() {
    // A null list is replaced by an empty one, so the count is 0 instead of throwing.
    if(effects == null) effects = new ArrayList<>();
    return effects.size();
  }

  public interface VoiceEffectListener  {
  }
  public  void refresh()  {
    selectedPosition = -1;
    notifyDataSetChanged();
  }
}
