/*
 * Declares a use case with no input that is typed to emit FileUploadResult. It holds a
 * FileServiceRepository alongside the two executors, which it passes to UseCase.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.FileUploadResult;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.FileServiceRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FileUploadUseCase extends UseCase<FileUploadResult, Void> {

    private final FileServiceRepository fileServiceRepository;


    @Inject
    FileUploadUseCase(FileServiceRepository fileServiceRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.fileServiceRepository = fileServiceRepository;

    }

    /**
     * Takes Void, so no upload input reaches this method through params.
     */
    @Override
    Observable<FileUploadResult> buildUseCaseObservable(Void params) {
        return null;
    }
}
