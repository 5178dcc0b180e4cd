/*
 * Places the recommendation screen inside the image-picker base fragment by overriding its hooks.
 * A picked image goes to the view model as an event, and the selected paths are read back from the
 * view model's state. That state is therefore the one record of which images are chosen.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.recommend

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.datatracking.OwnerSelectedSurveyCountly
import com.dordarex.whisperschina.feature.ownerselectedsurvey.common.BaseOwnerSurveyImagePickerFragment
import com.dordarex.whisperschina.route_annotation.Route

@Route(viewPage = "/owner_selected_survey/recommend")
class OwnerSurveyRecommendationFragment : BaseOwnerSurveyImagePickerFragment() {

    /**
     * Koin supplies this view model lazily, tied to this fragment.
     */
    private val viewModel: OwnerSurveyRecommendationViewModel by viewModel()

    @Composable
    override fun ScreenContent(content: () -> Unit) {
        OwnerSurveyRecommendationScreenEntry(
            navController = findNavController(),
            viewModel = viewModel,
            content
        )
    }

    /**
     * Gives the analytics view reported for the recommendation form.
     */
    override fun countlyView(): CountlyView {
        return OwnerSelectedSurveyCountly.showOwnerSurveyRecommendFormView()
    }

    /**
     * Sends the path as an event instead of changing the state here.
     */
    override fun onImageSelected(imagePath: String) {
        viewModel.onEvent(OwnerSurveyRecommendationEvent.OnImageSelected(imagePath))
    }

    /**
     * Reads the state as it is at call time, so only events already handled are included.
     */
    override fun selectedImagePaths(): List<String> {
        return viewModel.state.value.selectedImagePaths
    }
}
