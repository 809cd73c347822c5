/*
 * Shows one grade header whose nested book list can be opened or closed from an expand icon, and
 * remembers the choice for each grade. Tapping the icon switches the list between GONE and
 * VISIBLE, swaps the icon glyph, and writes "true" or "false" under the grade's id in the
 * active_grades preferences. expandBooksList is the shared expand step, and it can also be called
 * alone to open the list without saving anything. context, typeface and otherGrades are lateinit
 * and must be set before the first click.
 */
package app.audio

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.GradeBooks
import com.rentalio.msvgolive.R

class GradeViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

    var gradeId : TextView = view.findViewById(R.id.grade_id)
    var iconExpand : TextView = view.findViewById(R.id.icon_expand)
    var gradeHomeList: RecyclerView = view.findViewById(R.id.grade_home_list)
    var textBoardGrade : TextView = view.findViewById(R.id.textBoardGrade)
    var textChooseSubject : TextView = view.findViewById(R.id.textChooseSubj)
    lateinit var context : Context
    lateinit var typeface: Typeface
    lateinit var otherGrades : GradeBooks

    override fun onClick(view: View) {
        if(view === iconExpand){
            // Any state other than VISIBLE, including INVISIBLE, is treated as collapsed and leads
            // to the expand branch.
            if(gradeHomeList.visibility == View.VISIBLE){
                gradeHomeList.visibility = View.GONE
                iconExpand.setTypeface(typeface)
                // collapsed-state glyph of the icon typeface
                iconExpand.text = "V"
                iconExpand.isAllCaps = false
                val prefsContext = context
                val gradeId : String = otherGrades.gradeId
                val prefs : SharedPreferences
                try {
                    prefs = prefsContext.getSharedPreferences("active_grades", Context.MODE_PRIVATE)
                    val editor = prefs.edit()
                    editor.putString(gradeId,"false")
                    // commit writes synchronously on the click thread. A failure is only printed,
                    // and the list stays collapsed even if the flag was not saved.
                    editor.commit()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                expandBooksList()
                val prefsContext = context
                val gradeId : String = otherGrades.gradeId
                val prefs : SharedPreferences
                try {
                    prefs = prefsContext.getSharedPreferences("active_grades", Context.MODE_PRIVATE)
                    val editor = prefs.edit()
                    editor.putString(gradeId,"true")
                    editor.commit()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun expandBooksList(){
        gradeHomeList.visibility = View.VISIBLE
        iconExpand.setTypeface(typeface)
        // expanded-state glyph of the icon typeface
        iconExpand.text = "U"
        iconExpand.isAllCaps = false
    }

}
