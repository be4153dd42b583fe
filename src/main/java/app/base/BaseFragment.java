/*
 * Base fragment that keeps the attached context and inflates its view through data binding from
 * the subclass's layout id.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment<BD extends ViewDataBinding> extends Fragment {
    public BD binding;
    public Context context;

    public abstract Integer getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Unboxing means a null layout id throws NullPointerException here.
        int layoutId = getLayoutId().intValue();
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = DataBindingUtil.inflate(layoutInflater, layoutId, viewGroup, false);
        return this.binding.getRoot();
    }
}
