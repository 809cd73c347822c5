package app.prefs

/** Image URL per book id (the home screen fills it). */
object BookImages {
    var images: HashMap<String, String>? by AppFlags::iconMap
}
