/*
 * A BaseViewModel that exposes markCleared publicly, only delegating to the base.
 */
package app.viewmodel

import com.basic.BaseViewModel

class EmptyViewModel: BaseViewModel() {

    public override fun markCleared() {
        super.markCleared()
    }

}
