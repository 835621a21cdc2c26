/*
 * Holds a parsed filter response, meaning a response code and message plus three lists of
 * name/code pairs for grades, subjects and menus, and lets it travel between Android components as
 * a Parcelable. Gson fills the fields from the JSON keys in the SerializedName annotations.
 * writeToParcel flattens the two strings and then each list as a count followed by its items, and
 * ResFilterCreator reads the values back in exactly that order, so both sides must change
 * together. equals and hashCode compare by value, list contents included.
 */
package app.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The three list properties are non-null, while the code and message may be null and stay null
 * through a parcel round trip, because the top-level creator reads them without assertions.
 */
class ResFilter(

    @SerializedName("response_code")
    var responseCode: String?,
    @SerializedName("response_message")
    var responseMessage: String?,
    @SerializedName("grade")
    var grades: ArrayList<Grade>,
    @SerializedName("subj_code")
    var subjects: ArrayList<Subject>,
    @SerializedName("menu_cd")
    var menus: ArrayList<Menu>

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Lists are compared with ArrayList equality, which calls the element classes' equals pairwise
     * in order, so the same items in another order make two responses unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ResFilter) return false

        if (responseCode != other.responseCode) return false
        if (responseMessage != other.responseMessage) return false
        if (grades != other.grades) return false
        if (subjects != other.subjects) return false
        if (menus != other.menus) return false

        return true
    }

    /**
     * One name/code pair; Subject and Menu below repeat the same shape and the same two-string
     * parcel layout.
     */
    class Grade(

        @SerializedName("grade_nm") var gradeName: String,
        @SerializedName("grade_cd") var gradeCode: String

    ) : Parcelable {

        /**
         * Gives both fields empty strings so code that needs an argument-free constructor can
         * build an instance and set the properties afterwards.
         */
        constructor() : this("", "")

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Grade) return false

            if (gradeName != other.gradeName) return false
            if (gradeCode != other.gradeCode) return false

            return true
        }

        /**
         * With gradeName "a" and gradeCode "b" this gives 31 * 97 + 98 = 3105; it uses the same
         * two fields as equals, so equal grades hash alike.
         */
        override fun hashCode(): Int {
            var result = gradeName.hashCode()
            result = 31 * result + gradeCode.hashCode()
            return result
        }

        override fun toString(): String {
            return "Grade(gradeName=$gradeName, gradeCode=$gradeCode)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(gradeName)
            out.writeString(gradeCode)
        }

        class GradeCreator : Parcelable.Creator<Grade> {
            /**
             * The non-null assertions mean a parcel holding a null string here fails with a
             * NullPointerException rather than producing a Grade with a null field.
             */
            override fun createFromParcel(parcel: Parcel) = Grade(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Grade?> = arrayOfNulls(size)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Android parcel
             * machinery looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Grade> = GradeCreator()
        }
    }

    class Subject(

        @SerializedName("subj_nm")
        var subjectName: String,
        @SerializedName("subj_cd")
        var subjectCode: String

    ) : Parcelable {

        constructor() : this("", "")

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Subject) return false

            if (subjectName != other.subjectName) return false
            if (subjectCode != other.subjectCode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = subjectName.hashCode()
            result = 31 * result + subjectCode.hashCode()
            return result
        }

        override fun toString(): String {
            return "Subject(subjectName=$subjectName, subjectCode=$subjectCode)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(subjectName)
            out.writeString(subjectCode)
        }

        class SubjectCreator : Parcelable.Creator<Subject> {
            override fun createFromParcel(parcel: Parcel) = Subject(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Subject?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Subject> = SubjectCreator()
        }
    }

    class Menu(

        @SerializedName("menu_nm")
        var menuName: String,
        @SerializedName("menu_cd")
        var menuCode: String

    ) : Parcelable {

        constructor() : this("", "")

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Menu) return false

            if (menuName != other.menuName) return false
            if (menuCode != other.menuCode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = menuName.hashCode()
            result = 31 * result + menuCode.hashCode()
            return result
        }

        override fun toString(): String {
            return "Menu(menuName=$menuName, menuCode=$menuCode)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(menuName)
            out.writeString(menuCode)
        }

        class MenuCreator : Parcelable.Creator<Menu> {
            override fun createFromParcel(parcel: Parcel) = Menu(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Menu?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Menu> = MenuCreator()
        }
    }

    /**
     * A null code or message contributes 0, since Kotlin's hashCode on a nullable value returns 0
     * for null; each list hashes over its elements.
     */
    override fun hashCode(): Int {
        var result = responseCode.hashCode()
        result = 31 * result + responseMessage.hashCode()
        result = 31 * result + grades.hashCode()
        result = 31 * result + subjects.hashCode()
        result = 31 * result + menus.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(responseCode)
        out.writeString(responseMessage)
        // Each list goes out as its size followed by its items so the reader knows how many
        // two-string records to consume; an empty list writes just 0.
        out.writeInt(grades.size)
        grades.forEach { it.writeToParcel(out, flags) }
        out.writeInt(subjects.size)
        subjects.forEach { it.writeToParcel(out, flags) }
        out.writeInt(menus.size)
        menus.forEach { it.writeToParcel(out, flags) }
    }

    class ResFilterCreator : Parcelable.Creator<ResFilter> {
        /**
         * Kotlin evaluates these arguments left to right, matching the write order: code, message,
         * then grades, subjects and menus, each as a count and that many items.
         */
        override fun createFromParcel(parcel: Parcel) = ResFilter(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { count ->
                ArrayList<Grade>(count).apply {
                    // The list is presized to the count just read, and repeat consumes exactly
                    // that many records; with a count of 0 nothing is read and the next readInt
                    // picks up the following list's count.
                    repeat(count) {
                        add(Grade.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let { count ->
                ArrayList<Subject>(count).apply {
                    repeat(count) {
                        add(Subject.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let { count ->
                ArrayList<Menu>(count).apply {
                    repeat(count) {
                        add(Menu.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<ResFilter?> = arrayOfNulls(size)
    }

    override fun toString(): String {
        return "ResFilter(responseCode=$responseCode, responseMessage=$responseMessage, grade=$grades, subject=$subjects, menu=$menus)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResFilter> = ResFilterCreator()
    }
}
