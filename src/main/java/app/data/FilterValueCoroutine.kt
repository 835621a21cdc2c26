/*
 * Requests filter values through the search repository's API when invoked.
 */
package app.data

class FilterValueCoroutine(val repository: SearchRepository) {

    suspend operator fun invoke() = repository.api.filterValue()
}
