package com.rentalio.msvgolive.presentation.uiComponents

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Lays items out vertically in normal order, not reversed.
 */
class VideoQualityLayoutManager(context: Context?) :
    LinearLayoutManager(context, VERTICAL, false) {
    // Forces the overridden layout manager check to always report true.
    override fun canScrollVertically(): Boolean {
        return true;
    }
}
