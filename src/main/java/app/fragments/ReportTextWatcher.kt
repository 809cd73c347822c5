/*
 * Toggles two layouts of the host's report dialog after each text edit; the other two TextWatcher
 * callbacks do nothing.
 */
package app.fragments

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class ReportTextWatcher(val dialogHost: ChapterNotesFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // Only a truly empty field counts as empty, so a single space already shows secondLayout
        // and hides thirdLayout.
        if(s.toString().isEmpty()){
            dialogHost._dialogViewReport.thirdLayout.visibility = View.VISIBLE
            dialogHost._dialogViewReport.secondLayout.visibility = View.GONE
        }else{
            dialogHost._dialogViewReport.thirdLayout.visibility = View.GONE
            dialogHost._dialogViewReport.secondLayout.visibility = View.VISIBLE
        }
    }

}
