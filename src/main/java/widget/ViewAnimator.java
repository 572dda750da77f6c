/*
 * Builder-style helper that plays one entrance animation on a target view, by default a fade
 * lasting 300 ms. Setters return the object so they can be chained before start. start runs the
 * animator field as is when it has been set; otherwise it needs a target and builds an AnimatorSet
 * for the chosen type.
 */
package widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import com.fennetor.adapter.AnimationType;

public class ViewAnimator {
    public View target;
    /**
     * A public field with no setter here; once assigned, start plays it and ignores type, duration
     * and target.
     */
    public Animator animator;
    public AnimationType type;
    public Interpolator interpolator;
    public int duration;


    public ViewAnimator() {
        type = AnimationType.ALPHA;
        duration = 300;
    }


    public ViewAnimator setType(AnimationType type) {
        this.type = type;
        return this;
    }


    public ViewAnimator setDuration(int duration) {
        this.duration = duration;
        return this;
    }


    public ViewAnimator setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }


    public ViewAnimator setTarget(View target) {
        this.target = target;
        return this;
    }


    public void start() {
        if (animator != null) {
            animator.start();
        } else {
            if (target == null)
                throw new IllegalArgumentException("You must set a target view!");
            playAnimation(type);
        }
    }


    public final void playAnimation(AnimationType type) {
        AnimatorSet animSet = new AnimatorSet();

        switch (type) {
            case ALPHA:
                // The fade starts at 0.7 opacity, not at 0.
                animSet.play(ObjectAnimator.ofFloat(target, "alpha", 0.7f, 1f));
                break;
            case SCALE:
                // Both axes grow together from 60 % to full size.
                animSet.playTogether(
                        ObjectAnimator.ofFloat(target, "scaleX", 0.6f, 1.0f),
                        ObjectAnimator.ofFloat(target, "scaleY", 0.6f, 1.0f));
                break;
            case SLIDE_FROM_LEFT:
                // Starts one root-view width to the left and slides to the view's normal place; a
                // root view not yet laid out has width 0, so nothing moves.
                animSet.play(ObjectAnimator.ofFloat(target, "translationX", -target.getRootView().getWidth(), 0));
                break;
            case SLIDE_FROM_RIGHT:
                animSet.play(ObjectAnimator.ofFloat(target, "translationX", target.getRootView().getWidth(), 0));
                break;
            case SLIDE_FROM_BOTTOM:
                // Uses the measured height, which is 0 before measurement, giving no movement.
                animSet.play(ObjectAnimator.ofFloat(target, "translationY", target.getMeasuredHeight(), 0));
                break;
            default:
                // An unlisted type adds no animation, and the empty set is still started.
                break;
        }

        if (interpolator != null)
            animSet.setInterpolator(interpolator);
        // The set's duration is applied to each child animation.
        animSet.setDuration(duration);
        animSet.start();
    }

}
