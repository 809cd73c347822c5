/*
 * Profile-update body with first name, grade, board and user type, where grade and board each send
 * both a name and an ID. Gson reads the private fields by reflection.
 */
package app.requests

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(
	@SerializedName("first_name") private val first_name: String,
	@SerializedName("grade_name") private val grade_name: String,
	@SerializedName("grade_id") private val grade_id: String,
	@SerializedName("board_name") private val board_name: String,
	@SerializedName("board_id") private val board_id: String,
	@SerializedName("user_type") private val user_type: String
)
