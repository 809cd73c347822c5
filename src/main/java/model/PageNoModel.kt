/*
 * Data class holding a single page number as an Int.
 */
package model

data class PageNoModel(val pageno: Int)
