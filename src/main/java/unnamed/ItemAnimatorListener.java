/*
 * Animator listener for one RecyclerView item's add or remove animation; it reports start and
 * finish to ItemAnimatorImpl and drops the holder from that animator's running set when done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {
    /**
     * 0 marks a remove animation and 1 an add animation; only the choice of constructor sets it.
     */
    public final int type;

    public final ItemAnimatorImpl itemAnimator;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator animator;

    /**
     * The (view, animator) parameter order builds an add listener.
     */
    public ItemAnimatorListener( ItemAnimatorImpl itemAnimator, androidx.recyclerview.widget.RecyclerView.ViewHolder holder,  View view, ViewPropertyAnimator animator) {
        super();
        this.type=1;
        this.itemAnimator=itemAnimator;
        this.holder=holder;
        this.view=view;
        this.animator=animator;
    }

    /**
     * The (animator, view) parameter order builds a remove listener.
     */
    public ItemAnimatorListener(ItemAnimatorImpl itemAnimator, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, ViewPropertyAnimator animator, View view) {
        super();
        this.type=0;
        this.itemAnimator=itemAnimator;
        this.holder=holder;
        this.animator=animator;
        this.view=view;
    }

    @Override
    public void onAnimationCancel( Animator animation) {
        switch (this.type) {
            case 1:
                // A cancelled add restores full opacity; a cancelled remove falls back to the
                // superclass, which AnimatorListenerAdapter leaves empty.
                this.view.setAlpha(1.0F);
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd( Animator animation) {
        switch (this.type) {
            case 0:
                // Detaching first matters because a view's ViewPropertyAnimator is reused, so a
                // listener left on it would also fire for that view's later animations.
                this.animator.setListener(null);
                this.view.setAlpha(1.0F);
                this.itemAnimator.dispatchRemoveFinished(holder);
                // The holder leaves the running set before dispatchFinishedWhenDone runs, so that
                // call sees the set without it.
                this.itemAnimator.mRemoveAnimations.remove(holder);
                this.itemAnimator.dispatchFinishedWhenDone();
                break;
            default:
                this.animator.setListener(null);
                this.itemAnimator.dispatchAddFinished(holder);
                this.itemAnimator.mAddAnimations.remove(holder);
                this.itemAnimator.dispatchFinishedWhenDone();
                break;
        }
    }

    @Override
    public final void onAnimationStart( Animator animation) {
        switch (this.type) {
            case 0:
                this.itemAnimator.dispatchRemoveStarting(holder);
                break;
            default:
                this.itemAnimator.dispatchAddStarting(holder);
                break;
        }
    }
}
