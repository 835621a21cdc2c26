/*
 * Sends the held PDF path request through the search API when invoked.
 */
package app.data

import app.response.PdfPathRequest

class PdfPathCoroutine(val repository: SearchRepository, val data: PdfPathRequest) {

    suspend operator fun invoke() = repository.api.pdfPath(data)
}
