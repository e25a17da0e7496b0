/*
 * Declares file transfers as Observables that emit download or upload results; each variant named
 * ForIm takes extra fields beyond the plain call's path or name.
 */
package com.zenrimex.domain.repository;

import com.zenrimex.domain.entity.FileDownloadResult;
import com.zenrimex.domain.entity.FileUploadResult;

import io.reactivex.Observable;

/**
 * FileService Interface
 */

public interface FileServiceRepository {

    Observable<FileDownloadResult> downloadFile(String url,
                                                String path);

    /**
     * Same as downloadFile but also carries a message id alongside the URL and local path.
     */
    Observable<FileDownloadResult> downloadFileForIm(String url,
                                                     String path,
                                                     String messageId);

    Observable<FileUploadResult> uploadFile(String path,
                                            String name,
                                            int type);

    /**
     * Adds an int id and a recipient string to the plain upload's path, name and type.
     */
    Observable<FileUploadResult> uploadFileForIm(String path,
                                                 String name, int type, int id,
                                                 String to);


}
