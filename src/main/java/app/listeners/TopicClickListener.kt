package app.listeners

import app.model.ChapterTopic

/** A topic row was picked. */
interface TopicClickListener {
    fun onTopicSelected(topic: ChapterTopic, position: Int) {}
    fun onItemClick(topic: ChapterTopic?, selectedPosition: Int) {}
}
