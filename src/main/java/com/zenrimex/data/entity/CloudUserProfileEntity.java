/*
 * User profile from the cloud, of which only the public avatar and nickname fields are mapped.
 */
package com.zenrimex.data.entity;

import com.google.gson.annotations.SerializedName;

public class CloudUserProfileEntity {

    /**
     * Gson treats a dotted name as one literal key, not as a nested path.
     */
    @SerializedName("Public.Info")
    public PublicInfoEntity publicInfoEntity;

    public static final class PublicInfoEntity {

        @SerializedName("Avatar.Thumbnail")
        public String avatarThumbUrl;

        @SerializedName("Avatar.Original")
        public String avatarUrl;

        @SerializedName("Basic.NickName")
        public String nickname;
    }

}
