package com.solmerex.hmcx.model;

/**
 * An uploaded file; url is its path on the server.
 */
public class ImageUpload {
    private String url;

    /**
     * A server path, passed on unchanged to the authentication forms, which send it back.
     */
    public String getUrl() {
        return url;
    }
}
