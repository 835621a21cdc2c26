package app.common

import app.data.CommonRepository

/** The application's handle on the common repository, set by the singleton graph. */
class RepositoryClient(val repository: CommonRepository)
