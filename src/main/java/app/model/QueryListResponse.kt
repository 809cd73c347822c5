/*
 * Models a list of user queries returned with a message and code, readable by Gson and also
 * Parcelable so it can travel through Android Bundles and Intents. The outer class writes its code
 * and then its query list, and its Parcel constructor reads them back in that same order;
 * QueryItem does the same for its six fields. Each class has a companion named CREATOR, which the
 * Android framework looks up to rebuild instances from a Parcel. message is not part of the
 * parceled form, so a copy rebuilt from a Parcel has a null message.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class QueryListResponse() : Parcelable {
    @field:SerializedName("message")
    var message: String? = null

    @field:SerializedName("data")
    var data: ArrayList<QueryItem>? = null

    @SerializedName("code")
    var code: Int? = null

    constructor(parcel: Parcel) : this() {
        // readList fills an existing list instead of creating one, so the list must exist first; a
        // null data is written as a negative count, which reads back as this empty list rather
        // than null.
        data = arrayListOf()
        // writeValue tags a null code, so a null code reads back as null here.
        code = parcel.readValue(Int::class.java.classLoader) as Int?
        parcel.readList(data!!, QueryItem::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(code)
        dest.writeList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QueryListResponse> {
        override fun createFromParcel(parcel: Parcel): QueryListResponse {
            return QueryListResponse(parcel)
        }

        override fun newArray(size: Int): Array<QueryListResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One query entry; being Parcelable lets writeList store each item with its class name and
     * lets readList rebuild it through this class's CREATOR using the given class loader.
     */
    class QueryItem() : Parcelable {
        @field:SerializedName("query_id")
        var queryId: Int = 0

        @field:SerializedName("query_text")
        var queryText: String = ""

        @field:SerializedName("is_solved")
        var isSolved: Boolean? = false

        @field:SerializedName("is_approved")
        var isApproved: Boolean? = false

        @field:SerializedName("query_image")
        var queryImage: String? = ""

        @field:SerializedName("subject_name")
        var subjectName: String? = ""

        constructor(parcel: Parcel) : this() {
            // queryId and queryText are cast to non-null types, relying on writeToParcel having
            // written an Int and a String for them; the other four may come back null.
            queryId = parcel.readValue(Int::class.java.classLoader) as Int
            queryText = parcel.readValue(String::class.java.classLoader) as String
            isSolved = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
            isApproved = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
            queryImage = parcel.readValue(String::class.java.classLoader) as String?
            subjectName = parcel.readValue(String::class.java.classLoader) as String?
        }

        /**
         * This order fixes the read order in the Parcel constructor: id, text, solved, approved,
         * image, subject.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(queryId)
            dest.writeValue(queryText)
            dest.writeValue(isSolved)
            dest.writeValue(isApproved)
            dest.writeValue(queryImage)
            dest.writeValue(subjectName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<QueryItem> {
            override fun createFromParcel(parcel: Parcel): QueryItem {
                return QueryItem(parcel)
            }

            override fun newArray(size: Int): Array<QueryItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
