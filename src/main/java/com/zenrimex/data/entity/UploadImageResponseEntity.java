package com.zenrimex.data.entity;

/**
 * 上传图片响应实体类
 */

public class UploadImageResponseEntity extends WebResponseEntity<String> {
}
