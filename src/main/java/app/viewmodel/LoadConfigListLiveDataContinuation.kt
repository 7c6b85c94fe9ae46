/*
 * Reads the local config list on the IO dispatcher and returns it inside a new LiveData.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadConfigListLiveDataContinuation(val viewModel: ConfigViewModel) {

    suspend fun load(): LiveData<List<Config>>{
        return MutableLiveData<List<Config>>().also { configList ->
            configList.value = withContext(Dispatchers.IO) {
                LoadConfigListContinuation(viewModel).load()
            }
        }
    }

}
