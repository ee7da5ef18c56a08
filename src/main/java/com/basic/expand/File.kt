/*
 * Packs a file or folder tree into a zip archive written under a given directory, and creates a
 * file along with its missing parent folders.
 */
package com.basic.expand

import com.basic.util.KLog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** 压缩文件
 * @receiver file 文件 或者 文件夹
 * @param zipName String 压缩文件名
 * @param outDirZip String 输出路径
 * @param zipSuffix String=".zip" 压缩文件后缀
 * @param filter Function1<File, Boolean> 压缩过滤器
 * @return File? 文件
 */
fun File.zip(
    zipName: String,
    outDirZip: String,
    zipSuffix: String = ".zip",
    filter: Function1<File, Boolean> = { true }
): File? {
    if (!exists()) return null
    // A folder with no entries, or whose listing fails, yields no archive.
    if (isDirectory && listFiles().isNullOrEmpty()) return null
    val file = File(outDirZip + File.separator + zipName + zipSuffix)

    ZipOutputStream(FileOutputStream(file)).use { output ->
        @Suppress("NAME_SHADOWING")
        fun File.addToZip(path: String, output: ZipOutputStream, filter: Function1<File, Boolean>) {
            if (isFile) {
                // Names join parent path and file name with the separator, so folder docs holding
                // x gives entry "/docs/x".
                val entry = ZipEntry(path + File.separator + name)
                FileInputStream(this).use { input ->
                    output.putNextEntry(entry)
                    val bufferSize = 1024
                    val buffer = ByteArray(bufferSize)
                    var length = input.read(buffer)
                    while (length > 0) {
                        output.write(buffer, 0, length)
                        length = input.read(buffer)
                    }
                    output.closeEntry()
                }
            }
            // The filter applies only to children of folders, not to the receiver itself.
            if (isDirectory) listFiles()?.filter(filter)?.forEach { it.addToZip(path + File.separator + name, output, filter) }
        }

        addToZip("", output, filter)
        // Writes the archive's closing directory before use closes the stream.
        output.finish()
    }
    return file
}

/**生成默认缓存文件
 * @param dirPath String 文件夹路径
 * @param fileName String 文件名
 * @return File 实例
 */
fun createFile(dirPath: String, fileName: String): File {
    var file = File(dirPath)
    if (!file.exists()) file.mkdirs()
    val filePath = file.absolutePath + File.separator + fileName
    file = File(filePath)
    if (!file.exists()) {
        val isCreateFile = file.createNewFile()
        // Logs whether createNewFile succeeded; an existing file is returned without logging.
        KLog.logInfo { "创建文件$filePath: $isCreateFile" }
    }
    return file
}
