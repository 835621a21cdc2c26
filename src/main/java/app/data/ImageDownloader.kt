/*
 * Downloads image URLs into an app-private images folder and decodes the saved files to bitmaps.
 * downloadImages returns absolute paths in URL order, and decodeBitmaps maps those paths to
 * bitmaps one-to-one.
 */
package app.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.net.URL
import javax.inject.Inject

class ImageDownloader @Inject constructor() {
    companion object {
        fun downloadImages(imageUrls: List<String>, context: Context, type: Int?): ArrayList<String> {
            val imagePaths = ArrayList<String>()
            // Files go under context.filesDir/images, and the folder is created with its parents
            // on first use.
            val imagesDir = File(context.filesDir, "images")

            if (!imagesDir.exists()) {
                imagesDir.mkdirs()
            }

            // The index names the file, so a later call of the same type overwrites earlier files.
            // Type 300 gives the Q_ prefix; any other type, null included, gives P_.
            imageUrls.forEachIndexed { index, imageUrl ->
                try {
                    val url = URL(imageUrl)
                    val connection = url.openConnection()
                    connection.connect()
                    connection.getInputStream().use { input ->
                        val fileName = if(type == 300) "Q_image_$index.jpg" else "P_image_$index.jpg"
                        val file = File(imagesDir, fileName)
                        file.outputStream().use { output ->
                            input.copyTo(output)
                        }
                        // 다운로드한 이미지 경로를 리스트에 추가
                        imagePaths.add(file.absolutePath)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The error is printed and then rethrown, so one bad URL aborts the batch, and
                    // files already written stay on disk.
                    throw e
                }
            }

            return imagePaths
        }

        fun decodeBitmaps(imagePaths: ArrayList<String>): ArrayList<Bitmap?> {
            val bitmaps = ArrayList<Bitmap?>()

            imagePaths.forEach { imagePath ->
                val bitmap = BitmapFactory.decodeFile(imagePath)
                // decodeFile gives null for an unreadable file, and that null is kept so positions
                // still match the paths.
                bitmaps.add(bitmap)
            }

            return bitmaps
        }
    }
}
