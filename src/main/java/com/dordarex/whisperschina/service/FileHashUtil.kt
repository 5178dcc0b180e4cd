/*
 * Groups file helpers used by the splash and theme downloads. It computes a file's SHA-256 as hex
 * for comparison with a server sign, builds paths under the app cache directory, and extracts zip
 * archives. The splash helpers all resolve inside the "splash" folder of cacheDir, where
 * SplashController looks for and deletes splash files.
 */
package com.dordarex.whisperschina.service

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.extensions.toHex
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.zip.ZipFile

object FileHashUtil {

    private const val splashFile = "splash"

    /**
     * Streams the file through SHA-256 in 8 KB chunks so it is never held whole in memory, then
     * turns the digest into text with toHex. Returns null when the algorithm is unavailable or the
     * file cannot be opened; once opened, the stream is closed in finally on every path.
     */
    fun calculateSha256(fileName: File): String? {
        val digest: MessageDigest
        try {
            digest = MessageDigest.getInstance("SHA-256")
        } catch (e: NoSuchAlgorithmException) {
            Timber.e("Exception while getting digest  $e")
            return null
        }
        val inputStream: InputStream
        try {
            inputStream = FileInputStream(fileName)
        } catch (e: FileNotFoundException) {
            Timber.e("Exception while getting FileInputStream  $e")
            return null
        }
        val buffer = ByteArray(8192)
        var read: Int
        var sign =""
        return try {
            while (inputStream.read(buffer).also { read = it } > 0) {
                digest.update(buffer, 0, read)
            }
            sign = toHex(digest.digest())
            sign
        } catch (e: IOException) {
            Timber.e("Unable to process file for MD5 " + e)
            sign
        } finally {
            try {
                inputStream.close()
            } catch (e: IOException) {
                Timber.e("Exception on closing MD5 input stream " + e)
            }
        }
    }

    /**
     * Creates the folder under cacheDir when needed, but not the file itself; the caller gets back
     * only a path.
     */
    fun createCacheFile(docName: String, fileName: String): File {
        val docFile = File(BaseApplication.get().cacheDir, docName);
        if (!docFile.exists()) {
            docFile.mkdirs()
        }
        return File(docFile, fileName);
    }

    /**
     * Null when the splash folder does not exist or cannot be listed.
     */
    fun getSplashAllFiles(): List<File>? {
        return File(BaseApplication.get().cacheDir, splashFile).listFiles()?.toList()
    }

    /**
     * Null only when the folder is missing. Otherwise it returns a path that may point at no file,
     * so callers still check exists().
     */
    fun getSplashFile(name: String): File? {
        val docFile = File(BaseApplication.get().cacheDir, splashFile);
        if (!docFile.exists()) {
            return null
        }
        return File(docFile, name);
    }
    /**
     * 解压zip文件到本地
     */
    @Throws(IOException::class)
    fun unzipFile(zipFilePath: String, targetDirPath: String) {
        // Entries whose names contain "__MACOSX", ".DS_Store" or "../" are skipped, the last so
        // that names stepping up a level are not written. Parent folders are created per entry
        // because entries may arrive in any order. Existing files are overwritten, since
        // FileOutputStream truncates them, and use closes the zip even when an IOException
        // escapes.
        ZipFile(zipFilePath).use { zip ->
            zip.entries().asSequence().forEach { entry ->
                Timber.d("entry: ${entry.name} ${entry.isDirectory}")
                val name = entry.name
                if(name.contains("__MACOSX")){
                    return@forEach
                }
                if(name.contains(".DS_Store")){
                    return@forEach
                }
                if(name.contains("../")){
                    return@forEach
                }
                val targetFile = File(targetDirPath, name)
                targetFile.parentFile?.let {parentFile ->
                    if (!parentFile.exists()) {
                        parentFile.mkdirs().also {
                            Timber.i("parentFile mkdir $it")
                        }

                    }
                }


                if (entry.isDirectory) {
                    if(targetFile.exists()){
                        return@forEach
                    }
                    targetFile.mkdir().also {
                        Timber.i("entryFile mkdir $it")
                    }
                } else {
                    if(!targetFile.exists()){
                        targetFile.createNewFile()
                    }
                    // Copies in 1 KB chunks until read returns -1; use closes both streams.
                    zip.getInputStream(entry).use { input ->
                        FileOutputStream(targetFile).use { output ->
                            val buffer = ByteArray(1024)
                            var bytesRead: Int
                            while (input.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
                                output.write(buffer, 0, bytesRead)
                            }
                        }
                    }
                }
            }
        }
    }

}
