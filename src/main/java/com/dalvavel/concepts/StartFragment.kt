/*
 * A blank fragment that acts as the navigation start point and hands control to the startup
 * sequence. Once started, it collects Startup events and routes each one. It marks the event
 * consumed, then either records an auto-open drawing, opens onboarding while listening for a store
 * request, or requests the one-off store, and in most cases moves on to the gallery. Each onStart
 * also tells Startup that the app has resumed.
 */
package com.dalvavel.concepts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dalvavel.concepts.help.HelpType
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.support.Startup
import com.dalvavel.concepts.utility.onStarted
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/** Blank start destination: it shows nothing itself, waits for startup events and navigates on
 * to the gallery, onboarding or store. */
@AndroidEntryPoint
class StartFragment : Hilt_StartFragment() {
	
	@Inject lateinit var viewModel: FragmentsViewModel
	@Inject lateinit var appViewModel: AppViewModel
	
	/**
	 * Source of the startup events this fragment routes and consumes.
	 */
	@Inject lateinit var startup: Startup

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		
		// An empty placeholder view.
		return View(requireContext())
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		
		super.onCreate(savedInstanceState)
		
		// Collection is started through onStarted, which runs it only while the fragment is
		// started.
		onStarted {
			startup.events.collect { event ->
				handleStartupEvent(event)
			}
		}
	}
	
	override fun onStart() {
		super.onStart()
		// Passes false each time the fragment becomes visible, including after returning to it.
		startup.appResumed(false)
	}
	
	private fun handleStartupEvent(event: Startup.Event) {
		if (event.isBreadcrumb) Timber.i("StartupEvent: $event")
		// The event is consumed before the branch runs, so it stays consumed even if the
		// navigation below throws.
		startup.consumeEvent(event)
		when (event) {
			
			// Remember the last drawing to reopen and go to the gallery.
			is Startup.Event.AutoOpenLastDrawing -> {
				// The ordinal indexes the enum directly, so an out-of-range value throws here
				// before any navigation happens.
				appViewModel.setAutoOpen(
					source = ProjectSource.entries[event.projectSourceOrdinal],
					storageId = event.persistentDrawingId,
				)
				findNavController().navigate(StartFragmentDirections.actionOpenGallery())
			}
			
			// Show onboarding; open the store if onboarding hands back a request for it.
			Startup.Event.OpenOnboarding -> {
				// The observer is registered before navigating so that onboarding's result is
				// caught when the user comes back. It is tied to the view lifecycle.
				getNavigationResult<Boolean>()?.observe(viewLifecycleOwner) { openStore ->
					Timber.d("nav result openStore: $openStore")
					if (openStore == true) viewModel.showStore(TransactionSource.Onboarding)
				}
				findNavController().navigate(
					GalleryFragmentDirections.actionOpenOnboarding(
						helpType = HelpType.Onboarding.ordinal,
						windowBackground = requireContext().getColor(com.dalvavel.concepts.common.R.color.windowBackground),
					)
				)
			}
			
			// Show the one-off purchases store and go to the gallery.
			Startup.Event.OpenStoreOneOffs -> {
				appViewModel.showOneOffPurchases()
				findNavController().navigate(StartFragmentDirections.actionOpenGallery())
			}
			
			is Startup.Event.ShowGallery -> try {
				// Any other navigate failure propagates.
				findNavController().navigate(StartFragmentDirections.actionOpenGallery())
			} catch (exception: IllegalArgumentException) {
				// navigate() throws when the action isn't available from the current destination.
				Timber.e(exception)
			}
		}
	}
}
