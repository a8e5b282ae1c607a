/*
 * Imports an APK archive on the view-model's coroutine scope and builds an ApkInfo from its
 * manifest label, package name, version name, file size and icon bytes. Observers can watch busy
 * for the length of the import, progress as it steps through 0, 25, 70 and 100, and result, which
 * receives null when any step throws.
 */
package app.archive

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apk.ApkInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.dongliu.apk.parser.ApkFile
import java.io.File

class ArchiveImportViewModel : ViewModel() {

    /**
     * A null value here means the import failed.
     */
    private val _result = MutableLiveData<ApkInfo?>()
    val result: LiveData<ApkInfo?> = _result

    private val _busy = MutableLiveData<Boolean>()
    val busy: LiveData<Boolean> = _busy

    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> = _progress

    // Opens the archive after a short delay
    private suspend fun readArchive(file: File): ApkFile {
        // delay suspends the coroutine without blocking the main thread.
        delay(100)
        return ApkFile(file)
    }

    fun importFile(file: File, displayName: String) {
        viewModelScope.launch {
            // setValue is used because viewModelScope launches on the main dispatcher.
            _busy.value = true
            _progress.value = 0

            try {
                val archive = readArchive(file)

                _progress.postValue(25)

                val manifest = archive.apkMeta

                val label = manifest.label
                val packageName = manifest.packageName
                val version = manifest.versionName
                val size = file.length()

                val iconPath = manifest.icon
                // When the manifest names no icon, iconBytes stays null and no archive entry is
                // read.
                val iconBytes = if (iconPath != null) archive.getFileData(iconPath) else null
                _progress.postValue(70)

                val apk = ApkInfo(
                    label,
                    packageName,
                    version,
                    size,
                    iconBytes,
                    displayName
                )

                _result.postValue(apk)
                _progress.postValue(100)
            } catch (e: Exception) {
                e.printStackTrace()
                // progress keeps whatever value was last posted before the failure.
                _result.postValue(null)
            } finally {
                // This also runs if the coroutine is cancelled, so busy is always cleared.
                _busy.value = false
            }
        }
    }
}
