/*
 * Base for data-bound activities: onCreate records display metrics and screen size, inflates the
 * layout through data binding, and installs the subclass's toolbar as the action bar with an up
 * arrow and no title. Subclasses supply the layout id and toolbar, and may return null for no
 * toolbar.
 */
package app.base;

import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bribevan.audioeditor.mp3.freeconverter.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

public abstract class BaseActivity<BD extends ViewDataBinding> extends AppCompatActivity {
    public BD binding;
    public DisplayMetrics metrics;
    public Point screenSize;

    public abstract int getLayoutId();

    public abstract Toolbar getToolbar();

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public BaseActivity() {
        // Metrics are allocated here so that onCreate can fill them in place.
        this.metrics = new DisplayMetrics();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        defaultDisplay.getMetrics(this.metrics);
        this.screenSize = new Point();
        defaultDisplay.getSize(this.screenSize);
        // Binding is created before getToolbar is called, so a subclass can return a toolbar taken
        // from the binding.
        initBinding();
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            getDelegate().setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_previous);
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Low memory finishes the activity outright rather than only trimming caches.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // A selected item with this fixed id is treated as back navigation; super still runs
        // afterwards for every item.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void initBinding() {
        try {
            // On failure binding stays null and only the stack trace is printed, so subclasses
            // using binding would then fail.
            this.binding = DataBindingUtil.setContentView(this, getLayoutId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
