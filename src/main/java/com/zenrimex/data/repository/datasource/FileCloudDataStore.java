/*
 * Wraps the CloudApi upload and download calls as RxJava Observables and maps each value they emit
 * into a domain result object. The two IM methods subscribe on the post-execution thread's
 * scheduler and move emissions to a scheduler built from the thread executor before mapping.
 * downloadFile sets no scheduler, so its threading comes from the caller and from CloudApi. Only
 * downloadFileForIm fills in its result; the other two emit a newly constructed result for each
 * emission.
 */
package com.zenrimex.data.repository.datasource;

import com.zenrimex.data.entity.CloudFileResponseEntity;
import com.zenrimex.data.entity.mapper.FileEntityDataMapper;
import com.zenrimex.data.entity.serializer.FileSerializer;
import com.zenrimex.data.mtc.CloudApi;
import com.zenrimex.domain.entity.FileDownloadResult;
import com.zenrimex.domain.entity.FileUploadResult;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileCloudDataStore {

    private final CloudApi cloudApi;
    private final FileEntityDataMapper fileEntityDataMapper;
    private final FileSerializer fileSerializer;
    private final PostExecutionThread postExecutionThread;
    private final ThreadExecutor threadExecutor;

    @Inject
    FileCloudDataStore(CloudApi cloudApi,
                       FileEntityDataMapper fileEntityDataMapper,
                       FileSerializer fileSerializer,
                       ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
        this.cloudApi = cloudApi;
        this.fileEntityDataMapper = fileEntityDataMapper;
        this.fileSerializer = fileSerializer;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;

    }

    /**
     * The value emitted by callUploadFile is dropped, so subscribers learn only that an emission
     * happened. subscribeOn places the subscription on the post-execution scheduler, and observeOn
     * moves the map and everything downstream onto the thread executor.
     */
    public Observable<FileUploadResult> uploadFileForIm(String uid, String filePath,
                                                        int fileType, int validity, String imdnId) {
        return cloudApi.callUploadFile(uid, filePath, validity, imdnId)
                .subscribeOn(postExecutionThread.getScheduler())
                .observeOn(Schedulers.from(threadExecutor))
                .map(cookie -> new FileUploadResult());
    }

    /**
     * This method adds no subscribeOn or observeOn, and the CloudFileResponseEntity is dropped in
     * favour of a fresh FileDownloadResult.
     */
    public Observable<FileDownloadResult> downloadFile(String url, String targetPath){
        // Always downloads to a fixed test file; targetPath is not used here.
        return cloudApi.downloadFile(url, "/storage/emulated/0/青椒校园/download/audio/testing.wav")
                .map((CloudFileResponseEntity ret) -> new FileDownloadResult());
    }

    /**
     * Uses the same scheduler pair as uploadFileForIm, but the result keeps what the call emitted.
     */
    public Observable<FileDownloadResult> downloadFileForIm(String url, String targetPath, String imdnId){
        return cloudApi.callDownloadFile(url, targetPath, imdnId)
                .subscribeOn(postExecutionThread.getScheduler())
                .observeOn(Schedulers.from(threadExecutor))
                .map(cookie -> {
                    FileDownloadResult fileDownloadResult = new FileDownloadResult();
                    fileDownloadResult.setCookie(cookie);
                    // The result takes the caller's targetPath, so downstream code can find the
                    // file without asking CloudApi.
                    fileDownloadResult.setFilePath(targetPath);
                    return fileDownloadResult;
                });
    }

}
