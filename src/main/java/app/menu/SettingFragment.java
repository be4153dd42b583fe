/*
 * Fills the settings page with fixed version and contact text, shows the promo row depending on a
 * Remote Config value, and wires the share, promo, feedback, rate and about rows to click
 * listeners that receive this fragment.
 */
package app.menu;

import android.os.Bundle;
import android.view.View;

import app.base.BaseFragment;
import app.ui.binding.SettingsBaseBinding;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class SettingFragment extends BaseFragment<SettingsBaseBinding> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        binding.tvVersionNumber.setText("1.0.6");

        binding.tvEmail.setText("support@mail.example");

        // getLong gives 0 when the key has no value, which hides the row.
        long audioVersion = FirebaseRemoteConfig.getInstance().getLong("audio_version");

        // Only the exact value 7 shows the row; its listener is still attached when hidden.
        binding.viewWellBe.setVisibility(7L == audioVersion ? View.VISIBLE : View.GONE);

        binding.tvShare.setOnClickListener(new ShareClickListener(this));

        binding.viewWellBe.setOnClickListener(new PromoClickListener(this));

        binding.viewFeedback.setOnClickListener(new EmailClickListener(this));

        binding.tvRateUs.setOnClickListener(new RateUsClickListener(this));

        binding.viewAbout.setOnClickListener(new AboutClickListener(this));

    }

    @Override
    public Integer getLayoutId() {
        return com.bribevan.audioeditor.mp3.freeconverter.R.layout.fragment_setting;
    }
}
