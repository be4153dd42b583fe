/*
 * Holds the views of the tools screen as final fields. The subclass maps them out of the layout
 * and passes them once to the constructor, which forwards bindingComponent, root and the local
 * field count to ViewDataBinding and stores each view. No field changes after construction, and
 * the class adds no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for EditToolsBinding: the tools grid, one icon and one label per tool, under the edit
 * header. The parameter order fixes the order in which the subclass passes its views.
 */
public abstract class FunctionsBinding extends ViewDataBinding {

    /**
     * One icon per tool, filled from the iv parameters in the same order; for example ivFade
     * becomes fadeIcon.
     */
    public final AppCompatImageView audio3dIcon;
    public final AppCompatImageView changeSpeedIcon;
    public final AppCompatImageView compressIcon;
    public final AppCompatImageView equalizerIcon;
    public final AppCompatImageView fadeIcon;
    public final AppCompatImageView removePartIcon;
    public final AppCompatImageView setVolumeIcon;
    public final AppCompatImageView splitAudioIcon;
    public final AppCompatImageView tagEditorIcon;
    public final AppCompatImageView voiceChangerIcon;
    /**
     * The header include, held as its own binding and taken from the toolbar parameter.
     */
    public final EditHeaderBinding toolbar;
    /**
     * One label per tool, filled from the tv parameters; each label pairs with the icon of the
     * same tool, and the voice changer label comes from tvThree.
     */
    public final TextView audio3dLabel;
    public final TextView changeSpeedLabel;
    public final TextView compressLabel;
    public final TextView equalizerLabel;
    public final TextView fadeLabel;
    public final TextView removePartLabel;
    public final TextView setVolumeLabel;
    public final TextView splitAudioLabel;
    public final TextView tagEditorLabel;
    /**
     * The voice changer's label, whose id is tv_three.
     */
    public final TextView voiceChangerLabel;

    /**
     * Arguments are positional and mostly share a type, so two icons or two labels passed in
     * swapped order still compile but land in each other's fields; the subclass must follow this
     * list exactly.
     */
    public FunctionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView iv3dAudio, AppCompatImageView ivChangeSpeed,
            AppCompatImageView ivCompress, AppCompatImageView ivEqualizer,
            AppCompatImageView ivFade,
            AppCompatImageView ivRemovePart, AppCompatImageView ivSetVolume,
            AppCompatImageView ivSplitAudio, AppCompatImageView ivTagEditor,
            AppCompatImageView ivVoiceChanger, EditHeaderBinding toolbar, TextView tv3dAudio,
            TextView tvChangeSpeed, TextView tvCompress, TextView tvEqualizer, TextView tvFade,
            TextView tvRemovePart, TextView tvSetVolume, TextView tvSplitAudio,
            TextView tvTagEditor, TextView tvThree) {
        // _localFieldCount is passed through to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.audio3dIcon = iv3dAudio;
        this.changeSpeedIcon = ivChangeSpeed;
        this.compressIcon = ivCompress;
        this.equalizerIcon = ivEqualizer;
        this.fadeIcon = ivFade;
        this.removePartIcon = ivRemovePart;
        this.setVolumeIcon = ivSetVolume;
        this.splitAudioIcon = ivSplitAudio;
        this.tagEditorIcon = ivTagEditor;
        this.voiceChangerIcon = ivVoiceChanger;
        this.toolbar = toolbar;
        this.audio3dLabel = tv3dAudio;
        this.changeSpeedLabel = tvChangeSpeed;
        this.compressLabel = tvCompress;
        this.equalizerLabel = tvEqualizer;
        this.fadeLabel = tvFade;
        this.removePartLabel = tvRemovePart;
        this.setVolumeLabel = tvSetVolume;
        this.splitAudioLabel = tvSplitAudio;
        this.tagEditorLabel = tvTagEditor;
        this.voiceChangerLabel = tvThree;
    }
}
