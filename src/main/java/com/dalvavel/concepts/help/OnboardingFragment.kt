/*
 * The onboarding pager (navigation destination onboardingFragment, reached by action_openOnboarding
 * from the start or canvas screen): the new-user guide pages, the account page and the store page,
 * with page dots, a corner button that skips to the end or closes, and the background switching
 * between the still image and the account / store parallax. On close it hands back to the screen
 * below, as the navigation result "result", whether the store should be opened next.
 */
package com.dalvavel.concepts.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.R
import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.databinding.FragmentOnboardingBinding
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.help.view.setCurrentItem
import com.dalvavel.concepts.store.Bytebot
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.utility.onStarted
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

@AndroidEntryPoint
class OnboardingFragment : Hilt_OnboardingFragment() {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var upgrades: Upgrades
    /**
     * Its licensed flag is combined with the upgrades' subscriber state in onViewCreated, and both
     * go to viewModel.userState.
     */
    @Inject lateinit var bytebotFlow: MutableStateFlow<Bytebot.BytebotState>
    @Inject lateinit var accountsRepository: AccountRepository
    @Inject lateinit var termsPrivacyListener: TermsPrivacyListener
    @Inject lateinit var bugsnagStateRecorder: BugsnagStateRecorder

    /**
     * Scoped to this fragment; the default factory comes from the Hilt base class, which routes it
     * through DefaultViewModelFactories.
     */
    private val viewModel: OnboardingViewModel by viewModels()

    private var _binding: FragmentOnboardingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !!.
     */
    private val binding get() = _binding!!

    private lateinit var helpType: HelpType
    private var windowBackground: Int = 0
    /**
     * Last subscriber state seen from featuresFlow; it feeds the default openStore of close, so it
     * stays false until that flow first emits.
     */
    private var subscriber = false
    /**
     * Guards close so the analytics event is logged and the back stack popped once, even if a back
     * press and a Close event both arrive.
     */
    private var closed = false

    /**
     * The list order fixes the pager positions: 0 to 3 are guide pages, 4 is the account page and
     * 5 the store page. close and the adapter index into this list by page position.
     */
    private val screens = listOf(
        OnboardingScreen(R.layout.onboarding_new_user_1),
        OnboardingScreen(R.layout.onboarding_new_user_2),
        OnboardingScreen(R.layout.onboarding_new_user_3),
        OnboardingScreen(R.layout.onboarding_new_user_4),
        OnboardingScreen(
            R.layout.onboarding_new_user_account,
            PageType.Account,
            NavButtonType.Skip,
            OnboardingBackground.Account
        ),
        OnboardingScreen(
            R.layout.onboarding_store,
            PageType.Store,
            NavButtonType.Close,
            OnboardingBackground.Store
        ),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment was opened without arguments; the args carry a
        // HelpType index and a colour int.
        val args = OnboardingFragmentArgs.fromBundle(requireArguments())
            ?: error("OnboardingFragment needs helpType and windowBackground")
        // An index outside HelpType's range throws here.
        helpType = HelpType.values()[args.helpType]
        windowBackground = args.windowBackground
        // A subscriber or licensed user has nothing to buy, so the store page closes onboarding.
        viewModel.setScreens(screens, skipStoreIfSubscriber = true)
        viewModel.pageChanged()
        // Logged only on a fresh creation, so recreating the fragment from saved state does not
        // count as a second open.
        if (savedInstanceState == null) {
            analytics.logEvent(helpType.analyticsOpenEvent)
        }
        // The callback is tied to this fragment's lifecycle, and back closes with the default
        // openStore for the current page.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                close(viewModel.currentPage)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bugsnagStateRecorder.screen("Onboarding")
        // windowBackground is used directly as a colour int.
        binding.root.setBackgroundColor(windowBackground)

        val pager = binding.onboardingPager
        pager.adapter = OnboardingPagesAdapter()
        // The empty tab configuration creates one plain dot per page, kept in step with the pager.
        TabLayoutMediator(binding.dotsIndicator, pager) { _, _ -> }.attach()
        // The starting page's background and button are set here, so a fragment recreated on, say,
        // page 5 shows the store parallax and Close before any page change.
        showBackground(viewModel.getScreen(viewModel.currentPage).backgroundType)
        binding.navButton.setImageResource(viewModel.currentScreenNavButtonImage(viewModel.currentPage))
        binding.navButton.setOnClickListener { viewModel.navButtonTapped() }

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.scrolledToPage(position)
                binding.navButton.setImageResource(viewModel.currentScreenNavButtonImage(position))
                // The background is only switched when the page really changed and its type
                // differs: moving from page 1 to 2 keeps the still image, while 3 to 4 switches to
                // the account parallax.
                if (viewModel.hasPageChanged()) {
                    val newBackground = viewModel.getScreen(position).backgroundType
                    if (viewModel.lastScreenBackgroundType() != newBackground) {
                        showBackground(newBackground)
                    }
                    viewModel.pageChanged()
                }
            }
        })

        viewLifecycleOwner.onStarted {
            combine(upgrades.featuresFlow, bytebotFlow) { results, bytebot ->
                (results.subscriber != null) to bytebot.licensed
            }.collect { (isSubscriber, bytebotUser) ->
                subscriber = isSubscriber
                // For example, with a subscriber present, closing from guide page 2 later passes
                // openStore = false.
                viewModel.userState(isSubscriber, bytebotUser)
            }
        }
        viewLifecycleOwner.onStarted {
            viewModel.events.collect { event ->
                viewModel.eventConsumed(event.id)
                when (event) {
                    is OnboardingViewModel.Event.Close -> close(event.currentPage)
                    OnboardingViewModel.Event.OpenTOS ->
                        termsPrivacyListener.onShowTerms(ConceptsLinks.Medium.Onboarding)
                    OnboardingViewModel.Event.ShowPrivacyPolicy ->
                        termsPrivacyListener.onShowPrivacyPolicy(ConceptsLinks.Medium.Onboarding)
                    OnboardingViewModel.Event.OpenAccountPage -> {
                        // openStore is false because the account dialog opens instead; the closed
                        // flag makes any later close a no-op.
                        close(viewModel.currentPage, openStore = false)
                        (activity as? MainActivity)?.viewModel?.showAppDialog(AppMenuOption.Account)
                    }
                    is OnboardingViewModel.Event.ScrollToPage ->
                        binding.onboardingPager.setCurrentItem(event.pageIndex, event.duration)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone but the fragment may live on, so the binding reference is dropped.
        _binding = null
    }

    /** Shows the background of the page type: the still image, or one of the parallax views. */
    private fun showBackground(background: OnboardingBackground) {
        val flipper = binding.backgroundFlipper
        val child = when (background) {
            OnboardingBackground.Image -> binding.backgroundView
            OnboardingBackground.Account -> binding.accountParallax
            OnboardingBackground.Store -> binding.storeParallax
        }
        val index = flipper.indexOfChild(child)
        // A child missing from the flipper (index -1) is ignored, and nothing changes when it is
        // already displayed.
        if (index >= 0 && flipper.displayedChild != index) flipper.displayedChild = index
    }

    /**
     * Leaves onboarding once. The store is opened next when onboarding closed before its store
     * page was reached and the user has no subscription.
     */
    private fun close(page: Int, openStore: Boolean = screens.getOrNull(page)?.pageType != PageType.Store && !subscriber) {
        if (closed) return
        closed = true
        analytics.logEvent(helpType.analyticsClosedEvent)
        val navController = findNavController()
        // The flag is written into the previous entry's saved state under "result"; with no
        // previous entry nothing is written but the pop still happens.
        navController.previousBackStackEntry?.savedStateHandle?.set("result", openStore)
        navController.popBackStack()
    }

    /**
     * One pager page per screen: the page template with the screen's layout in its panel. Taps on
     * views tagged with an OnboardingEvent (skip, sign in) go to the view model.
     */
    private inner class OnboardingPagesAdapter :
        RecyclerView.Adapter<OnboardingScreenViewHolder>(), View.OnClickListener {

        /**
         * A distinct view type per position keeps holders from being recycled across pages, which
         * onBindViewHolder relies on.
         */
        override fun getItemViewType(position: Int) = position

        override fun getItemCount() = screens.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingScreenViewHolder =
            OnboardingScreenViewHolder(
                LayoutInflater.from(requireActivity())
                    .inflate(R.layout.onboarding_screen_template, parent, false) as ViewGroup
            )

        override fun onBindViewHolder(holder: OnboardingScreenViewHolder, position: Int) {
            // A page's layout is inflated into the panel only once per holder; a holder bound
            // again for the same position keeps its content.
            if (holder.panelView.childCount == 0) {
                LayoutInflater.from(requireActivity())
                    .inflate(screens[position].layoutResId, holder.panelView, true)
                // The listener goes on the page's root view, so only that view or views it hands
                // the listener to can reach onClick.
                holder.panelView.getChildAt(0).setOnClickListener(this)
            }
        }

        override fun onClick(v: View?) {
            // Only views tagged with an OnboardingEvent trigger an action; untagged or null views
            // are ignored.
            when (v?.tag) {
                OnboardingEvent.Skip -> viewModel.skip()
                OnboardingEvent.SignIn -> viewModel.openAccountPanel()
                else -> Unit
            }
        }
    }
}
