/*
 * Lists the items under a directory path through FileRepository on the IO dispatcher and publishes
 * them through files. When loading fails, it sends a user-facing message through error.
 */
package app.files

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.file.item.FileItem
import app.file.repo.FileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileViewModel(
    private val repository: FileRepository
) : ViewModel() {

    private val _files = MutableLiveData<List<FileItem>>()
    val files: LiveData<List<FileItem>> = _files

    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    fun loadFiles(path: String) {
        viewModelScope.launch {
            // withContext runs the repository call off the main thread and hands its value back to
            // the main-thread coroutine.
            val result = withContext(Dispatchers.IO) {
                try {
                    repository.listItems(path)
                } catch (e: SecurityException) {
                    Log.e("FileViewModel", "Permission denied for path: $path", e)
                    // postValue is required here because this code runs on an IO thread.
                    _error.postValue("Permission denied. Unable to access files.")
                    // On a failure an empty list is still returned, so files is cleared rather
                    // than left holding the previous directory.
                    emptyList()
                } catch (e: Exception) {
                    Log.e("FileViewModel", "Error loading files in path: $path", e)
                    _error.postValue("An error occurred while loading files.")
                    emptyList()
                }
            }

            _files.value = result
        }
    }
}
