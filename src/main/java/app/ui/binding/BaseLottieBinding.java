/*
 * Holds the animation view and the two text views of the policy screen; AcceptPolicyBinding maps
 * them from the layout and passes them through the constructor, which stores all three as final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseLottieBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;

    public final TextView tvAcceptContinue;

    public final TextView tvContentPolicy;

    public BaseLottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LottieAnimationView animationView, TextView tvAcceptContinue, TextView tvContentPolicy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.tvAcceptContinue = tvAcceptContinue;
        this.tvContentPolicy = tvContentPolicy;
    }
}
