/*
 * Home-screen click handler that opens FunctionsActivity.
 */
package app.menu;

import android.content.Intent;
import android.view.View;

import com.bribevan.audioeditor.mp3.freeconverter.audio.view.FunctionsActivity;

import java.util.Objects;

public final class FunctionsClickListener implements View.OnClickListener {

    public final HomeFragment host;

    public FunctionsClickListener(HomeFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment recordFragment = host;
        Objects.requireNonNull(recordFragment);
        // The intent is built from context5 but started through context, so both HomeFragment
        // fields must be set when the click arrives.
        recordFragment.context.startActivity(new Intent(recordFragment.context5, FunctionsActivity.class));
    }
}
