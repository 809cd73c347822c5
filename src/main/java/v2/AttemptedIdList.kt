package v2

/** The ids of the quizzes attempted in a list, as the quiz rows name the list type. */
typealias AttemptedIdList<T> = java.util.ArrayList<T>
typealias c_2<T> = AttemptedIdList<T>
