/*
 * Counts finished animations on the activity it is given, sets state 2 after the first end and
 * state 1 after the second, then calls a further activity step.
 */
package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.megvii.meglive_sdk.util.ColorfulState;

final class ColorfulAnimationEndListener extends AnimatorListenerAdapter
{
    /**
     * The counter lives on this activity, so other code that reads or resets animationEndCount
     * shares it with this listener.
     */
    final FmpColorfulActivity activity;

    ColorfulAnimationEndListener(FmpColorfulActivity colorfulactivity)
    {
        super();
        activity = colorfulactivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        super.onAnimationEnd(animator);
        FmpColorfulActivity.access$19700(activity);
        // The increment comes before the checks, so a third or later end only runs the call above
        // and changes no state.
        activity.animationEndCount++;
        // The first finished animation shows state 2, the second shows state 1 and moves on
        if(activity.animationEndCount == 1)
        {
            FmpColorfulActivity.access$13800(activity, ColorfulState.fromValue(2));
            return;
        }
        if(activity.animationEndCount == 2)
        {
            FmpColorfulActivity.access$13800(activity, ColorfulState.fromValue(1));
            // This runs only after state 1 has been set.
            FmpColorfulActivity.access$6800(activity);
        }
    }
}
