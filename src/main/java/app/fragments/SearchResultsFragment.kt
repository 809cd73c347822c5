/*
 * Shows the quiz questions from a search in a paged list and reacts to question taps. When the
 * view is created, the RecyclerView gets a pagination scroll listener, spacing, no item animator
 * and the lazily built adapter. If the cached search response in SearchStore holds any questions,
 * it seeds the view model's total count and question list. Two NotesAdapterObserver instances then
 * follow the question and loading LiveData for the view's lifetime. The host must implement
 * FragmentInteraction, which opens the next screen after a tap.
 */
package app.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.analytics.SpacingDecoration
import app.databinding.RecyclerProgressBinding
import app.listeners.FragmentInteraction
import app.listeners.PageCallback
import app.listeners.QuestionClickListener
import app.model.QuizOption
import app.model.QuizQuestion2
import app.prefs.AppFlags
import app.prefs.SearchStore
import app.chapterlist.QuestionListAdapter2
import app.viewmodel.SearchConceptVideoViewModel
import com.rentalio.msvgolive.R

class SearchResultsFragment : BaseFragment(), PageCallback, QuestionClickListener {
    companion object { const val DEFAULT_RESULT_INDEX = 0 }
    
    
    private lateinit var binding: RecyclerProgressBinding
    val viewModel: SearchConceptVideoViewModel by viewModels()
    
    val adapter  by lazy{ QuestionListAdapter2(this)}
    private var listener: FragmentInteraction? = null
    
    override fun onAttach(context: Context) {
        // Throws ClassCastException if the host does not implement FragmentInteraction; the
        // listener is cleared in onDetach, so a late tap opens nothing.
        listener = context as FragmentInteraction
        super.onAttach(context)
    }
    
    override fun onDetach() {
        super.onDetach()
        listener = null
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.search_fragment_quiz, container, false)
        return binding.root
    }
    
    override fun onDestroyView() {
        // The lazy adapter belongs to the fragment, which can outlive its view, so it is detached
        // here to drop the RecyclerView's reference to it.
        binding.listView.adapter = null
        super.onDestroyView()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.listView
        val paginationListener = QuizPaginationListener(this,recyclerView)
        binding.listView.itemAnimator = null
        binding.listView.addOnScrollListener(paginationListener)
        binding.listView.addItemDecoration(
                SpacingDecoration(resources.getDimensionPixelSize(R.dimen.padding_10), 1))
        binding.listView.adapter = adapter
        
        viewModel.apply {
            // Seeding before observe is enough, because LiveData hands its current value to a new
            // observer once the view lifecycle starts, so the cached list appears without a new
            // request.
            if (SearchStore.response?.search?.questions!=null && SearchStore.response?.search?.questions?.size!! > 0) {
                totalCount = SearchStore.response?.search?.questions_count
                quizzesLiveData.value = SearchStore.response?.search?.questions
            }

        }
        
        viewModel.quizzesLiveData.observe(this.viewLifecycleOwner, NotesAdapterObserver(this,0))
        viewModel.loadingLiveData.observe(this.viewLifecycleOwner, NotesAdapterObserver(this,1))
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
    }
    
    override fun onSelectionChanged(position: Int, selectedCount: Int) {
    
    }
    
    override fun onQuizQuestionClick(question: QuizQuestion2, option: QuizOption?, index: Int) {
        AnalyticsTracker.logEvent("Search Result Clicked", linkedMapOf<String, Any>("Result Type" to "msvgo Quiz"))
        
        // The analytics event is logged on every tap, but the keyword is saved and screen 333
        // opened only when a non-empty search keyword is stored.
        if ((AppFlags.searchKeyword?.length ?: 0) > 0) {
            AppFlags.searchKeyword?.let { viewModel.updateRecentKeywordApi(it) }
            listener?.openScreen(333)
        }
        
    }
    
}
