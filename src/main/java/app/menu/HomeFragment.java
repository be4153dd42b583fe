/*
 * Shows the home menu page and wires each of its six tiles to a click listener that receives this
 * fragment, keeping the attached context in context5.
 */
package app.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.base.BaseFragment;
import app.ui.binding.ConvertMenuBaseBinding;

public class HomeFragment extends BaseFragment<ConvertMenuBaseBinding> {

    /**
     * Set in onAttach and not cleared anywhere in this class, so it still holds the context after
     * detach.
     */
    public Context context5;

    /**
     * These lifecycle overrides only call super and add no behavior.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Integer getLayoutId() {
        return com.bribevan.audioeditor.mp3.freeconverter.R.layout.fragmen_home;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored after super so the base class sees the attach first.
        context5 = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Each tile opens what its label names.
        binding.viewTrimAudio.setOnClickListener(new TrimClickListener(this));

        binding.viewConvertVideo.setOnClickListener(new VideoClickListener(this));

        binding.viewMore.setOnClickListener(new FunctionsClickListener(this));

        binding.viewMerge.setOnClickListener(new MergeClickListener(this));

        binding.viewMix.setOnClickListener(new MixClickListener(this));

        binding.viewAudioConverter.setOnClickListener(new AudioConverterClickListener(this));

    }

}
