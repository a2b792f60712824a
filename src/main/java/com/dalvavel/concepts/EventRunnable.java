/*
 * Captures a CanvasFragment and a FragmentsViewModel event, so showing the newsletter signup can
 * be posted as a Runnable and run later with both values fixed at construction.
 */
package com.dalvavel.concepts;

import com.dalvavel.concepts.viewmodel.FragmentsViewModel;

public final class EventRunnable implements Runnable {
    public final CanvasFragment fragment;
    public final FragmentsViewModel.Event event;

    public EventRunnable(CanvasFragment fragment, FragmentsViewModel.Event event) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public final void run() {
        CanvasFragment$listenFragmentViewModelEvents$5$1.showNewsletterSignupEvent(this.fragment, this.event);
    }
}
