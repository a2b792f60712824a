/*
 * Gives a View one coroutine scope that lives while the view stays attached to a window, cached in
 * the view's tag under view_scope. The scope pairs a new Job with the immediate main dispatcher.
 * When the view detaches, the scope is closed and the tag cleared.
 */
package com.dalvavel.concepts.common.view;

import android.view.View;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.common.coroutines.CloseableCoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import unnamed.CoroutineErrors;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.CoroutineContext;
import unnamed.TextHelpers;

public final class ViewScopeKt {

    public static final CoroutineScope getViewScope(final View view) {
        Object tag = view.getTag(R.id.view_scope);
        // Repeated calls return the cached scope instead of building a new one.
        if (tag != null && (tag instanceof CoroutineScope)) {
            return (CoroutineScope) tag;
        }
        Job job = JobKt.Job(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineContext context = job.plus(Dispatchers.getMain().getImmediate());
        final CloseableCoroutineScope scope = new CloseableCoroutineScope(context);
        view.setTag(R.id.view_scope, scope);
        // Close the scope once the view leaves the window
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The listener removes itself and clears the tag, so a later call after the
                // view is reattached builds a new scope.
                view.removeOnAttachStateChangeListener(this);
                view.setTag(R.id.view_scope, null);
                scope.close();
            }
        });
        if (view.isAttachedToWindow()) {
            return scope;
        }
        // A view that was never attached gets no detach event to close the scope until it attaches
        // and later detaches, so the problem is reported.
        CoroutineErrors.report(TextHelpers.concatThree("Creating a CoroutineScope before ", view.getClass().getName(), " attaches to a window. Coroutine jobs won't be canceled if the view has never been attached to a window."));
        return scope;
    }
}
