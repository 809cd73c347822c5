package app.listeners

import app.model.ChapterTopic

/** A sub-topic row was picked. */
interface TopicClickListener2 {
    fun onTopicClicked(topic: ChapterTopic) {}
    fun onVideoClicked(topic: ChapterTopic) {}
}
