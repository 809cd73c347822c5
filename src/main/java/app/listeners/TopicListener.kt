package app.listeners

import app.model.ChapterTopic

/** A topic card was tapped or played. */
interface TopicListener {
    fun onTopicClick(topic: ChapterTopic, position: Int, autoPlay: Boolean) {}
    fun onTopicClicked(topicModel: ChapterTopic, position: Int, autoPlay: Boolean) {}
    fun onTopicPlayed(topicModel: ChapterTopic, position: Int, autoPlay: Boolean) {}
}
