/*
 * Transition set that runs a bounds change and then a fade, with ordering mode 1 set before either
 * is added.
 */
package com.dalvavel.concepts.view;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

final public class GalleryTransition extends TransitionSet {

	final static public int $stable = 8;

	public GalleryTransition() {
		super();
		this.setOrdering(1);
		addTransition(new ChangeBounds()).addTransition(new Fade(1));
	 }

}
