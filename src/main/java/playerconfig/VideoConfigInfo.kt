package playerconfig

import java.io.File

/** Which effect file to play: its folder and name (with the orientation each is meant for). */
class VideoConfigInfo {
    var directory: String = ""
        private set
    var fileName: String = ""
        private set
    var orientation: Int = 1
        private set
    var matchName: String = ""
        private set
    var matchScale: Int = 1
        private set
    var absolutePath: String? = null
        private set

    fun setDirectory(directory: String): VideoConfigInfo = apply { this.directory = directory }

    fun setFileName(fileName: String, orientation: Int): VideoConfigInfo = apply {
        this.fileName = fileName
        this.orientation = orientation
    }

    fun setFileMatch(fileName: String, scale: Int): VideoConfigInfo = apply {
        this.matchName = fileName
        this.matchScale = scale
    }

    fun setAbsolutePath(path: String) {
        absolutePath = path
    }

    /** The file to play: the absolute path when set, else the folder and name. */
    val file: File
        get() = absolutePath?.let { File(it) } ?: File(directory, fileName)

    val isValid: Boolean
        get() = file.isFile
}
