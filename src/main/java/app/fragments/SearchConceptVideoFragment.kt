/*
 * Lists the concept video results of a search. When the view is created, it attaches a paging
 * scroll listener, item spacing and the video adapter to the recycler. It then seeds the view
 * model from the cached search response and observes the topics and loading streams with
 * AdapterUpdateObserver. Video taps reach the host's FragmentInteraction only while a recent
 * keyword exists.
 */
package app.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.analytics.AnalyticsTracker
import app.analytics.SpacingDecoration
import app.chapterlist.VideoListAdapter
import app.databinding.AbstractTopicListBinding
import app.learn.dialogs.AnalyticsParams
import androidx.databinding.DataBindingUtil
import app.listeners.FragmentInteraction
import app.listeners.TopicClickListener2 as TopicClickListener
import app.model.ChapterTopic
import app.prefs.AppFlags
import app.prefs.SearchStore as SearchCache
import app.viewmodel.SearchConceptVideoViewModel
import com.rentalio.msvgolive.R

class SearchConceptVideoFragment : BaseFragment(), TopicClickListener {
    companion object {
        /**
         * Index for AdapterUpdateObserver: 0 for the topics stream, 0 + 1 for the loading stream.
         */
        const val DEFAULT_INDEX = 0
    }

    private lateinit var binding: AbstractTopicListBinding

    private var listener: FragmentInteraction? = null
    /**
     * Built on first use and kept by the fragment, so one adapter outlives each view;
     * onDestroyView detaches it from the old recycler.
     */
    private val adapterLazy = lazy { VideoListAdapter(this) }
    private val viewModelLazy = createViewModelLazy(
        SearchConceptVideoViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    val adapter: VideoListAdapter
            by adapterLazy
    val viewModel: SearchConceptVideoViewModel
            by viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.search_fragment_concept_video,
            container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pageListener = ConceptVideosPagingListener(
            this,
            binding.topicRecycler
        )
        binding.topicRecycler.addOnScrollListener(pageListener)

        binding
            .topicRecycler
            .addItemDecoration(
                SpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.padding_10), 1
                )
            )
        binding.topicRecycler.adapter = adapter


        //Updating data from cache
        with(viewModel) {

            // A null response, search or topic list makes the chain null, and null == true is
            // false, so the cache is used only when it holds at least one topic.
            if (SearchCache.searchResponse
                    ?.search
                    ?.topics?.isNotEmpty() == true
            ) {
                totalCount = SearchCache.searchResponse
                    ?.search
                    ?.topics_count

                // Seeded before the observers attach; LiveData hands its current value to each
                // observer once the view is started, so the cached topics reach the adapter at
                // that point.
                topicsLiveData.setValue(
                    SearchCache.searchResponse
                        ?.search
                        ?.topics
                )
            }

            topicsLiveData.observe(
                viewLifecycleOwner,
                AdapterUpdateObserver(this@SearchConceptVideoFragment, DEFAULT_INDEX)
            )

            loadingLiveData.observe(
                viewLifecycleOwner,
                AdapterUpdateObserver(this@SearchConceptVideoFragment, DEFAULT_INDEX + 1)
            )

        }

    }

    override fun onDestroyView() {
        binding.topicRecycler.adapter = null
        super.onDestroyView()

    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onAttach(context: Context) {
        // The host must implement FragmentInteraction, or this cast throws and attaching fails.
        listener = context as FragmentInteraction
        super.onAttach(context)
    }

    //Adapter listeners
    // The row reports the tap under this name.
    override fun onTopicClicked(topic: ChapterTopic) = onVideoClicked(topic)

    override fun onVideoClicked(topic: ChapterTopic) {
        // With a null or empty keyword the tap does nothing: no event is logged, the keyword is
        // not updated and the host is not called.
        if(AppFlags.recentKeyword?.isNotEmpty() == true){
            AnalyticsTracker.AnalyticsLogger.logEvent("Search Result Clicked", AnalyticsParams.paramsOf("Result Type", "Learning Video"))

            AppFlags.recentKeyword?.let { viewModel.updateRecentKeywordApi(it) }
            // Skipped once the fragment is detached, since onDetach clears listener.
            listener?.onSearchResult(333)
        }
    }



}
