package app.requests

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * As a data class, equality compares all six fields, and each one is required and non-null.
 */
data class UpdateProfileRequest(
	@JsonKey("first_name") private val first_name: String,
	@JsonKey("grade_name") private val grade_name: String,
	@JsonKey("grade_id") private val grade_id: String,
	@JsonKey("board_name") private val board_name: String,
	@JsonKey("board_id") private val board_id: String,
	@JsonKey("user_type") private val user_type: String
)
