/*
 * Immutable input description carrying its watcher; only isLastInput has a default (false).
 */
package lozi.loship_driver.model

import unnamed.TextChangeWatcher

data class InputViewModel(
    val title: String,
    val type: InputType,
    val isRequire: Boolean,
    val content: String,
    val hint : String,
    val watcher: TextChangeWatcher,
    val isLastInput: Boolean = false
)
