package com.dravetix.childrenenglish.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A word of the word table, read from assets/EnglishWord.json on first launch. The collect and
 * exam fields are the user's own marks.
 */
@Entity(tableName = "english_word")
class EnglishWordBean() : Parcelable {
    @PrimaryKey
    var id: Int = 0
    var word: String = ""
    var spell: String = ""
    var zh: String = ""
    var type: String = ""
    var image: String = ""
    var audio: String = ""
    var isCollect: Boolean = false
    var collectTime: Long = 0
    var examErrorTime: Long = 0
    var examErrorImage: String? = null

    /** The word book's day / week / earlier header, set for display only. */
    @Ignore
    var collectTag: String? = null

    @Ignore
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        word = parcel.readString()!!
        spell = parcel.readString()!!
        zh = parcel.readString()!!
        type = parcel.readString()!!
        image = parcel.readString()!!
        audio = parcel.readString()!!
        isCollect = parcel.readInt() == 1
        collectTime = parcel.readLong()
        examErrorTime = parcel.readLong()
        examErrorImage = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(word)
        parcel.writeString(spell)
        parcel.writeString(zh)
        parcel.writeString(type)
        parcel.writeString(image)
        parcel.writeString(audio)
        parcel.writeInt(if (isCollect) 1 else 0)
        parcel.writeLong(collectTime)
        parcel.writeLong(examErrorTime)
        parcel.writeString(examErrorImage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EnglishWordBean> {
        override fun createFromParcel(parcel: Parcel): EnglishWordBean = EnglishWordBean(parcel)

        override fun newArray(size: Int): Array<EnglishWordBean?> = arrayOfNulls(size)
    }
}
