// Stand-in for Zhao-Yan-Yan's MultiStatePage MultiStateContainer (com.zy.multistatepage), written for
// this project: its first XML child is the content; show(SuccessState) shows that child, any other
// state hides it and shows the state's freshly created view. States shown by class are kept one per
// class.
package com.zy.multistatepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.zy.multistatepage.state.SuccessState;

import java.util.HashMap;
import java.util.Map;

public class MultiStateContainer extends FrameLayout {
    private final Map<Class<?>, MultiState> states = new HashMap<>();
    private View content;
    private View stateView;

    public MultiStateContainer(Context context) {
        this(context, null);
    }

    public MultiStateContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T extends MultiState> void show(Class<T> clazz, boolean enableAnimator, OnNotifyListener<T> listener) {
        MultiState state = states.get(clazz);
        if (state == null) {
            try {
                state = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException(clazz + " needs a public no-arg constructor", e);
            }
            states.put(clazz, state);
        }
        show(clazz.cast(state), enableAnimator, listener);
    }

    public <T extends MultiState> void show(T multiState) {
        show(multiState, false, null);
    }

    public <T extends MultiState> void show(T multiState, boolean enableAnimator, OnNotifyListener<T> listener) {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
        if (content == null && getChildCount() > 0) content = getChildAt(0);
        View shown;
        if (multiState instanceof SuccessState) {
            shown = content;
            if (content != null) content.setVisibility(VISIBLE);
        } else {
            if (content != null) content.setVisibility(GONE);
            stateView = multiState.onCreateMultiStateView(getContext(), LayoutInflater.from(getContext()), this);
            multiState.onMultiStateViewCreate(stateView);
            addView(stateView);
            shown = stateView;
        }
        // The fade is fixed at 300 ms here, while the library takes its length from its global
        // MultiStateConfig.
        if (enableAnimator && shown != null) {
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(300);
            shown.startAnimation(fade);
        }
        if (listener != null) listener.onNotify(multiState);
    }
}
