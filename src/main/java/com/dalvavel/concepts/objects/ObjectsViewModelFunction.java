/*
 * Wraps one of two ObjectsViewModel debounce calculations as a single-argument Kotlin function,
 * picked by the selector fixed at construction.
 */
package com.dalvavel.concepts.objects;

import kotlin.jvm.functions.Function1;

public final class ObjectsViewModelFunction implements Function1 {
	public final int selector;
	public final ObjectsViewModel viewModel;

	public ObjectsViewModelFunction(ObjectsViewModel viewModel, int selector) {
		this.selector = selector;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object obj) {
		int selector = this.selector;
		ObjectsViewModel viewModel = this.viewModel;
		// Selector 0 casts the argument to TextFieldValue. Any other selector casts it to
		// ImagesPackViewState, so a mismatched argument throws ClassCastException.
		switch (selector) {
			case 0:
				return ObjectsViewModel$6.debounceTimeOf(viewModel, (TextFieldValue) obj);
			default:
				return ObjectsViewModel$8.debounceTimeOf(viewModel, (ImagesPackViewState) obj);
		}
	}
}
