/*
 * Wraps FileServiceRepository.downloadFile as a use case. Callers build a Params that holds a
 * download URL and an optional target path. buildUseCaseObservable rejects null params, passes
 * both fields to the repository and returns its FileDownloadResult stream unchanged.
 */
package com.zenrimex.domain.interactor;

import com.fernandocejas.arrow.checks.Preconditions;
import com.zenrimex.domain.entity.FileDownloadResult;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.FileServiceRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FileDownloadUseCase extends UseCase<FileDownloadResult, FileDownloadUseCase.Params> {

    private final FileServiceRepository fileServiceRepository;

    /**
     * Immutable holder; the private constructor means instances come only from the forUrl
     * factories.
     */
    public static final class Params {
        private final String downloadUrl;
        private final String targetFilePath;

        private Params(String downloadUrl, String targetFilePath) {
            this.downloadUrl = downloadUrl;
            this.targetFilePath = targetFilePath;
        }

        public static Params forUrl(String downloadUrl, String targetFilePath) {
            return new Params(downloadUrl, targetFilePath);
        }
        /**
         * The single-argument form leaves targetFilePath null, so the repository receives null as
         * the target path and decides how to handle it.
         */
        public static Params forUrl(String downloadUrl) {
            return new Params(downloadUrl, null);
        }
    }

    @Inject
    FileDownloadUseCase(FileServiceRepository fileServiceRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.fileServiceRepository = fileServiceRepository;
    }



    @Override
    Observable<FileDownloadResult> buildUseCaseObservable(FileDownloadUseCase.Params params) {
        // Fails fast on a null Params before any repository call is made.
        Preconditions.checkNotNull(params);
        return this.fileServiceRepository.downloadFile(params.downloadUrl, params.targetFilePath);
    }
}
