package unnamed;

import com.dalvavel.concepts.view.PageSlideAnimations;

import kotlin.jvm.functions.Function0;

/*
 * Lazy initializer of one of PageSlideAnimations' four slide animations, chosen by tag:
 * 0 in from left, 1 in from right, 2 out to left, 3 out to right.
 */
public final class SlideAnimationInitializer implements Function0 {
    private final Object target;
    private final byte tag;

    public SlideAnimationInitializer(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        PageSlideAnimations animations = (PageSlideAnimations) this.target;
        switch (this.tag) {
            case 0:
                return PageSlideAnimations.createSlideInFromLeft(animations);
            case 1:
                return PageSlideAnimations.createSlideInFromRight(animations);
            case 2:
                return PageSlideAnimations.createSlideOutToLeft(animations);
            case 3:
                return PageSlideAnimations.createSlideOutToRight(animations);
            default:
                throw new IllegalStateException("SlideAnimationInitializer: unknown tag " + this.tag);
        }
    }
}
