/*
 * Keeps state for a screen that hosts fragments: lists of fragments and their display data, plus
 * the selected grade, subject, section and chapter strings. A helper copies the current chapter
 * number and grade id into a fragment's arguments.
 */
package app.viewmodel

import android.app.Application
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class FragmentHostViewModel(application: Application) : AndroidViewModel(application) {
    var fragments:ArrayList<Fragment>  = arrayListOf<Fragment>( )
    var titles:ArrayList<String> = arrayListOf<String>( )
    var isLoading = MutableLiveData<Boolean>()
    var ids:ArrayList<Int> = arrayListOf<Int>( )
    var names:ArrayList<String> = arrayListOf<String>( )
    var labels:ArrayList<String> = arrayListOf<String>( )
    var gradeId:String = "";
    var chapterNo:String = "";
    var subjectId:String = "";
    var sectionId:String = "";
    var chapterName:String = "";
    var navigateTo:String = "";

    /**
     * This replaces any existing arguments bundle rather than merging into it. Values are read at
     * call time, so set chapterNo and gradeId first; otherwise the empty defaults are passed.
     */
    fun attachChapterArgs(fragment: Fragment):Fragment{
        fragment.arguments=bundleOf(
            "chapter_no" to chapterNo,
            "grade_id" to gradeId,
        )
        return  fragment;
    }

}
