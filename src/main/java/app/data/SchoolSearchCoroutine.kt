/*
 * Runs a school search with the held request through the search API.
 */
package app.data

import app.response.ReqSchoolSearch

class SchoolSearchCoroutine(val repository: SearchRepository, val data: ReqSchoolSearch) {

    suspend operator fun invoke() = repository.api.schoolSearch(data)
}
