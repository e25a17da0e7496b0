package com.zenrimex.domain.entity;

/**
 * 群公告
 */
public class GroupNotify {
}
