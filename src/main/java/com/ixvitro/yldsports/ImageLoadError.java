/*
 * Throwable with a numeric code, used to report failures when loading and saving images.
 */
package com.ixvitro.yldsports;

public final class ImageLoadError extends Throwable {

    private int code;

    public ImageLoadError(String message) {
        super(message);
    }

    public ImageLoadError(Throwable cause) {
        // Copies the cause's message, its own cause and its stack trace instead of wrapping the
        // given throwable.
        super(cause.getMessage(), cause.getCause());
        setStackTrace(cause.getStackTrace());
    }

    public ImageLoadError setCode(int code) {
        this.code = code;
        return this;
    }
}
