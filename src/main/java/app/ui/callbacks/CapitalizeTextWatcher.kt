/*
 * Uppercases the first character of each word typed into the activity's answer input after every
 * edit. A text that is one lowercase character is uppercased and written back. When the text has
 * spaces, each word that is a single character differing from its uppercase form is uppercased at
 * its offset, and the input is rewritten with the cursor at the end.
 */
package app.ui.callbacks

import android.text.Editable
import android.text.TextWatcher
import com.rentalio.msvgolive.presentation.activities.BoardDetailsActivity
import java.util.Locale

class CapitalizeTextWatcher(private val activity: BoardDetailsActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        var text: String = s.toString()
        val textCap: String = text.uppercase(Locale.ROOT)
        // Only a one-character text counts as a new first word here, so "a" becomes "A" while "ab"
        // is left as typed.
        if (text != textCap && text.length == 1) {
            text = text.uppercase(Locale.ROOT)
            with(activity) {
                _view.answerInput.setText(text)
                _view.answerInput.setSelection(text.length)
            }
        }
        if (!text.contains(" "))
            return
        // For "hello w" the split gives ["hello", "w"], so "w" is the only one-character word and
        // its offset is 5 + 1 = 6.
        val splitWithSpaces = text.split(" ").toTypedArray()
        splitWithSpaces.indices.forEach {
            with(activity) {
                val t = splitWithSpaces[it]
                if (t != t.uppercase(Locale.ROOT) && t.length == 1) {
                    // Start of this word: the words before it, each followed by one space
                    val index = splitWithSpaces.take(it).sumOf { word -> word.length + 1 }
                    val cap: Char = t.uppercase(Locale.ROOT).first()
                    val stringBuilder = StringBuilder(text)
                    stringBuilder.setCharAt(index, cap)
                    val updatedText = stringBuilder.toString()
                    _view.answerInput.setText(updatedText)
                    _view.answerInput.setSelection(text.length)
                }
            }
        }
    }
}
