package app.listeners

import app.model.ChapterTopic
import kotlinx.coroutines.Job

/** Topic events of a concept video card. */
interface GetIdEventCall2 {
    fun onTopicSelected(topic: ChapterTopic) {}
    fun loadTopic(topic: ChapterTopic) {}
    fun setPlayer(player: Job) {}
}
