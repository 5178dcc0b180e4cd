/*
 * Runs the onboarding interests step, with state held in the shared personal-info view model.
 * Profile and hobby data are observed from it: the profile fills a greeting line, and the hobbies
 * fill a horizontally scrolling staggered grid. Tapping Done records an event, saves the names of
 * the selected hobbies and requests a profile update. The result of that update returns as a UI
 * action that ends the loading state and then either moves the host activity on or shows the
 * error.
 */
package com.dordarex.whisperschina.personalinfo

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.MainActivity
import com.dordarex.whisperschina.common.countly.LoginEvent
import com.dordarex.whisperschina.common.countly.LoginView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.PrimaryToast
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.databinding.FragmentInterestedInBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.greeting
import com.dordarex.whisperschina.model.bean.Hobby
import com.dordarex.whisperschina.service.cwus.UserService
import com.dordarex.whisperschina.service.cwus.bean.Profile
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.dordarex.whisperschina.R
import unnamed.DrawableResources3
import unnamed.StringResources
import unnamed.ViewIds
import androidx.core.content.ContextCompat

class InterestedInFragment :
    BaseSecondFragment<FragmentInterestedInBinding>(FragmentInterestedInBinding::inflate) {
    // Scoped to the personal info navigation graph so all onboarding steps share it
    private val viewModel by activityViewModel<PersonalInfoViewModel>(ownerProducer = {
        findNavController().getViewModelStoreOwner(ViewIds.nav_personal_info)
    })
    /**
     * Created lazily once per fragment instance, so the same adapter is reattached whenever the
     * view is recreated.
     */
    private val hobbyListAdapter by lazy { HobbyListAdapter() }

    override fun countlyView(): CountlyView = LoginView.OnBoardingView(progress = "preference")

    override fun onDestroyView() {
        // The fragment outlives its view, so the adapter is detached here to drop its link to the
        // destroyed RecyclerView before the binding goes away.
        binding.hobbies.adapter = null
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        viewModel.profileData.observe(viewLifecycleOwner, ::showGreeting)
        viewModel.hobbyData.observe(viewLifecycleOwner, ::showHobbies)
        binding.doneBtn.setOnClickListener(::onDoneClicked)
        binding.hobbies.apply {
            // With a horizontal orientation, the span count of 2 gives two rows that scroll
            // sideways, not two columns.
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL)
            adapter = hobbyListAdapter
            addItemDecoration(DividerItemDecoration(context, RecyclerView.HORIZONTAL).apply {
                // If the drawable resolves to null, the decoration keeps its default divider.
                ContextCompat.getDrawable(requireContext(), DrawableResources3.flexbox_divider)?.let {
                    setDrawable(it)
                }
            })

        }
        setLayoutAnimation()
        observeUiAction(viewModel, ::handleUiAction)

    }

    private fun handleUiAction(action: UiAction) {
        when (action) {
            is PersonalInfoViewModel.ProfileUiAction.UpdateProfileSuccess -> {
                LoginEvent.OnBoardingEvent("onboarding submitted", true).record()
                activity?.setLoadingFinished()
                // Only a MainActivity host navigates onward; any other host just has its loading
                // state cleared.
                if(activity is MainActivity) {
                    (activity as MainActivity).navToTransform()
                }
            }
            is PersonalInfoViewModel.ProfileUiAction.UpdateProfileError -> {
                LoginEvent.OnBoardingEvent("onboarding submitted", false, action.error).record()
                activity?.setLoadingFinished()
                // A null error shows no toast, but the failed submission is still recorded above
                // with that null.
                action.error?.let { context.showToast(it, PrimaryToast) }
            }
            else -> {}
        }
    }

    private fun onDoneClicked(view: View) {
        // The current list is read straight from the view model, so the selection flags reflect
        // whatever the adapter has set on the items.
        val hobbies = viewModel.hobbyData.value
        // The flag records whether any hobbies were loaded, not whether any were selected.
        if(!hobbies.isNullOrEmpty()) {
            LoginEvent.OnBoardingInterestEvent(true).record()
        } else {
            LoginEvent.OnBoardingInterestEvent(false).record()
        }
        // For example, [Reading (selected), Golf (not)] gives ["Reading"]; a null list passes
        // null, and an empty list passes an empty list.
        viewModel.saveInterests(hobbies?.filter { it.isSelected }?.map { it.name }?.toList())
        // Runs after saveInterests, so the chosen names are already stored in the view model when
        // the onboarding update is requested; the lambda lets the view model show the activity's
        // loading indicator.
        viewModel.updatePersonalInfo({ activity?.setLoading() }, UserService.UpdateUserType.ONBOARDING)
    }

    private fun showGreeting(it: Profile?) {
        // A null profile passes null as the format argument of the greeting string.
        binding.greeting1.text = getString(StringResources.onboarding_greetings, it?.greeting)
    }

    private fun showHobbies(list: List<Hobby>?) {
        hobbyListAdapter.submitList(list) {
            binding.hobbies
        }
    }

    private fun setLayoutAnimation() {
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.hobby_slide_in)
        val layoutAnimationController = LayoutAnimationController(animation).apply {
            // ORDER_NORMAL with a zero delay starts every child's slide-in at the same moment
            // instead of staggering them.
            order = LayoutAnimationController.ORDER_NORMAL
            delay = 0f
        }
        binding.hobbies.layoutAnimation = layoutAnimationController
    }
}
