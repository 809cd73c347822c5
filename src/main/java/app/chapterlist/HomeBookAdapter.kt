/*
 * Drives a RecyclerView whose rows all share one kind, fixed at construction: curriculum tiles,
 * textbook tiles, grade sections or game cards. The type field picks both the layout in
 * onCreateViewHolder and the branch in onBindViewHolder. payload carries the extra that a branch
 * needs: a Context for the first three kinds and a game id string for games. A grade section nests
 * a second HomeBookAdapter of the book or curriculum kind in its own list. Tiles get a wider right
 * margin on the last row and get the inflated margin back everywhere else.
 */
package app.chapterlist

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Typefaces
import app.audio.CurriculumViewHolder
import app.audio.GameViewHolder
import app.audio.GradeViewHolder
import app.audio.TextbookViewHolder
import app.model.Book
import app.model.CourseInfo
import app.model.GameInfo
import app.model.GradeBooks
import app.prefs.AppHelper
import app.prefs.AppState2
import com.rentalio.msvgolive.R
import com.rentalio.msvgolive.utils.AnalyticsTracker

class HomeBookAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: curriculums, 1: books, 2: grades, anything else: games
    private var type = 3
    /**
     * The list is shared, not copied: the constructors and setItems keep the caller's list. Each
     * bind branch casts elements to its kind's model type, so the list must hold only that type.
     */
    var items = ArrayList<Any>()
    /**
     * Read through unchecked casts in the bind branches: it must be a Context when built through
     * the first constructor with kind 0 to 2, and a String when built through the game
     * constructor.
     */
    private var payload = Any()
    // Right margin of the row layout as inflated, restored on rows that are not last
    private var baseRightMargin = 0

    /**
     * Starts with an empty list, so rows appear only after setItems.
     */
    constructor(source : Context, viewType : Int){
        this.type = viewType
        items = ArrayList()
        payload = source
    }

    constructor(items : ArrayList<GameInfo>, source : String){
        type = 3
        this.items = items as ArrayList<Any>
        payload = source
    }

    /**
     * Replaces the list without notifying observers, so it belongs before the adapter is attached,
     * as the grade branch does. A null or non-ArrayList argument fails the cast.
     */
    fun setItems(items : List<Any>?) {
        this.items = items as ArrayList<Any>
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val viewHolder = holder as CurriculumViewHolder
                val info = items[position] as CourseInfo
                // The holder gets the whole list along with its own item.
                viewHolder.bookList = items as ArrayList<CourseInfo>
                viewHolder.curriculum = info
                viewHolder.itemView.setOnClickListener(viewHolder)
                // The image forwards clicks to the holder as well
                 viewHolder.curriculumImageView.setOnClickListener(viewHolder)

                val imageModel = info.image
                if (imageModel != null) {
                    AppHelper.loadImage(imageModel.portraitUrl, viewHolder.curriculumImageView, R.drawable.placeholder_book_port)
                }
                viewHolder.subjectNameView.text = info.curriculumName

                // The last tile gets a 20dp right margin: densityDpi divided by the 160 default,
                // times 20, so 480 dpi gives 3 × 20 = 60 px. Other rows get baseRightMargin back,
                // because a recycled holder may still carry the last row's margin.
                if (position == items.size - 1) {
                    val param = (viewHolder.itemView.layoutParams) as RecyclerView.LayoutParams
                    param.rightMargin = ((payload as Context).resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 20F).toInt()
                    viewHolder.itemView.layoutParams = param
                } else {
                    val param = (viewHolder.itemView.layoutParams) as RecyclerView.LayoutParams
                    param.rightMargin = baseRightMargin
                    viewHolder.itemView.layoutParams = param
                }
            }
            1 -> {
                val viewHolder = holder as TextbookViewHolder
                val viewModel = items[position] as Book
                viewHolder.bookList = items as ArrayList<Book>
                viewHolder.book = viewModel
                viewHolder.itemView.setOnClickListener(viewHolder)

                val landscapeUrl = viewModel.image.portraitUrl
                AppHelper.loadImage(landscapeUrl, viewHolder.textbookImageView, R.drawable.placeholder_book_port)
                viewHolder.subjectNameView.text = viewModel.book_name


                // Same end margin as the curriculum branch, here computed by AppHelper.dpToPixels.
                if (position == items.size - 1) {
                    val param = (viewHolder.itemView.layoutParams) as RecyclerView.LayoutParams
                    param.rightMargin = AppHelper.dpToPixels(20F, (payload as Context)).toInt()
                    viewHolder.itemView.layoutParams = param
                } else {
                    val param = (viewHolder.itemView.layoutParams) as RecyclerView.LayoutParams
                    param.rightMargin = baseRightMargin
                    viewHolder.itemView.layoutParams = param
                }
            }
            2 -> {
                val mHolder = holder as GradeViewHolder
                val model = items[position] as GradeBooks
                val source = payload as Context
                mHolder.context = source
                // The font must load: a null typeface fails the !!.
                mHolder.typeface = Typefaces.getTypeface(source, "msv_font.ttf")!!
                mHolder.otherGrades = model
                // One text feeds both the header line and the per-section label. Which one shows
                // depends on the position check below.
                val boardAndGrade = AppState2.userInfo?.boardName + " " + model.gradeName
                mHolder.gradeId.text = boardAndGrade
                mHolder.textBoardGrade.text = boardAndGrade
                mHolder.textChooseSubject.text = mHolder.context.resources.getString(R.string.text_my_book_fragment_home)
                mHolder.iconExpand.typeface = mHolder.typeface
                // The letter is drawn with the typeface set above; turning isAllCaps off keeps its
                // case as set.
                mHolder.iconExpand.text = "U"
                mHolder.iconExpand.isAllCaps = false
                // Books take precedence. A non-empty books list nests a textbook adapter (kind 1);
                // otherwise curriculums go to a curriculum adapter (kind 0). books must not be
                // null, or the !! throws.
                if (model.books?.isNotEmpty()!!) {
                    val bookList = model.books!!
                    val mLayoutManager = LinearLayoutManager(mHolder.context, RecyclerView.VERTICAL, false)
                    val mAdapter = HomeBookAdapter(mHolder.context, 1)
                    mAdapter.setItems(bookList)
                    // Keeps up to 20 off-screen rows of the nested list cached and turns on the
                    // high-quality drawing cache.
                    mHolder.gradeHomeList.setItemViewCacheSize(20)
                    mHolder.gradeHomeList.isDrawingCacheEnabled = true
                    mHolder.gradeHomeList.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                    mHolder.gradeHomeList.adapter = mAdapter
                } else {
                    val bookList = model.curriculums
                    val mLayoutManager = LinearLayoutManager(mHolder.context, RecyclerView.VERTICAL, false)
                    val mAdapter = HomeBookAdapter(mHolder.context, 0)
                    mAdapter.setItems(bookList)
                    mHolder.gradeHomeList.setItemViewCacheSize(20)
                    mHolder.gradeHomeList.isDrawingCacheEnabled = true
                    mHolder.gradeHomeList.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                    mHolder.gradeHomeList.adapter = mAdapter
                }
                mHolder.iconExpand.setOnClickListener(mHolder)
                mHolder.expandBooksList()

                // Only the first section shows the header texts; later sections show their label
                // and the expand icon instead.
                if(position==0){
                    mHolder.textBoardGrade.visibility= View.VISIBLE
                    mHolder.textChooseSubject.visibility = View.VISIBLE
                    mHolder.gradeId.visibility = View.GONE
                    mHolder.iconExpand.visibility = View.GONE
                }else{
                    mHolder.textBoardGrade.visibility= View.GONE
                    mHolder.textChooseSubject.visibility = View.GONE
                    mHolder.gradeId.visibility = View.VISIBLE
                    mHolder.iconExpand.visibility = View.VISIBLE
                }



                if (position == items.size - 1) {
                    val param = (mHolder.itemView.layoutParams) as RecyclerView.LayoutParams
                    mHolder.itemView.layoutParams = param
                }
            }else -> {
                val viewHolder = holder as GameViewHolder
                val info = items[position] as GameInfo
                // The game id comes from the game constructor. A non-empty value asks for that
                // game to be launched when its card binds.
                val gameId = payload as String

                viewHolder._gameDetails = info

                // The first card shows the user description instead of a thumbnail, so no image is
                // loaded for it.
                if (position == 0) {
                    viewHolder.thumbContainer.visibility =  View.GONE
                    viewHolder.userDescText.visibility =  View.VISIBLE
                } else {
                    viewHolder.thumbContainer.visibility =  View.VISIBLE
                    viewHolder.userDescText.visibility =  View.GONE
                    AppHelper.loadImage(info.gameThumbnail, viewHolder.gameThumbnail, R.drawable.placeholder)
                }

                viewHolder.thumbDescText.text = info.gameDesc
                // The rules image and the thumbnail carry the game id as their tag and share the
                // holder as their click listener.
                viewHolder.rulesImage.tag = info.gameId
                viewHolder.rulesImage.setOnClickListener(viewHolder)
                viewHolder.thumbnailLayout.tag = info.gameId
                viewHolder.thumbnailLayout.setOnClickListener(viewHolder)

                viewHolder.playButton.setOnClickListener(viewHolder)


                // Each stat maps empty text to "0" and the literal text "null" to "-", and shows
                // anything else as is; for example, "12" stays "12".
                val highScore = info.extraText2

                if (highScore.isEmpty()) {
                    viewHolder.highestScoreText.text = "0"
                } else if (highScore == "null") {
                    viewHolder.highestScoreText.text = "-"
                } else {
                    viewHolder.highestScoreText.text = highScore
                }

                val  bestScore = info.extraText3

                if (bestScore.isEmpty()) {
                    viewHolder.bestScoreText.text = "0"
                } else if (bestScore == "null") {
                    viewHolder.bestScoreText.text = "-"
                } else {
                    viewHolder.bestScoreText.text = bestScore
                }

                val  playedCount = info.extraText1

                if (playedCount.isEmpty()) {
                    viewHolder.playedText.text = "0"
                } else if (playedCount == "null") {
                    viewHolder.playedText.text = "-"
                } else {
                    viewHolder.playedText.text = playedCount
                }

                // The game launches only when the card's game matches the payload id and this
                // holder has not launched yet. isReady is set first, so later rebinds of the same
                // holder skip both the analytics event and the launch.
                if (gameId.isNotEmpty() && gameId == viewHolder._gameDetails.gameId && !viewHolder.isReady) {
                    viewHolder.isReady = true
                    val params = Bundle()
                    params.putString("GAME_PLAYED", info.gameName)
                    params.putString("SOURCE", "Notification")
                    AnalyticsTracker.getInstance().logEvent(AnalyticsTracker.EventName.EVENT_GAME_PLAYED, params)

                    viewHolder.launchGame(gameId)
                }
            }
        }
    }


    /**
     * viewType is ignored; the kind fixed at construction picks the layout. Kinds 0 and 1 record
     * the inflated right margin each time a holder is created, and onBindViewHolder restores it on
     * rows that are not last.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.curriculum_textbook_home, parent, false)
                baseRightMargin = (view.layoutParams as RecyclerView.LayoutParams).rightMargin
                CurriculumViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.browse_textbook_home, parent, false)
                baseRightMargin = (view.layoutParams as RecyclerView.LayoutParams).rightMargin
                TextbookViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.grades_textbook_home, parent, false)
                GradeViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.quiz_home_thumbnail_adapter, parent, false)
                GameViewHolder(view)
            }
        }
    }

}
