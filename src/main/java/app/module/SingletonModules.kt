package app.module

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

// The singleton modules that SingletonComponent2 lists: network (OkHttp, the two Retrofits, Gson),
// storage (Room) and repositories. ApplicationComponentImpl provides their bindings by hand.

/** Singleton module 1; ApplicationComponentImpl provides its bindings. */
@Module
@DisableInstallInCheck
object SingletonModule1

/** Singleton module 2; ApplicationComponentImpl provides its bindings. */
@Module
@DisableInstallInCheck
object SingletonModule2

/** Singleton module 3; ApplicationComponentImpl provides its bindings. */
@Module
@DisableInstallInCheck
object SingletonModule3

/** Singleton module 4; ApplicationComponentImpl provides its bindings. */
@Module
@DisableInstallInCheck
object SingletonModule4
