/*
 * Carries the domain file-transfer contract to a FileCloudDataStore. Uploads tagged for IM are
 * checked for an imdnId before they reach the store, and both download kinds are passed through
 * with their arguments unchanged. The store and a file entity mapper arrive through the injected
 * constructor, and the @Singleton mark lets its component share one instance.
 */
package com.zenrimex.data.repository;

import com.zenrimex.data.entity.mapper.FileEntityDataMapper;
import com.zenrimex.data.repository.datasource.FileCloudDataStore;
import com.zenrimex.domain.entity.FileDownloadResult;
import com.zenrimex.domain.entity.FileUploadResult;
import com.zenrimex.domain.repository.FileServiceRepository;
import com.zenrimex.domain.utils.StringUtils;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 文件如上传下载
 */
@Singleton
public class FileServiceDataRepository implements FileServiceRepository {
    private final FileCloudDataStore cloudDataStore;
    private final FileEntityDataMapper fileEntityDataMapper;

    @Inject
    FileServiceDataRepository(FileCloudDataStore fileCloudDataStore,
                              FileEntityDataMapper fileEntityDataMapper) {
        this.cloudDataStore = fileCloudDataStore;
        this.fileEntityDataMapper = fileEntityDataMapper;
    }

    @Override
    public Observable<FileUploadResult> uploadFileForIm(String from, String filePath, int fileType, int validity, String imdnId) {
        // When StringUtils.isEmpty reports the imdnId empty, the failure reaches the caller
        // through the returned Observable's onError instead of being thrown here, and the cloud
        // store is never called.
        if (StringUtils.isEmpty(imdnId)) {
            return Observable.error(new IllegalArgumentException("uploadFileForIm must have an imdnId"));
        } else {
            return cloudDataStore.uploadFileForIm(from, filePath, fileType, validity,imdnId);
        }
    }

    @Override
    public Observable<FileUploadResult> uploadFile(String from, String filePath, int validity) {
        return null;
    }

    @Override
    public Observable<FileDownloadResult> downloadFile(String url, String targetPath) {
        return cloudDataStore.downloadFile(url,targetPath);
    }

    @Override
    public Observable<FileDownloadResult> downloadFileForIm(String url, String targetPath, String imdnId) {
        return cloudDataStore.downloadFileForIm(url,targetPath,imdnId);
    }


}
