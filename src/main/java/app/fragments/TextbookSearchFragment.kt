/*
 * Shows a search's textbook solution results in a list. The list is seeded from the cached search
 * response in SearchStore and kept current through the view model's LiveData via
 * ListUpdateObserver. Tapping a result logs an analytics event, saves the keyword as a recent
 * search and tells the host activity, which must implement FragmentInteraction.
 */
package app.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsLogger
import app.analytics.SpacingDecoration
import app.chapterlist.QuestionListAdapter
import app.databinding.RecyclerBinding
import app.listeners.FragmentInteraction
import app.listeners.QaClearListener as SolutionItemListener
import app.model.Solution
import app.prefs.AppFlags
import app.prefs.SearchStore
import app.viewmodel.SearchConceptVideoViewModel
import com.rentalio.msvgolive.R

class TextbookSearchFragment : BaseFragment(), SolutionItemListener {
    companion object { const val DEFAULT_INDEX = 0 }
    val viewModel: SearchConceptVideoViewModel by viewModels()
    /**
     * Lazy and held by the fragment, so it outlives each view, and onDestroyView detaches it from
     * the list.
     */
    val adapter by lazy { QuestionListAdapter(this) }
    /**
     * Set in onAttach and cleared in onDetach.
     */
    private var listener: FragmentInteraction? = null
    /**
     * Assigned in onCreateView, and reading it earlier throws.
     */
    private lateinit var binding: RecyclerBinding

    override fun onItemClick(solution: Solution, position: Int) {
        // A tap does nothing unless a non-empty search keyword is set in AppFlags.
        if (AppFlags.searchKeyword?.isNotEmpty() == true) {
            AnalyticsLogger.logEvent(
                "Search Result Clicked",
                linkedMapOf("Result Type" to "Textbook Solutions")
            )
            AppFlags.searchKeyword?.let { viewModel.updateRecentKeywordApi(it) }
            listener?.onFragmentInteraction(333)
        }
    }

    // The row reports the tap under this name.
    override fun onQuestionClick(question: Solution, position: Int) = onItemClick(question, position)

    override fun onAttach(context: Context) {
        // The host must implement FragmentInteraction, or this cast throws when the fragment
        // attaches.
        listener = context as FragmentInteraction
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.search_textbookqa, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the adapter stops the destroyed view from staying referenced through the
        // longer-lived adapter.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so no interaction is sent to an activity the fragment has left.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addOnScrollListener(SolutionSwipeCallback(this@TextbookSearchFragment,
            binding.recyclerView))
        binding.recyclerView.addItemDecoration(SpacingDecoration(resources.getDimensionPixelSize(R.dimen.padding_10), 1))
        binding.recyclerView.adapter = adapter
        viewModel.apply {
            // Only a non-empty cached solution list is pushed, together with its total count, so
            // an empty or missing cache leaves the view model's current value unchanged.
            if (SearchStore.searchResponse?.search?.solutions != null && SearchStore.searchResponse?.search?.solutions?.size!! > 0) {
                totalCount = SearchStore.searchResponse?.search?.solutions_count
                solutionsLiveData.setValue(SearchStore.searchResponse?.search?.solutions)
            }
            solutionsLiveData.observe(viewLifecycleOwner, ListUpdateObserver(
                this@TextbookSearchFragment, 0
            ))
            loadingLiveData.observe(viewLifecycleOwner,ListUpdateObserver(
                this@TextbookSearchFragment, 1))
        }
    }

    override fun onItemSelected(solution: Solution) {}
}
