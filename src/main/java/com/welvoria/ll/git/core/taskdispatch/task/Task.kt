package com.welvoria.ll.git.core.taskdispatch.task

/**
 * One start-up step, handed to startInitTasks. Tasks run off the main thread; the dispatcher
 * waits for the ones whose [needWait] is true before the Application's onCreate goes on.
 */
abstract class Task {

    abstract fun run()

    /** Whether the start must wait for this task to finish. */
    open fun needWait(): Boolean = false
}
