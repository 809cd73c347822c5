package app.model

/** The topic a textbook row hands with onTopicSelected; the rows read nothing from it. */
class TopicInfo
