package app.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.base.BaseFragment;
import app.ui.binding.ConvertMenuBaseBinding;

/**
 * Home menu screen. Each item starts a feature through the click listener paired with it.
 */
public class HomeFragment extends BaseFragment<ConvertMenuBaseBinding> {

    public Context context5;

    @Override
    public void X() {
        Q = true;
    }

    @Override
    public void e0() {
        Q = true;
    }

    @Override
    public void i0() {
        Q = true;
    }

    @Override
    public Integer getLayoutId() {
        return com.bribevan.audioeditor.mp3.freeconverter.R.layout.fragmen_home;
    }

    @Override
    public void P(Context context) {
        super.P(context);
        // Keeps the attached context for use by the click listeners.
        context5 = context;
    }

    @Override
    public void m0(View view, Bundle savedInstanceState) {

        // Go by the item each listener is set on; the listener class names do not follow the item
        // names.
        binding.moreItem.setOnClickListener(new TrimClickListener(this));

        binding.trimItem.setOnClickListener(new VideoClickListener(this));

        binding.mergeItem.setOnClickListener(new FunctionsClickListener(this));

        binding.audioConvertItem.setOnClickListener(new MergeClickListener(this));

        binding.mixItem.setOnClickListener(new MixClickListener(this));

        binding.convertItem.setOnClickListener(new AudioConverterClickListener(this));

    }

}
