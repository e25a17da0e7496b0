package com.cyvabex.cloud.lemon;

import java.io.File;

/**
 * Stand-in for the cloud SDK's file store: uploads are copied into the folder named by system
 * property greenpepper.files (default: java.io.tmpdir/greenpepper-files) and linked as
 * "&lt;greenpepper.server, or 127.0.0.1:38811&gt;/files/&lt;name&gt;", where the web stand-in serves them.
 */
public final class MtcFs2 {
    private MtcFs2() {
    }

    /** Stores the file under a new name that keeps its extension. */
    public static int Mtc_Fs2Upload(long cookie, String uid, String localPath, int validity) {
        String name = new File(localPath).getName();
        name = java.util.UUID.randomUUID() + (name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.')));
        String link = System.getProperty("greenpepper.server", "127.0.0.1:38811") + "/files/" + name;
        return Cloud.transfer(cookie, "MtcFs2Upload", new File(localPath), Cloud.linked(link), link);
    }

    public static int Mtc_Fs2Download(long cookie, String link, String localPath) {
        return Cloud.transfer(cookie, "MtcFs2Download", Cloud.linked(link), new File(localPath), link);
    }

    public static int Mtc_Fs2Remove(long cookie, String link) {
        Cloud.linked(link).delete();
        return MtcConstants.ZOK;
    }
}
