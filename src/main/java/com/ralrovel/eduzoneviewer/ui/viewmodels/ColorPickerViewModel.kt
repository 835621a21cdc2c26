/*
 * Builds the color picker's fixed palette and reads favorite colors from settings.
 * buildColorPalette uses interpolateColors to blend each of eleven hues from a light end through a
 * full color to a dark end. It then regroups the result so each returned list holds one shade
 * level across all hues.
 */
package com.ralrovel.eduzoneviewer.ui.viewmodels

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.data.SettingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ColorPickerViewModel @Inject constructor(val colorPrefs: SettingRepository): BaseViewModel() {
    val favoriteColors = MutableLiveData<Int>()

    fun loadFavoriteColors(): ArrayList<Int> = colorPrefs.loadFavoriteColors()

    /** The palette as rows of swatches for the row adapter. */
    fun getColorPalette(): ArrayList<List<Int>> = ArrayList(buildColorPalette())

    companion object {
        @JvmStatic
        fun buildColorPalette(): ArrayList<ArrayList<Int>> {
            // Index i of the three lists gives one hue at its light, full and dark end. The second
            // and third lists are read by the first list's indices, so all three must keep the
            // same length.
            val defaultColorList = listOf("ffffff", "fea8a7", "ffd4a9", "ffffa7", "a9ffa8", "a8ffcc", "a7ffff", "a9d4ff", "a8a8fe", "caa8ff", "fea8ff")
            val defaultColorList2 = listOf("828282", "ff0000", "ff7f00", "ffff00", "00ff01", "00fe67", "00ffff", "0080ff", "1010ff", "6601ff", "ff00fe")
            val defaultColorList3 = listOf("000000", "320000", "341a01", "333300", "013300", "003314", "003334", "001a33", "000032", "140033", "320033")

            // Function to convert hex color to RGB integer
            fun hexColorToRgb(hexColor: String): Int {
                return Color.parseColor("#$hexColor")
            }

            val colors: MutableList<List<Int>> = mutableListOf()
            for(i in defaultColorList.indices) {
                val startColor = hexColorToRgb(defaultColorList[i])
                val endColor = hexColorToRgb(defaultColorList2[i])
                val endColor2 = hexColorToRgb(defaultColorList3[i])

                // Five steps from light to full, plus six from full to dark minus the repeated
                // full color, give ten colors per hue. The outer listOf makes addAll add them as
                // one row.
                colors.addAll(listOf(interpolateColors(startColor,endColor,5) + interpolateColors(endColor, endColor2, 6).drop(1)))
            }

            // Transposes the 11 rows of 10 into 10 columns of 11, lightest first. Column 0 equals
            // the first list, column 4 the second and column 9 the third.
            var columns = ArrayList<ArrayList<Int>>()
            for (i in colors[0].indices) {
                val column = ArrayList<Int>()
                for (row in colors) {
                    column.add(row[i])
                }
                columns.add(column)
            }
            return columns
        }

        @JvmStatic
        fun interpolateColors(startColor: Int, endColor: Int, steps: Int): List<Int> {
            val interpolatedColors = mutableListOf<Int>()
            for (step in 0 until steps) {
                // The ratio runs from 0 to 1 and channels truncate toward zero, so red going from
                // 255 to 130 in 5 steps gives 255, 224, 193, 162, 130. Alpha is dropped, so every
                // result is opaque.
                val ratio = step.toFloat() / (steps - 1)
                val interpolatedRed = Color.red(startColor) + ((Color.red(endColor) - Color.red(startColor)) * ratio).toInt()
                val interpolatedGreen = Color.green(startColor) + ((Color.green(endColor) - Color.green(startColor)) * ratio).toInt()
                val interpolatedBlue = Color.blue(startColor) + ((Color.blue(endColor) - Color.blue(startColor)) * ratio).toInt()
                interpolatedColors.add(Color.rgb(
                    interpolatedRed,
                    interpolatedGreen,
                    interpolatedBlue
                ))
            }
            return interpolatedColors
        }
    }
}
