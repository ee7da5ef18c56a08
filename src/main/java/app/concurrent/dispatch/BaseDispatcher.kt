/*
 * Declares a sealed base that is both a TaskDispatcher and a TimeoutScheduler.
 */
package app.concurrent.dispatch

import app.concurrent.core.TaskDispatcher
import app.concurrent.core.TimeoutScheduler

sealed class BaseDispatcher : TaskDispatcher(), TimeoutScheduler
