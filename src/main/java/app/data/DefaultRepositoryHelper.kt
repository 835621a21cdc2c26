/*
 * An injectable class with no members, built by the injector without arguments.
 */
package app.data

import javax.inject.Inject

class DefaultRepositoryHelper @Inject constructor()
