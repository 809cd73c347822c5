package com.rentalio.msvgolive.framework.responseclasses

/** A chapter note as the note screens name it; the note model is app.model.Note. */
typealias NoteNodeData = app.model.Note
