/*
 * Receives transition lifecycle events. The two-argument start and end forms default to dropping
 * isReversed and calling the one-argument forms.
 */
package unnamed;

public interface TransitionListener
{
    void onTransitionCancel(Transition transition);

    void onTransitionEnd(Transition transition);

    /**
     * An implementer that overrides only the one-argument end still receives reversed ends.
     */
    default void onTransitionEnd(Transition transition, boolean isReversed) {
        this.onTransitionEnd(transition);
    }

    void onTransitionPause(Transition transition);

    void onTransitionResume(Transition transition);

    void onTransitionStart(Transition transition);

    default void onTransitionStart(Transition transition, boolean isReversed) {
        this.onTransitionStart(transition);
    }
}
