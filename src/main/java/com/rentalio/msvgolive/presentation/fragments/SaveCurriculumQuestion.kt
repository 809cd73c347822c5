/*
 * Mirrors saveBookQuestion for the curriculum path; only code 200 counts as saved, and any other
 * code toasts an error and leaves the dialog open for another try.
 */
package com.rentalio.msvgolive.presentation.fragments

import android.view.View
import android.widget.Toast
import app.model.QueryResponse

internal suspend fun FragmentSnapToSolve.saveCurriculumQuestion(response: QueryResponse) {

    dialogViewAddNote.footerLayout.visibility = View.VISIBLE

    dialogViewAddNote.progressBar.visibility = View.GONE

    if (response.code == 200) {

        binding.webView.loadUrl(tokenUrl)

        alertDialog.dismiss()

        showQuestionsLeft()

    } else {

        Toast.makeText(

            requireContext(),

            "Some error occured while saving question", Toast.LENGTH_SHORT

        ).show()

    }


}
