/*
 * Picasso consults canHandleRequest and, for matching file URIs, calls load, which reads a frame
 * with MediaMetadataRetriever.
 */
package com.zenrimex.cyvabex.common;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

/**
 * Lets Picasso load a local .mp4 file as the picture of its first frame.
 */
public class Mp4FileRequestHandler extends RequestHandler {

    @Override
    public boolean canHandleRequest(Request data) {
        // The extension test is case-insensitive, so a path ending in .MP4 also matches.
        return "file".equals(data.uri.getScheme()) && data.uri.getPath() != null
                && data.uri.getPath().toLowerCase().endsWith(".mp4");
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(request.uri.getPath());
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                throw new IOException("no frame in " + request.uri);
            }
            return new Result(frame, Picasso.LoadedFrom.DISK);
        } catch (RuntimeException e) {
            throw new IOException(e);
        } finally {
            // The retriever is released whether the load succeeds or fails.
            retriever.release();
        }
    }
}
