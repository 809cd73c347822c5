package app.audio

class BubbleShowCaseCallback(val adapter: ChapterViewHolder) :
    (Int, b6.d_2) -> Unit {
    override fun invoke(index: Int, bubbleShowCase: b6.d_2) {
        // Step 0 opens the chapter; step 2 calls b() on the showcase.
        if (index == 0) {
            adapter.chapterNameClickListener.onChapterClick(adapter.chapter, "")
        }
        if (index == 2) {
            bubbleShowCase.b()
        }
    }

}
