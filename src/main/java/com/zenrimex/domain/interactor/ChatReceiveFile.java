/*
 * Downloads a file received in a chat and reduces the outcome to a CloudResult. Callers build a
 * Params with forFile, and buildUseCaseObservable hands its three values to the file service
 * repository. Each download result is then turned into a success result or a failure result with
 * code 0.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.ChatRepository;
import com.zenrimex.domain.repository.FileServiceRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 接收文件
 */
public class ChatReceiveFile extends UseCase<CloudResult, ChatReceiveFile.Params> {

    private final ChatRepository chatRepository;
    private final FileServiceRepository fileServiceRepository;

    @Inject
    ChatReceiveFile(ChatRepository chatRepository,
                    FileServiceRepository fileServiceRepository,
                    ThreadExecutor threadExecutor,
                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.chatRepository = chatRepository;
        this.fileServiceRepository = fileServiceRepository;
    }

    @Override
    Observable<CloudResult> buildUseCaseObservable(Params params) {
        // downloadFileForIm takes its arguments in the order URL, target path, id, unlike the
        // id-first order of forFile. Each emitted download result becomes one CloudResult. Errors
        // from the download reach subscribers unchanged, because map does not catch them.
        return fileServiceRepository
                .downloadFileForIm(params.downloadUrl, params.targetPath, params.imdnId)
                .map(fileDownloadResult ->
                        fileDownloadResult.isSuccess() ?
                                CloudResult.resultSuccess()
                                :
                                CloudResult.resultFail(0)
                );
    }

    /**
     * Immutable holder of the download arguments. The private constructor leaves forFile as the
     * only way for outside code to build one.
     */
    public static final class Params {

        private final String imdnId;
        private final String downloadUrl;
        private final String targetPath;

        private Params(String imdnId, String downloadUrl, String targetPath) {
            this.imdnId = imdnId;
            this.downloadUrl = downloadUrl;
            this.targetPath = targetPath;
        }

        public static Params forFile(String imdnId, String downloadUrl, String targetPath) {
            return new Params(imdnId, downloadUrl, targetPath);
        }
    }
}
