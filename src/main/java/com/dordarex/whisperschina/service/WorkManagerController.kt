/*
 * Builds one-time WorkManager requests for the two download workers, enqueues them on the
 * application's WorkManager and reads their state back. startDownloadTask avoids duplicates by
 * tag: if any work tagged with sign is unfinished it returns that work's id, otherwise it enqueues
 * a new DownloadWorker request under the same tag. startVehicleBirdView instead relies on a unique
 * work name and an ExistingWorkPolicy. Both require a connected network and start with no delay.
 * Status queries block the calling thread until WorkManager answers.
 */
package com.dordarex.whisperschina.service

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dordarex.whisperschina.BaseApplication
import java.time.Duration
import java.util.UUID
import java.util.concurrent.TimeUnit
import timber.log.Timber

object WorkManagerController {

    /**
     * An id that WorkManager does not know yields null, which counts as finished, so polling
     * callers stop waiting.
     */
    fun getTaskFinished(id: UUID): Boolean {
        return getTaskStatus(id)?.state?.isFinished ?: true
    }


    /**
     * Future.get() blocks until the lookup completes, and any exception from the lookup propagates
     * to the caller.
     */
    fun getTaskStatus(id: UUID): WorkInfo? {
        return WorkManager.getInstance(BaseApplication.get()).getWorkInfoById(id).get()
    }

    fun startDownloadTask(
        fileName: String,
        docName: String,
        sign: String,
        url: String,
        unzip: Boolean = false
    ): UUID {
        Timber.i("Download-- Start Work manager Checking \n url: $url \n fileName:$fileName \n sign:$sign")
        val constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(false)
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresStorageNotLow(false)
            .build()

        val task = WorkManager.getInstance(BaseApplication.get()).getWorkInfosByTag(sign)
        Timber.i("Download-- task.size " + task.get().size)

        // Only a request that is still enqueued, blocked or running is reused; succeeded, failed
        // or cancelled ones lead to a new request.
        task.get().forEach {
            Timber.i("Download-- work: $it")
            if (!it.state.isFinished) return it.id
        }

        // The keys must match those the worker reads; "unzip" is stored as a Boolean.
        val inputData = Data.Builder().apply {
            mapOf(
                "fileName" to fileName,
                "sign" to sign,
                "url" to url,
                "unzip" to unzip,
                "docName" to docName
            ).forEach {
                put(it.key, it.value)
            }
        }.build()

        // WorkManager raises a backoff delay below its minimum to that minimum, so retries are not
        // immediate.
        val duration = Duration.ZERO
        val request = OneTimeWorkRequest.Builder(DownloadWorker::class.java).apply {
            setConstraints(constraints) // 设置触发条件
            addTag(sign)
            setInputData(inputData) // 输入参数
            setInitialRunAttemptCount(0) // 初始执行次数
            setInitialDelay(duration) // 初始延迟
            setBackoffCriteria(BackoffPolicy.LINEAR, duration) // 设置重试间隔

            setLastEnqueueTime(3, TimeUnit.SECONDS)
        }.build()
        val id = UUID.randomUUID()
        val work = getTaskStatus(id)
        Timber.i("Download-- task uuid $work")
        WorkManager.getInstance(BaseApplication.get())
            .enqueue(request)
        // This id is the one to pass to getTaskStatus or getTaskFinished.
        return request.id
    }

    /**
     * With the default KEEP, a call made while work under uniqueWorkName is pending or running is
     * dropped; REPLACE cancels the old work instead.
     */
    fun startVehicleBirdView(
        url: String,
        fileName: String,
        uniqueWorkName: String,
        existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP
    ) {
        val constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(false)
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresStorageNotLow(false)
            .build()

        val inputData = Data.Builder().apply {
            mapOf(
                "fileName" to fileName,
                "url" to url
            ).forEach {
                put(it.key, it.value)
            }
        }.build()

        val duration = Duration.ZERO
        val request = OneTimeWorkRequest.Builder(VehicleBirdDownloadWorker::class.java).apply {
            // The tag lets callers look this work up with getWorkInfosByTag.
            addTag(fileName)
            setConstraints(constraints) // 设置触发条件
            setInputData(inputData) // 输入参数
            setInitialRunAttemptCount(0) // 初始执行次数
            setInitialDelay(duration) // 初始延迟
            setBackoffCriteria(BackoffPolicy.LINEAR, duration) // 设置重试间隔

            setLastEnqueueTime(3, TimeUnit.SECONDS)
        }.build()

        WorkManager.getInstance(BaseApplication.get())
            .enqueueUniqueWork(uniqueWorkName, existingWorkPolicy, request)
    }
}
