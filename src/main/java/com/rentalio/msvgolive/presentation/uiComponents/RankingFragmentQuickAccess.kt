/*
 * A row of four image cards in which every tap sets shared AppFlags values and then navigates up
 * from the current destination. The controller is found from the tapped view. The video card only
 * clears isAssessmentTab, so openedFromQuickAccess and sourceScreen keep whatever a previous tap
 * set. Each of the other three cards sets the assessment tab, marks quick access and stores its
 * own source screen string. The flags are written before navigateUp, so they are already in place
 * when navigation happens.
 */
package com.rentalio.msvgolive.presentation.uiComponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.rentalio.msvgolive.R

import androidx.navigation.Navigation

import app.prefs.AppFlags

class RankingFragmentQuickAccess : RelativeLayout, View.OnClickListener

    {
        lateinit var _cardVideo: AppCompatImageView
    lateinit var _cardQuiz: AppCompatImageView
    lateinit var _cardTest: AppCompatImageView
    lateinit var _cardSolution: AppCompatImageView

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        // getContext() returns the context passed to super, so the nullable parameter is not used
        // directly.
        val inf = LayoutInflater.from(getContext())
        inf.inflate(R.layout.rank_quick_access_item, this)
        _cardVideo = findViewById<View>(R.id.card_video) as AppCompatImageView
        _cardQuiz = findViewById<View>(R.id.card_quiz) as AppCompatImageView
        _cardTest = findViewById<View>(R.id.card_test) as AppCompatImageView
        _cardSolution = findViewById<View>(R.id.card_solution) as AppCompatImageView
        _cardVideo.setOnClickListener(this)
        _cardQuiz.setOnClickListener(this)
        _cardTest.setOnClickListener(this)
        _cardSolution.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == _cardVideo)
        {
            AppFlags.isAssessmentTab=false
            // findNavController searches up the view hierarchy for a NavController and throws
            // IllegalStateException if none is found.
            Navigation.findNavController(_cardVideo).navigateUp()
        }
        else if (v == _cardQuiz)
        {
            AppFlags.isAssessmentTab = true
            AppFlags.openedFromQuickAccess = true;
            AppFlags.sourceScreen = "chapter_page_msvgo_quiz";
            Navigation.findNavController(_cardQuiz).navigateUp()
        }
        else if (v == _cardTest)
        {
            AppFlags.isAssessmentTab = true
            AppFlags.openedFromQuickAccess = true;
            AppFlags.sourceScreen = "chapter_tests";
            Navigation.findNavController(_cardTest).navigateUp()
        }
        else if (v == _cardSolution)
        {
            AppFlags.isAssessmentTab = true
            AppFlags.openedFromQuickAccess = true
            AppFlags.sourceScreen = "chapter_page_textbook_qna";
            Navigation.findNavController(_cardSolution).navigateUp()
        }
    }
}
