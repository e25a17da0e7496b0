/*
 * Sends a media or file message from the logged-in user to a user or a group.
 * buildUseCaseObservable first resolves the own user from the logged-in account. It then asks the
 * chat repository to create the message, which yields an id, uploads the file under that id
 * through the file service repository and reports success. The Params factories fix the target
 * fields and the integer file type, so callers never pass the type themselves.
 */
package com.zenrimex.domain.interactor;

import com.fernandocejas.arrow.checks.Preconditions;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.ChatRepository;
import com.zenrimex.domain.repository.FileServiceRepository;
import com.zenrimex.domain.repository.UserRepository;
import com.zenrimex.domain.utils.StringUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 发送文件
 */
public class ChatSendFile extends UseCase<CloudResult, ChatSendFile.Params> {

    /**
     * 180 × 24 × 60 × 60 evaluates to 15,552,000, well inside int range, and is passed as the
     * validity argument of each upload.
     */
    private static final int FILE_VALIDITY = 180 * 24 * 60 * 60;
    private static final int THUMB_VALIDITY = -1;

    private final FileServiceRepository fileServiceRepository;
    private final ChatRepository chatRepository;
    private final AccountRepository accountRepository;
    private final UserRepository userRepository;

    @Inject
    ChatSendFile(FileServiceRepository fileServiceRepository,
                 ChatRepository chatRepository,
                 AccountRepository accountRepository,
                 UserRepository userRepository,
                 ThreadExecutor threadExecutor,
                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.fileServiceRepository = fileServiceRepository;
        this.chatRepository = chatRepository;
        this.accountRepository = accountRepository;
        this.userRepository = userRepository;
    }

    @Override
    Observable<CloudResult> buildUseCaseObservable(Params params) {
        // A null params fails here with a NullPointerException while the observable is being
        // built, before anything is subscribed.
        Preconditions.checkNotNull(params);
        // Only own users with a non-empty uid get through, and firstElement keeps the first such
        // user, so at most one message is created per subscription. If no user qualifies, the
        // stream completes empty and nothing is created or uploaded. Each id from
        // initializeFileMessage starts one upload, and each upload result becomes resultSuccess
        // whatever it holds. Errors from any step reach subscribers as errors.
        return accountRepository.loginedAccount()
                .flatMap(account -> userRepository.ownUser(account, false))
                .filter(u -> !StringUtils.isEmpty(u.getUid()))
                .firstElement()
                .toObservable()
                .flatMap(u -> chatRepository
                        .initializeFileMessage(
                                params.targetUidOrGroupId,
                                params.targetPhone,
                                params.filePath,
                                params.fileType,
                                u)
                        .flatMap(imdnId -> fileServiceRepository
                                .uploadFileForIm(
                                        u.getUid(),
                                        params.filePath,
                                        params.fileType,
                                        FILE_VALIDITY,
                                        imdnId
                                )
                        )
                )
                .map(ret -> CloudResult.resultSuccess());
    }

    /**
     * User targets carry the user's uid and phone, while group targets pass the group id in both
     * fields. Each user and group pair shares one type code: the imageTo factories pass 2, videoTo
     * 3, audioTo 4 and fileTo 5.
     */
    public static final class Params {

        private final String targetUidOrGroupId;
        private final String targetPhone;
        private final String filePath;
        private final int fileType;

        private Params(String targetUidOrGroupId, String targetPhone, String filePath, int fileType) {
            this.targetUidOrGroupId = targetUidOrGroupId;
            this.targetPhone = targetPhone;
            this.filePath = filePath;
            this.fileType = fileType;
        }

        /**
         * Reads the uid and phone from targetUser right away, so a null user throws here rather
         * than later in the chain.
         */
        public static Params imageToUser(User targetUser, String filePath) {
            return new Params(targetUser.getUid(), targetUser.getPhone(), filePath, 2);
        }

        public static Params imageToGroup(String groupId, String filePath) {
            return new Params(groupId, groupId, filePath, 2);
        }

        public static Params videoToUser(User targetUser,String filePath) {
            return new Params(targetUser.getUid(), targetUser.getPhone(), filePath, 3);
        }

        public static Params videoToGroup(String groupId,String filePath) {
            return new Params(groupId, groupId, filePath, 3);
        }

        public static Params audioToUser(User targetUser,String filePath) {
            return new Params(targetUser.getUid(), targetUser.getPhone(), filePath, 4);
        }

        public static Params audioToGroup(String groupId, String filePath) {
            return new Params(groupId, groupId, filePath, 4);
        }

        public static Params fileToUser(User targetUser,String filePath) {
            return new Params(targetUser.getUid(), targetUser.getPhone(), filePath, 5);
        }

        public static Params fileToGroup(String groupId,String filePath) {
            return new Params(groupId, groupId, filePath, 5);
        }
    }
}
