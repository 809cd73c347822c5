package analytics

/** Created by SchoolDetailsActivity when it is constructed; it holds no state and does no work. */
class ScreenHelper
